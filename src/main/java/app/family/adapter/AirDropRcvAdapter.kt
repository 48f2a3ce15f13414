/*
 * Lists AirDropRcv entries in AirDropDetailHolder rows and forwards row taps to a nullable
 * callback. setItems swaps in the whole list and redraws every row. Each bind reattaches the click
 * listener, which reads the item at that bind's position.
 */
package app.family.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.AirDropRcv
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.business.family.view.AirDropDetailItemView as AirDropDetailHolder

class AirDropRcvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<AirDropRcv>()

    private var onItemClick: ((item: AirDropRcv) -> Unit)? = null

    fun setItems(data: List<AirDropRcv>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is AirDropDetailHolder) {
            holder.bind(items[position])
            // The listener is set again on every bind, so a recycled view forwards taps for the
            // item it now shows.
            holder.itemView.setClickListener {
                onItemClick?.invoke(items[position])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = AirDropDetailHolder(parent.context)
}
