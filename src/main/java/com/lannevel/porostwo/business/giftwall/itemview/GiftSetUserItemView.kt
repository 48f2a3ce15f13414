/*
 * Shows a gift set on a user's gift wall as a paging item with a nested four-column grid of
 * GiftSetUserSubItemView cells. bindItem chooses the top and centre backgrounds from isLight and
 * sets the title. On each bind it installs a new GridLayoutManager and a new
 * GiftSetUserItemAdapter, then submits the set's gifts with ItemDiffCallback. Unlike the other set
 * view, the column spacing is computed from the screen width so that four fixed-width cells fill a
 * row.
 */
package com.lannevel.porostwo.business.giftwall.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallUserSetItemViewBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.adapter.GiftSetUserItemAdapter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2
import com.lannevel.base.ext.dpToPxInt

class GiftSetUserItemView: BasePagingItemView<GiftWallGiftSetBean.GiftSetBean> {
    companion object {
        fun create(parent: ViewGroup): BasePagingItemView<GiftWallGiftSetBean.GiftSetBean> {
            return GiftSetUserItemView(parent.context)
        }
    }
    private val binding: GiftWallUserSetItemViewBinding = GiftWallUserSetItemViewBinding.inflate(getLayoutInflater(), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    }

    override val view: View get() = this

    override fun bindItem(position: Int, data: GiftWallGiftSetBean.GiftSetBean) {
        val layoutManager = GridLayoutManager(context, 4)
        binding.topBg.setBackgroundResource(if (data.isLight) R.drawable.gift_wall_user_set_top_light else R.drawable.gift_wall_user_set_top)
        binding.centerBg.setBackgroundResource(if (data.isLight) R.drawable.gift_wall_user_bottom_bg else R.drawable.bg_r8_border_main)
        binding.titleTv.text = data.name ?: ""
        binding.giftSetItemRv.layoutManager = layoutManager
        // The decoration is added only on the first bind, so its spacing uses the screen width
        // measured at that moment and is not computed again when the view is recycled.
        if (binding.giftSetItemRv.itemDecorationCount == 0) {
            // spacing left over when four 60dp cells share the screen width minus 24dp, split into five gaps
            val  dpWidth = (ScreenUtils.getScreenWidth() - 24.dpToPxInt() - 60.dpToPxInt() * 4) / 5
            binding.giftSetItemRv.addItemDecoration(GridSpacingItemDecoration2(4,dpWidth, true))
        }
        val adapter = GiftSetUserItemAdapter(context)
        adapter.registerSingleView(GiftSetUserSubItemView::class.java)
        binding.giftSetItemRv.adapter = adapter
        adapter.setDiffCallback(ItemDiffCallback())
        // When gifts is null, nothing is submitted, so the fresh adapter receives no list.
        data.gifts?.let {
            adapter.submitList(it)
        }
    }

    /**
     * Items match only when they are equal, and their contents are always reported as changed, so
     * each matched gift cell is rebound.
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
