package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The push toast's countdown strip: the toast's own timer dismisses it, so the view only takes its place. */
class CountdownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
