/*
 * Shows a list of gift items, each as an icon loaded from the item's icon value and a quantity
 * label. setData replaces the whole backing list and redraws everything, and the bind step reads
 * that list by position.
 */
package minelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemCpDayGiftLayoutBinding
import com.lannevel.porostwo.bean.CpDayGiftItem
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageFromNet

class CpDayGiftAdapter : RecyclerView.Adapter<CpDayGiftAdapter.DayGiftViewHolder>() {

    private val items: ArrayList<CpDayGiftItem> = arrayListOf()

    override fun onBindViewHolder(holder: DayGiftViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.iconIv.loadImageFromNet(item.icon)
        // The quantity gets an x in front, so a num of 3 shows as x3.
        binding.amountTv.text = "x${item.num}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayGiftViewHolder {
        val binding = ItemCpDayGiftLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DayGiftViewHolder(binding)
    }

    override fun getItemCount() = items.size

    fun setData(newItems: List<CpDayGiftItem>?) {
        items.clear()
        // Null or empty input leaves the list empty and clears any earlier gifts.
        if (!newItems.isNullOrEmpty()) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    class DayGiftViewHolder(val binding: ItemCpDayGiftLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
