/*
 * Concrete holder that forwards full and payload binds, with the position unchanged, to the same
 * AbsItemView that serves as its itemView.
 */
package ui.adapter

import com.lannevel.base.widget.simpleadapter.item.AbsItemView

// ItemView ViewHolder
class ItemViewHolder<T>(private val adapterView: AbsItemView<T>) :
    BaseItemViewHolder<T>(adapterView) {
    override fun bindItem(position: Int, item: T) {
        adapterView.bind(position, item)
    }

    override fun bindPayloads(position: Int, payloads: List<Any>) {
        adapterView.bindPayloads(position, payloads)
    }
}
