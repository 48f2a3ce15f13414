/*
 * Holder that passes full binds and payload binds, with their positions, unchanged to the item
 * view it was built with.
 */
package com.lannevel.porostwo.base.paging

class PagingViewHolder<T>(private val pagingItemView: BasePagingItemView<T>) :
    BasePagingViewHolder<T>(pagingItemView) {

    override fun bindData(position: Int, data: T) {
        pagingItemView.bindItem(position, data)
    }

    override fun bindPayloads(position: Int, payloads: List<Any>) {
        pagingItemView.bindPayloads(position, payloads)
    }
}
