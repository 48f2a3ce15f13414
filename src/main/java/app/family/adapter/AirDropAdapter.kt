/*
 * Displays a list of AirDrop entries, highlighting each entry whose airdrop_type equals
 * selectedType and passing the clicked entry's type string to the registered listener. updateData
 * replaces the whole list and redraws every row. Assigning selectedType does not redraw anything
 * by itself, so callers refresh the list afterwards.
 */
package app.family.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.AirDrop
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.business.family.view.AirDropItemView as AirDropHolder

class AirDropAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<AirDrop>()
    private var itemClickListener: ((String) -> Unit)? = null

    var selectedType: String = "1"

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<AirDrop>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((String) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = AirDropHolder(context = parent.context)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is AirDropHolder -> {
                // Selection is matched by type string, so every row that shares the selected type
                // is drawn as selected.
                holder.bind(items[position], items[position].airdrop_type == selectedType)
                holder.itemView.setClickListener {
                    itemClickListener?.invoke(items[position].airdrop_type)
                }
            }
        }
    }
}
