/*
 * Binds items through subclass hooks, holding the item view's view property as its itemView.
 */
package com.lannevel.porostwo.base.paging

import androidx.recyclerview.widget.RecyclerView

//如果分页中需要用到自己写的ViewHolder 需要继承此类
abstract class BasePagingViewHolder<T>(view: BasePagingItemView<out T>) : RecyclerView.ViewHolder(view.view) {
    abstract fun bindData(position: Int, item: T)
    abstract fun bindPayloads(position: Int, payloads: List<Any>)
}
