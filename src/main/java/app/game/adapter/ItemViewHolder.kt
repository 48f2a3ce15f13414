/*
 * Defines a RecyclerView holder whose item view is an AbsItemView; subclasses must handle full
 * binds and payload binds.
 */
package app.game.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

abstract class ItemViewHolder<T>(view: AbsItemView<T>) : RecyclerView.ViewHolder(view) {

    abstract fun bind(position: Int, data: T)

    abstract fun bindList(position: Int, payloads: List<Any?>)
}
