/*
 * Base RecyclerView adapter for one ViewBinding type over an ArrayList. onCreateViewHolder gets a
 * binding from createBinding. onBindViewHolder passes that binding and the item to the subclass's
 * onBindItem, then attaches click and long-click handlers. Those handlers read the item at the
 * bound position and forward it to clickListener or longClickListener.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.porostwo.utils.inflateBindingWithParent as inflateBindingWithContainer

abstract class SimpleAdapter<V : ViewBinding, D>(
    private val context: Context,
    var dataList: java.util.ArrayList<D>? = null,
) :
    RecyclerView.Adapter<SimpleAdapter<V, D>.BindingViewHolder>() {
    var clickListener: ((D, Int) -> Unit)? = null
    var longClickListener: ((D, Int, View) -> Unit)? = null
    /**
     * A null list is ignored entirely, even when clear is true. Otherwise the list is appended,
     * after an optional clear, and every row is refreshed. Example: data [a, b] followed by
     * setData([c], false) gives [a, b, c].
     */
    fun setData(list: List<D>?, clear: Boolean) {
        if (list == null) return
        if (dataList == null) dataList = arrayListOf()
        if (clear) dataList?.clear()
        dataList?.addAll(list)
        notifyDataSetChanged()
    }

    open fun createBinding(parent: ViewGroup): V {
        // Inflates through inflateBindingWithContainer on the adapter's own class, with
        // attachToParent false as RecyclerView requires.
        return javaClass.inflateBindingWithContainer(LayoutInflater.from(context), parent, false)
    }

    abstract fun onBindItem(itemBinding: V, data: D, position: Int)

    inner class BindingViewHolder(val binding: V, val itemRoot: View) :
        RecyclerView.ViewHolder(itemRoot) {

    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (dataList == null) return
        // A null item is skipped without binding, so a recycled holder keeps its previous content
        // and listeners.
        if (dataList?.get(position) == null) return
        onBindItem(holder.binding, dataList!![position], position)
        // The position is captured at bind time. The size check prevents an out-of-bounds read if
        // the list has shrunk since then.
        holder.itemRoot.setOnSafeClickListener {
            if (dataList == null || dataList!!.size <= position) return@setOnSafeClickListener
            clickListener?.invoke(dataList!![position], position)
        }
        // Always returns true, so the long press is consumed even when longClickListener is null.
        holder.itemRoot.setOnLongClickListener { v ->
            if (dataList == null || dataList!!.size <= position) return@setOnLongClickListener true
            longClickListener?.invoke(dataList!![position], position, holder.itemRoot)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = createBinding(parent)
        return BindingViewHolder(binding, binding.root)
    }

    override fun getItemCount(): Int = dataList?.size ?: 0
}
