/*
 * Base item view for paged lists: subclasses bind a data item and expose the View that a
 * BasePagingViewHolder hands to RecyclerView.
 */
package com.lannevel.porostwo.base.paging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 *如果分页中需要用到自己写的ItemView 需要继承此类
 */
abstract class BasePagingItemView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun bindItem(position: Int, item: T)

    abstract val view:View

    /**
     * No-op by default, so payload updates do nothing unless overridden.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun bindPayloads(position: Int, payloads: List<Any>) {

    }
    /**
     * Full width and content height by default.
     */
    open fun createDefaultLayoutParams(): ViewGroup.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
    }
}
