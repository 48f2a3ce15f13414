/*
 * Adapts an AbsItemView to the holder contract by passing full binds and payload-only binds
 * straight to the wrapped view.
 */
package app.game.adapter

import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class AbsItemViewHolder<T>(private val view: AbsItemView<T>) : ItemViewHolder<T>(view) {

    override fun bind(position: Int, data: T) {
        view.bind(position, data)
    }

    override fun bindList(position: Int, payloads: List<Any?>) {
        view.bindPayloads(position, payloads)
    }
}
