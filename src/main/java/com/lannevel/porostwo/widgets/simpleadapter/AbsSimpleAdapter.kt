/*
 * Extends the base simple adapter with an optional item click listener of type ItemClickListener,
 * which callers set and read as a property and Java code through the renamed accessor methods.
 */
package com.lannevel.porostwo.widgets.simpleadapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbsSimpleAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    ctx: Context
) : com.lannevel.base.widget.simpleadapter.AbsSimpleAdapter<T, VH>(ctx) {

    /** Read and set as a property by most callers (adapter.listener = ...). */
    var listener: ItemClickListener<T>? = null

    protected fun getContext(): Context = ctx

    /**
     * The JVM names avoid clashing with the getter and setter that the listener property already
     * generates.
     */
    @JvmName("listenerValue")
    fun getListener(): ItemClickListener<T>? = listener

    @JvmName("assignListener")
    fun setListener(listener: ItemClickListener<T>) {
        this.listener = listener
    }

    interface ItemClickListener<T> {

        fun onItemClick(view: View?, position: Int, item: T)
    }
}
