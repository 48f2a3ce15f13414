/*
 * Shows letter entries in two layouts: an entry whose isSingle is true gets a single-letter card,
 * and every other entry gets a card with a left and a right letter. onCreateViewHolder picks the
 * layout from getItemViewType and wires the clicks. A click looks up the current entry by position
 * and passes the tapped letter to the callback set through setListener. setData replaces the
 * backing list, while appendData adds to its end.
 */
package minelio

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMineLioLayoutBindBinding
import com.lannevel.poros.databinding.ItemMineLioLayoutBinding
import com.lannevel.porostwo.bean.MineLioInfoItemNew
import com.lannevel.porostwo.bean.WallLetterInfo
import com.lannevel.porostwo.utils.loadUserAvatar as setIcon
import com.lannevel.porostwo.widgets.setClickListener
import app.webbridge.CountFormatter

class MineLioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    @set:JvmName("assignListener")
    private var listener: ((WallLetterInfo?) -> Unit)? = null
    /**
     * Passing null removes the callback, and taps then do nothing. The callback gets the tapped
     * letter, which may itself be null.
     */
    fun setListener(listener: ((WallLetterInfo?) -> Unit)?) {
        this.listener = listener
    }

    private val items: ArrayList<MineLioInfoItemNew> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    // 0: single letter, 1: pair of letters (left and right)
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A null isSingle counts as a pair, so it gets view type 1.
        return if (item.isSingle == true) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder's class picks the branch, not the entry. This relies on onCreateViewHolder
        // having built the class that matches this position's view type.
        if (holder is SingleViewHolder) {
            val letterItem = item.letterSingle
            holder.binding.ivHeadIcon.setIcon(letterItem?.userAvatar)
            holder.binding.tvName.text = letterItem?.userNickName
            holder.binding.tvDate.text = item.createTime
            // Builds the line from fixed text, then the recipient nickname (empty when missing),
            // then more fixed text. The color applies only to the nickname span appended just
            // before it.
            SpanUtils.with(holder.binding.tvToUser)
                .append("写给")
                .append(letterItem?.cpUserNickName ?: "")
                .setForegroundColor(Color.parseColor("#FF6493"))
                .append("的信")
                .create()
            holder.binding.tvLovePraise.text = CountFormatter.formatNumber(item.likesCount)
            holder.binding.tvLoveBrowse.text = CountFormatter.formatNumber(item.viewCount)
            // Only types 1 to 5 set a background. Any other type clears it.
            val bgId = when (item.type) {
                1 -> R.drawable.bg_item_cp_wall_1
                2 -> R.drawable.bg_item_cp_wall_2
                3 -> R.drawable.bg_item_cp_wall_3
                4 -> R.drawable.bg_item_cp_wall_4
                5 -> R.drawable.bg_item_cp_wall_5
                else -> -1
            }
            // Holders are reused, so the clearing is needed. Without it, a recycled view would
            // keep an earlier entry's background.
            if (bgId != -1) {
                holder.binding.root.setBackgroundResource(bgId)
            } else {
                holder.binding.root.background = null
            }

        } else if (holder is LeftViewHolder) {
            holder.binding.leftHeadIcon.setIcon(item.letterLeft?.userAvatar)
            // Both names are drawn bold through the text paint on every bind.
            holder.binding.leftName.paint.isFakeBoldText = true
            holder.binding.leftName.text = item.letterLeft?.userNickName
            holder.binding.rightHeadIcon.setIcon(item.letterRight?.userAvatar)
            holder.binding.rightName.paint.isFakeBoldText = true
            holder.binding.rightName.text = item.letterRight?.userNickName
            holder.binding.tvLovePraise.text = CountFormatter.formatNumber(item.likesCount)
            holder.binding.tvLoveBrowse.text = CountFormatter.formatNumber(item.viewCount)
            val bgId = when (item.type) {
                1 -> R.drawable.bg_item_cp_wall_1
                2 -> R.drawable.bg_item_cp_wall_2
                3 -> R.drawable.bg_item_cp_wall_3
                4 -> R.drawable.bg_item_cp_wall_4
                5 -> R.drawable.bg_item_cp_wall_5
                else -> -1
            }
            if (bgId != -1) {
                holder.binding.root.setBackgroundResource(bgId)
            } else {
                holder.binding.root.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemMineLioLayoutBindBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val leftViewHolder = LeftViewHolder(binding)
            // Taps read the holder's position when the tap happens, so they follow the entry the
            // holder shows at that moment. A position of -1 makes getOrNull return null, and the
            // tap is ignored.
            binding.leftHeadIcon.setClickListener {
                items.getOrNull(leftViewHolder.adapterPosition)?.let { listener?.invoke(it.letterLeft) }
            }
            // The right avatar passes the entry's right letter, and the left avatar passes its
            // left letter.
            binding.rightHeadIcon.setClickListener {
                items.getOrNull(leftViewHolder.adapterPosition)?.let { listener?.invoke(it.letterRight) }
            }
            leftViewHolder
        } else {
            val binding =
                ItemMineLioLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val singleViewHolder = SingleViewHolder(binding)
            // On single cards the whole row takes the tap, not just the avatar.
            singleViewHolder.itemView.setClickListener {
                items.getOrNull(singleViewHolder.adapterPosition)?.let { listener?.invoke(it.letterSingle) }
            }
            singleViewHolder
        }
    }

    class LeftViewHolder(val binding: ItemMineLioLayoutBindBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SingleViewHolder(val binding: ItemMineLioLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(newItems: List<MineLioInfoItemNew?>?) {
        /**
         * Null or empty input just clears the list.
         */
        items.clear()
        if (!newItems.isNullOrEmpty()) {
            items.addAll(newItems as List<MineLioInfoItemNew>)
        }
        notifyDataSetChanged()
    }

    fun appendData(newItems: List<MineLioInfoItemNew?>?) {
        // Null or empty input does nothing: nothing is added and no change is notified.
        if (!newItems.isNullOrEmpty()) {
            // The size is taken before adding, so it is the index of the first new entry. For
            // example, with 10 existing entries the new ones start at 10.
            val oldSize = items.size
            items.addAll(newItems as List<MineLioInfoItemNew>)
            notifyItemRangeChanged(oldSize, items.size)
        }
    }
}
