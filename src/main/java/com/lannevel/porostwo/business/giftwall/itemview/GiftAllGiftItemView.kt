/*
 * Shows one gift of the gift wall as a paging item. create builds the view from the parent's
 * context, and the binding inflates the layout into this view when it is constructed. bindItem
 * then writes the gift's count, name and icon. The item's isLight flag sets the look: a lit gift
 * shows its count at full opacity on one background, and an unlit gift hides the count, fades name
 * and icon to half opacity and uses the other background.
 */
package com.lannevel.porostwo.business.giftwall.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallAllGiftItemViewBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class GiftAllGiftItemView : BasePagingItemView<GiftWallGiftSetBean.GiftSetItemBean>{

    companion object {
        fun create(parent: ViewGroup): BasePagingItemView<GiftWallGiftSetBean.GiftSetItemBean> {
            return GiftAllGiftItemView(parent.context)
        }
    }

    /**
     * The layout is inflated and attached to this view during construction, so the bound views
     * already exist before any bindItem call.
     */
    val binding: GiftWallAllGiftItemViewBinding = GiftWallAllGiftItemViewBinding.inflate(getLayoutInflater(),this,true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr){
    }

    override val view: View get() = this

    override fun bindItem(position: Int, data: GiftWallGiftSetBean.GiftSetItemBean) {
        // A null num still gives a label: num 3 shows "x3", and null shows just "x".
        binding.giftCountTv.text = "x${data.num ?: ""}"
        binding.giftNameTv.text = "${data.name ?: ""}"
        binding.giftIv.loadImage(data.icon)
        binding.giftCountTv.visibility = if(data.isLight)View.VISIBLE else View.GONE
        binding.giftNameTv.alpha = if(data.isLight) 1f else 0.5f
        binding.giftIv.alpha = if(data.isLight) 1f else 0.5f
        binding.root.setBackgroundResource(if(data.isLight)R.drawable.gift_wall_all_gift_bg else R.drawable.bg_shape_r4_ff272a37)
    }

}
