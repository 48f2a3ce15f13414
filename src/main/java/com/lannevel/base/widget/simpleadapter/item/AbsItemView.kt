/*
 * Base item view that SimpleAdapter creates by reflection, sizes with createLayoutParams and
 * attaches to the adapter. bind records position and data before calling the subclass's
 * onBindData, so subclasses can read them there and afterwards.
 */
package com.lannevel.base.widget.simpleadapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

import com.lannevel.base.widget.simpleadapter.AbsSimpleAdapter

abstract class AbsItemView<T> : FrameLayout {
    protected var adapter: AbsSimpleAdapter<T, *>? = null
    protected var position = 0
    protected var data: T? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyle,
        defStyleRes
    )

    /**
     * Fills the parent's width and wraps the content height; subclasses may override this.
     */
    open fun createLayoutParams(): ViewGroup.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }


    @CallSuper
    open fun bind(position: Int, data: T) {
        this.position = position
        this.data = data

        onBindData(position, data)
    }


    @CallSuper
    open fun bindPayloads(position: Int, datas: List<*>) {
        // Payloads are applied only if this view was last bound at the same position; otherwise
        // they are dropped.
        if (this.position != position) return

        onBindPayloads(datas)
    }

    protected open fun onBindPayloads(datas: List<*>) {

    }

    /**
     * 绑定数据
     */
    protected abstract fun onBindData(position: Int, data: T)

    /**
     * 附属到adapter
     */
    fun attachAdapter(adapter: AbsSimpleAdapter<T, *>) {
        this.adapter = adapter
    }
}
