/*
 * Shows a gift set as a paging item that holds its own nested four-column grid of the set's gifts.
 * bindItem sets the title, the hint, the isLight-based backgrounds and the title colour. On every
 * bind it gives the inner RecyclerView a new GridLayoutManager and a new GiftSetItemAdapter
 * registered with GiftSetSubItemView, then submits the set's gifts with ItemDiffCallback. The
 * spacing decoration is added only on the first bind, so a recycled item keeps a single
 * decoration.
 */
package com.lannevel.porostwo.business.giftwall.itemview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallSetItemViewBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.adapter.GiftSetItemAdapter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class GiftSetItemView : BasePagingItemView<GiftWallGiftSetBean.GiftSetBean> {
    companion object {
        fun create(parent: ViewGroup): BasePagingItemView<GiftWallGiftSetBean.GiftSetBean> {
            return GiftSetItemView(parent.context)
        }
    }
    private val binding: GiftWallSetItemViewBinding = GiftWallSetItemViewBinding.inflate(getLayoutInflater(), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override val view: View get() = this

    override fun bindItem(position: Int, data: GiftWallGiftSetBean.GiftSetBean) {
        val layoutManager = GridLayoutManager(context, 4)
        binding.titleTv.text = data.name ?: ""
        binding.itemTv.text = data.hint ?: ""
        binding.topBg.setBackgroundResource(if (data.isLight) R.drawable.gift_wall_set_top else R.drawable.gift_wall_user_set_top)
        binding.bottomBg.setBackgroundResource(if (data.isLight) R.drawable.gift_wall_set_bottom else R.drawable.gift_wall_user_bottom)
        binding.centerBg.setBackgroundResource(if (data.isLight) R.color.transparent else R.color.border)
        binding.titleTv.setTextColor(Color.parseColor(if (data.isLight) "#FFFFF37C" else "#FFFFFFFF"))
        binding.giftSetItemRv.layoutManager = layoutManager
        // Item decorations stay on the RecyclerView across rebinds, so this count check stops the
        // spacing from stacking each time a recycled item is bound again.
        if (binding.giftSetItemRv.itemDecorationCount == 0) {
            binding.giftSetItemRv.addItemDecoration(GridSpacingItemDecoration(4, SizeUtils.dp2px(6f), true))
        }
        // A new adapter is built on each bind, so the grid's contents come only from the set being
        // bound now.
        val adapter = GiftSetItemAdapter(context)
        adapter.registerSingleView(GiftSetSubItemView::class.java)
        binding.giftSetItemRv.adapter = adapter
        adapter.setDiffCallback(ItemDiffCallback())
        // When gifts is null, nothing is submitted to the new adapter.
        data.gifts?.let {
            adapter.submitList(it)
        }
    }

    /**
     * Two gifts count as the same item only when they are equal, and their contents are always
     * reported as changed, so every item that matches is rebound.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<GiftWallGiftSetBean.GiftSetItemBean>() {

        override fun areItemsTheSame(oldItem: GiftWallGiftSetBean.GiftSetItemBean, newItem: GiftWallGiftSetBean.GiftSetItemBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GiftWallGiftSetBean.GiftSetItemBean, newItem: GiftWallGiftSetBean.GiftSetItemBean): Boolean {
            return false
        }
    }

}
