/*
 * Fallback view that SimpleAdapter builds when a view type has no registered class or that class
 * cannot be constructed; it binds nothing, so such rows stay empty.
 */
package com.lannevel.base.widget.simpleadapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 默认view、防止出错场景
 */
internal class DefaultItemView<T> : AbsItemView<T> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyle,
        defStyleRes
    )

    /**
     * Wraps both dimensions, unlike the base class, so an empty fallback row does not stretch
     * across the parent.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onBindPayloads(datas: List<*>) {

    }

    override fun onBindData(position: Int, data: T) {

    }
}
