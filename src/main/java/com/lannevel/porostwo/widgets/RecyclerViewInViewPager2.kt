/*
 * A RecyclerView subclass with no added behaviour; both constructors reach RecyclerView's
 * (Context, AttributeSet) constructor.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewInViewPager2 : RecyclerView {
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
}
