/*
 * Shows letter items in a RecyclerView, drawing each one either as a single user's letter card or
 * as a left and right pair of users, chosen per item from isSingle. setData replaces the whole
 * list, while addData appends and notifies only the inserted range. Click handlers are attached
 * once, when a holder is created. They look up the item by the holder's current adapter position
 * and pass the matching WallLetterInfo, which may be null, to itemClickListener.
 */
package com.lannevel.porostwo.business.cp.memoria.adapter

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
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImg
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import format.CountFormatUtil.formatIntCnt

class MineLioNewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DOUBLE = 0
        private const val TYPE_SINGLE = 1
    }

    private val items = arrayListOf<MineLioInfoItemNew>()

    /**
     * Receives letterSingle, letterLeft or letterRight depending on which view was tapped; while
     * it is null, taps do nothing.
     */
    var itemClickListener: ((WallLetterInfo?) -> Unit)? = null

    /**
     * Null or empty input is ignored and sends no notification; with 10 items, adding 5 reports an
     * insertion at positions 10 through 14.
     */
    fun addData(data: List<MineLioInfoItemNew>?) {
        if (!data.isNullOrEmpty()) {
            val start = items.size
            items.addAll(data)
            notifyItemRangeInserted(start, data.size)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * isSingle true gives view type 0, which onCreateViewHolder builds as SingleViewHolder; false
     * or null gives 1, built as PairViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isSingle == true) {
            TYPE_DOUBLE
        } else {
            TYPE_SINGLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Which fields get bound is decided by the holder's class, which came from getItemViewType
        // for this position.
        if (holder is SingleViewHolder) {
            holder.binding.apply {
                ivHeadIcon.loadImg(item.letterSingle?.userAvatar)
                tvName.text = item.letterSingle?.userNickName
                tvDate.text = item.createTime
                //设置“写给***的信”
                SpanUtils.with(tvToUser)
                    .append("写给")
                    .append(item.letterSingle?.cpUserNickName ?: "")
                    .setForegroundColor(Color.parseColor("#FF6493"))
                    .append("的信")
                    .create()
                //设置点赞和浏览量
                tvLovePraise.text = item.likesCount.formatIntCnt()
                tvLoveBrowse.text = item.viewCount.formatIntCnt()
                //匹配背景图
                val bgResId = when (item.type) {
                    1 -> R.drawable.ic_first_mic_hand
                    2 -> R.drawable.ic_game_competition_result_btn_dialog
                    3 -> R.drawable.ic_fate_t_right
                    4 -> R.drawable.ic_female
                    5 -> R.drawable.ic_game_competition_close_dialog
                    else -> -1
                }
                if (bgResId != -1) {
                    root.setBackgroundResource(bgResId)
                } else {
                    root.background = null
                }
            }
        } else if (holder is PairViewHolder) {
            holder.binding.apply {
                leftHeadIcon.loadImg(item.letterLeft?.userAvatar)
                leftName.paint.isFakeBoldText = true
                leftName.text = item.letterLeft?.userNickName
                rightHeadIcon.loadImg(item.letterRight?.userAvatar)
                rightName.paint.isFakeBoldText = true
                rightName.text = item.letterRight?.userNickName
                //设置点赞和浏览量
                tvLovePraise.text = item.likesCount.formatIntCnt()
                tvLoveBrowse.text = item.viewCount.formatIntCnt()
                //匹配背景图
                val bgResId = when (item.type) {
                    1 -> R.drawable.ic_first_mic_hand
                    2 -> R.drawable.ic_game_competition_result_btn_dialog
                    3 -> R.drawable.ic_fate_t_right
                    4 -> R.drawable.ic_female
                    5 -> R.drawable.ic_game_competition_close_dialog
                    else -> -1
                }
                if (bgResId != -1) {
                    root.setBackgroundResource(bgResId)
                } else {
                    root.background = null
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Listeners are set here rather than in onBindViewHolder, so each view gets one listener
        // for its whole life, and the item is resolved only at tap time.
        if (viewType == TYPE_SINGLE) {
            val viewHolder = PairViewHolder(
                ItemMineLioLayoutBindBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewHolder.binding.leftHeadIcon.setOnSafeClickListener {
                // adapterPosition is NO_POSITION (-1) while the holder is detached or pending an
                // update; getOrNull then returns null and the tap is dropped instead of throwing.
                items.getOrNull(viewHolder.adapterPosition)?.let { itemClickListener?.invoke(it.letterLeft) }
            }
            viewHolder.binding.rightHeadIcon.setOnSafeClickListener {
                items.getOrNull(viewHolder.adapterPosition)?.let { itemClickListener?.invoke(it.letterRight) }
            }
            return viewHolder
        } else {
            val viewHolder = SingleViewHolder(
                ItemMineLioLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewHolder.itemView.setOnSafeClickListener {
                items.getOrNull(viewHolder.adapterPosition)?.let { itemClickListener?.invoke(it.letterSingle) }
            }
            return viewHolder
        }
    }

    /**
     * The list is cleared first, so null or empty input leaves the adapter empty;
     * notifyDataSetChanged redraws every row without item animations.
     */
    fun setData(data: List<MineLioInfoItemNew>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    class SingleViewHolder(val binding: ItemMineLioLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PairViewHolder(val binding: ItemMineLioLayoutBindBinding) :
        RecyclerView.ViewHolder(binding.root)
}
