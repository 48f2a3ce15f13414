/*
 * Base adapter that keeps a nullable list of items and leaves each subclass to fill one inflated
 * binding per row in bindItem. The binding is inflated through inflateBindingWithParent on the
 * subclass's runtime class unless inflateBinding is overridden. Every bind installs fresh click
 * and long-click handlers on the row root, which pass the item at the bound position to whatever
 * listener is set at the moment of the click.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.porostwo.utils.inflateBindingWithParent

abstract class BaseBindingAdapter<VB : ViewBinding, D>(private val context: Context, private var dataList: ArrayList<D>? = null) : RecyclerView.Adapter<BaseBindingAdapter<VB, D>.ItemViewHolder>() {
    private var onItemClickListener: ((item: D, position: Int) -> Unit)? = null
    private var onItemLongClickListener:((item: D, position: Int,view:View) -> Unit)? = null

    /**
     * A null list is ignored with no refresh, and the backing list is created on first use. With
     * clearOld false the items are appended, so passing [c] to [a, b] gives [a, b, c]; with true
     * the result is [c]. Either way the whole list is redrawn.
     */
    fun updateData(list: List<D>?, clearOld: Boolean) {
        if (list == null) return

        if (dataList == null) {
            dataList = arrayListOf()
        }

        if (clearOld)
            dataList?.clear()
        dataList?.addAll(list)

        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(parent: ViewGroup): VB {
        return javaClass.inflateBindingWithParent(LayoutInflater.from(context), parent) as VB
    }

    abstract fun bindItem(binding: VB, item: D, position: Int)

    override fun getItemCount(): Int = if(dataList == null) 0 else dataList!!.size

    inner class ItemViewHolder(val binding: VB, val rootView: View):RecyclerView.ViewHolder(rootView)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        /**
         * A null slot returns before binding, so the holder keeps whatever views it showed before.
         */
        if (dataList == null || dataList!![position] == null) return

        bindItem(holder.binding, dataList!![position]!!, position)
        /**
         * The position is captured when the row is bound, so the size check stops a stale position
         * from indexing past a list that has since shrunk. Repeated clicks are dropped by
         * setClickListener.
         */
        holder.rootView.setClickListener {
            dataList?.let {
                if (position < it.size)
                    onItemClickListener?.invoke(it[position], position)
            }
        }

        holder.rootView.setOnLongClickListener {
            dataList?.let {
                if (position < it.size)
                    onItemLongClickListener?.invoke(it[position], position, holder.rootView)
            }
            // Returning true consumes the long press even when no long-click listener is set.
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = inflateBinding(parent)
        return ItemViewHolder(binding, binding.root)
    }

    fun setOnItemClickListener(h: ((item: D, position: Int) -> Unit)?){
        onItemClickListener = h
    }

    fun setOnItemLongClickListener(i: ((item: D, position: Int, view: View) -> Unit)?) {
        onItemLongClickListener = i
    }
}
