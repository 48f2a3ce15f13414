/*
 * Shows a list of AirDropGift entries, one AirDropGiftHolder per row, each built from the parent's
 * context. setGifts replaces the whole backing list and redraws every row, so callers pass the
 * full list each time rather than only the changes.
 */
package app.family.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.AirDropGift
import calviro.AirDropGiftHolder

class AirDropGiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val gifts = mutableListOf<AirDropGift>()

    fun setGifts(data: List<AirDropGift>) {
        gifts.clear()
        gifts.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = gifts.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only an AirDropGiftHolder gets bound; any other holder type is left as it is.
        if (holder is AirDropGiftHolder) {
            holder.bind(gifts[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AirDropGiftHolder(parent.context)
    }
}
