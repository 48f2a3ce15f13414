/*
 * Binds one gift cell inside a set's grid and is registered as the single view type of the set
 * adapter. Count, name and icon are written first. Three states then choose colours, alpha and
 * background. isAllLight is checked before isLight, so an item with both flags gets the all-lit
 * styling. isLight alone keeps full opacity with the other name colour, and neither flag fades
 * name and icon to half.
 */
package com.lannevel.porostwo.business.giftwall.itemview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallGiftSetSubItemViewBinding
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class GiftSetSubItemView : AbsItemView<GiftWallGiftSetBean.GiftSetItemBean> {

    val binding: GiftWallGiftSetSubItemViewBinding = GiftWallGiftSetSubItemViewBinding.inflate(getLayoutInflater(),this,true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr){
    }

    override fun onBindData(position: Int, data: GiftWallGiftSetBean.GiftSetItemBean) {
        // Count visibility depends only on isLight, so an item that has isAllLight but not isLight
        // still hides its count.
        binding.giftCountTv.visibility = if(data.isLight) View.VISIBLE else View.GONE
        binding.giftCountTv.text = "x${data.num ?: ""}"
        binding.giftNameTv.text = "${data.name ?: ""}"
        binding.giftIv.loadImage(data.icon)
        if (data.isAllLight){
            binding.giftCountTv.setTextColor(Color.parseColor("#B5FFFFFF"))
            binding.giftNameTv.setTextColor(Color.parseColor("#FFFFF37C"))
            binding.giftNameTv.alpha = 1f
            binding.giftCountTv.alpha = 1f
            binding.giftIv.alpha = 1f
            binding.root.setBackgroundResource(R.drawable.all_light_bg)
        }else if (data.isLight){
            binding.giftNameTv.alpha = 1f
            binding.giftCountTv.alpha = 1f
            binding.giftIv.alpha = 1f
            binding.giftCountTv.setTextColor(Color.parseColor("#B5FFFFFF"))
            binding.giftNameTv.setTextColor(Color.parseColor("#FFFFFFFF"))
            binding.root.setBackgroundResource(R.drawable.all_light_bg)
        }else{
            binding.giftNameTv.alpha = 0.5f
            binding.giftIv.alpha = 0.5f
            binding.giftCountTv.setTextColor(Color.parseColor("#B5FFFFFF"))
            binding.giftNameTv.setTextColor(Color.parseColor("#FFFFFFFF"))
            binding.root.setBackgroundResource(R.drawable.bg_shape_r4_fca648)
        }
    }
}
