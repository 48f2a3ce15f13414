/*
 * Shows a three-column grid of gifts and keeps one of them selected. setData stores the list and
 * display flags and resolves the selected index from an optional gift id. It then installs a fresh
 * grid layout manager and adapter, so each call rebuilds the whole list. Each bound holder reads
 * the parent's selectedIndex, theme flag and gifts directly. A tap moves the selection, redraws
 * the old and new cells, logs a switch event and reports the gift through onGiftSelected, while
 * getSelectedGift reads the same index.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemKinGiftBinding
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import app.grid.GridSpacingDecoration as GridItemOffsetDecoration

class KinGiftListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var gifts: List<GiftItem> = emptyList()
    /**
     * Position in gifts of the highlighted cell. It is -1 only until the first setData, which
     * raises it to at least 0 even for an empty list, so readers must bounds-check it as
     * getSelectedGift does.
     */
    private var selectedIndex = -1
    private var interactive = true
    private var itemAlpha = 1.0f
    /**
     * Called only when a tap changes the selection while interactive is true; tapping the cell
     * that is already selected does not call it.
     */
    var onGiftSelected: ((GiftItem) -> Unit)? = null
    private var isDarkTheme = false

    init {
        // Added once here rather than in setData, so repeated setData calls do not stack spacing;
        // the 3 matches the span count of the layout manager.
        addItemDecoration(GridItemOffsetDecoration(3, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f)))
        // With no item animator, notifyItemChanged redraws a cell at once without a change
        // animation.
        itemAnimator = null
    }

    fun setData(data: List<GiftItem>, alpha: Float = 1f, giftId: Int? = null, interactive: Boolean = true, isDark: Boolean = false) {
        this.gifts = data
        this.itemAlpha = alpha
        this.interactive = interactive
        this.isDarkTheme = isDark
        // When no giftId is given the previous index stays, so a refresh keeps the user's pick. An
        // id not found in data gives -1, which the next line turns into 0. Example: ids [7, 9, 11]
        // with giftId 9 select index 1.
        if (giftId != null) {
            selectedIndex = data.indexOfFirst { it.id == giftId }
        }
        if (selectedIndex < 0) selectedIndex = 0
        layoutManager = object : GridLayoutManager(context, 3) {
            // Scrolling is allowed only when the items overflow one row of three: 4 gifts scroll,
            // 3 do not.
            override fun canScrollVertically() = data.size > 3
        }
        // A new adapter makes every cell rebind against the fields just set.
        adapter = GiftAdapter()
    }

    fun getSelectedGift(): GiftItem? {
        // Gives null for an empty list, or when a kept index lies beyond a shorter new list.
        return if (selectedIndex in gifts.indices) gifts[selectedIndex] else null
    }

    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemKinGiftBinding.bind(itemView)

        /**
         * The click lambda below captures isSelected and index, so they are refreshed only when
         * the cell is rebound.
         */
        fun bind(gift: GiftItem, isSelected: Boolean, index: Int) {
            ImageLoader.loadImage(binding.giftIcon, gift.icon)
            binding.giftName.text = gift.name
            if (itemAlpha != 1f && itemAlpha != 0f) {
                val price = gift.price
                binding.giftPrice.text = binding.root.resources.getString(
                    R.string.kin_gift_item_diamond, price.toString()
                )
            } else {
                binding.giftPrice.text = binding.root.resources.getString(
                    R.string.kin_gift_item_diamond, gift.price.toString()
                )
            }

            // 主题 + 选中/未选中的多色矩阵
            if (isDarkTheme) {
                // In the dark theme the name and price colors depend on selection; in the other
                // theme they are the same for every cell.
                if (isSelected) {
                    binding.giftName.setTextColor(Color.parseColor("#0CD6C0"))
                    binding.giftPrice.setTextColor(Color.parseColor("#0CD6C0"))
                } else {
                    binding.giftName.setTextColor(Color.parseColor("#333333"))
                    binding.giftPrice.setTextColor(Color.parseColor("#999999"))
                }
            } else {
                binding.giftName.setTextColor(Color.parseColor("#ffffff"))
                binding.giftPrice.setTextColor(Color.parseColor("#B3ffffff"))
            }

            // The background is chosen from both selection and theme, which gives four
            // combinations.
            if (isSelected) {
                binding.giftLayout.setBackgroundResource(
                    if (isDarkTheme) R.drawable.bg_kin_gift_selected
                    else R.drawable.bg_kin_gift_selected_entrance_active
                )
            } else {
                binding.giftLayout.setBackgroundResource(
                    if (isDarkTheme) R.drawable.bg_kin_gift_entrance_active
                    else R.drawable.shape_bg_add_cp_home_bottom_dialog
                )
            }

            when {
                // Ownership is checked first, so an owned gift of type 21 or 20 shows the owned
                // tag. Gifts without a tag hide the view, so a recycled cell does not keep an old
                // tag.
                gift.isOwned -> {
                    binding.tvTag.isVisible = true
                    binding.tvTag.setBackgroundResource(R.drawable.shape_red_kin_gift_tag)
                    binding.tvTag.text = "已拥有"
                }
                gift.type == 21 -> {
                    binding.tvTag.isVisible = true
                    binding.tvTag.setBackgroundResource(R.drawable.shape_kin_gift_tag)
                    binding.tvTag.text = "密友专属"
                }
                gift.type == 20 -> {
                    binding.tvTag.isVisible = true
                    binding.tvTag.setBackgroundResource(R.drawable.shape_cp_gift_tag)
                    binding.tvTag.text = "CP专属"
                }
                else ->{
                    binding.tvTag.isVisible = false
                }

            }

            binding.root.setDebouncedClick() {
                val parent = this@KinGiftListView
                if (!parent.interactive) return@setDebouncedClick
                // Taps on the selected cell do nothing. Both positions are notified so that the
                // old cell loses its highlight and the new one gains it. The rebind also renews
                // the isSelected and index captured here.
                if (!isSelected) {
                    val prevIndex = parent.selectedIndex
                    parent.selectedIndex = index
                    parent.adapter?.notifyItemChanged(prevIndex)
                    parent.adapter?.notifyItemChanged(parent.selectedIndex)
                    val item = parent.gifts[index]
                    StatisticsUtils.trackEvent(
                        "b_kin_gift_switch",
                        mapOf(
                            "gift_id" to item.id.toString(),
                            "gift_name" to (item.name ?: "")
                        )
                    )
                    parent.onGiftSelected?.invoke(item)
                }
            }
        }
    }

    inner class GiftAdapter : RecyclerView.Adapter<GiftViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_kin_gift, parent, false)
            return GiftViewHolder(view)
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            // Selection is derived at bind time by comparing the position with selectedIndex, so a
            // cell reflects it only after a rebind.
            holder.bind(gifts[position], selectedIndex == position, position)
        }

        override fun getItemCount(): Int = gifts.size
    }
}
