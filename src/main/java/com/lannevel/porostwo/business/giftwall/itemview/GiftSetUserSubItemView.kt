/*
 * Binds one gift entry of a gift-set grid, showing its icon, name and count, and styles it by
 * whether the gift is lit. The count label is shown only for lit gifts. Unlit gifts have their
 * name and icon drawn at half opacity.
 */
package com.lannevel.porostwo.business.giftwall.itemview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.GiftWallGiftSetUserSubItemViewBinding
import com.lannevel.porostwo.bean.GiftWallGiftSetBean.GiftSetItemBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class GiftSetUserSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsItemView<GiftSetItemBean>(context, attrs, defStyleAttr) {
    val binding =
        GiftWallGiftSetUserSubItemViewBinding.inflate(this.getLayoutInflater(), this, true)

    override fun onBindData(pos: Int, data: GiftSetItemBean) {
        data.run {
            // A gift that is not lit has its count label hidden, so the count shows only for lit
            // gifts.
            binding.giftCountTv.isVisible=isLight
            // A null num still yields the text "x", because the template falls back to an empty
            // string.
            binding.giftCountTv.text = "x${num ?: ""}"
            binding.giftNameTv.text = name ?: ""
            binding.giftIv.loadImage(icon)
            // The lit branch sets alpha back to 1 on every view. Without this, a view bound once
            // in the dimmed state would keep its 0.5 opacity when bound again with lit data.
            if (data.isLight){
                binding.apply {
                    giftNameTv.alpha=1f
                    giftCountTv.alpha=1f
                    giftIv.alpha=1f
                    giftCountTv.setTextColor(Color.parseColor("#FF999999"))
                    giftNameTv.setTextColor(Color.parseColor("#FF333333"))
                }
        }else{
                // giftCountTv's alpha is not touched here, since it was hidden above whenever
                // isLight is false.
                binding.apply {
                    giftNameTv.alpha=0.5f
                    giftIv.alpha=0.5f
                    giftCountTv.setTextColor(Color.parseColor("#FF999999"))
                    giftNameTv.setTextColor(Color.parseColor("#FF333333"))
                }
            }
        }
    }
}
