/*
 * Abstract ViewHolder around an AbsItemView, which becomes its itemView, declaring a full bind and
 * a payload-based partial bind for subclasses.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

abstract class BaseItemViewHolder<T>(view: AbsItemView<T>) : RecyclerView.ViewHolder(view) {
    abstract fun bindItem(position: Int, item: T)
    abstract fun bindPayloads(position: Int, payloads: List<Any>)
}
