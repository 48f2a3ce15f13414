/*
 * Renders one gift entry: its name, its icon, and a price line whose form depends on whether the
 * gift has a discount. With a discount, a two-size label shows the discount value followed by 折,
 * and the price line is red with the original price struck through. Without one, the discount
 * label is hidden and the plain price is shown in grey. applySelectedState separately swaps the
 * icon background between a selection drawable and a transparent color.
 */
package com.lannevel.porostwo.business.send_gift.wzry.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemWzryGiftBinding
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class WZRYGiftItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = ItemWzryGiftBinding.inflate(LayoutInflater.from(context), this, true)


    fun applySelectedState(selected: Boolean) {
        if (selected) {
            mBinding.giftIconLayout.setBackgroundResource(R.drawable.bg_item_select_gift_mask)
        } else {
            // Clears the selection drawable by setting a fully transparent background color.
            mBinding.giftIconLayout.setBackgroundColor(Color.parseColor("#00000000"))
        }

    }

    @SuppressLint("SetTextI18n")
    fun setData(gift: WZRYGiftAttachment.Gift) {
        mBinding.giftNameTv.text = gift.name
        mBinding.giftIconIv.loadImage(gift.icon)
        if (gift.hasDiscount()) {
            mBinding.discountInfoTv.visibility = View.VISIBLE
            // The discount value is divided by 10 for display: 80 gives "8", while 85 gives "8.5".
            // A null discount is treated as 0 in every branch.
            val discountStr = if ((gift.discount ?: 0) % 10 == 0) {
                "${(gift.discount ?: 0) / 10}"
            } else {
                "${(gift.discount ?: 0).toFloat() / 10f}"
            }
            val spb = SpannableStringBuilder("${discountStr}折")
            // The number part is drawn at 14dp and the trailing 折 at 8dp, so "8.5折" is sized 14dp
            // over 0–3 and 8dp over 3–4.
            spb.setSpan(
                AbsoluteSizeSpan(SizeUtils.dp2px(14.0f)),
                0,
                discountStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spb.setSpan(
                AbsoluteSizeSpan(SizeUtils.dp2px(8.0f)),
                discountStr.length, spb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.discountInfoTv.text = spb
            val price = gift.price
            val discountPrice = gift.discountPrice
            // The text opens with a full-width parenthesis, then 原价, the original price, a space,
            // 折扣价, and the discounted price in 金币.
            val priceStr = "（原价$price 折扣价${discountPrice}金币）"
            val pss = SpannableString(priceStr)
            // The strikethrough runs from index 1, just after the opening parenthesis, up to the
            // space before 折扣价, covering 原价 and the original price.
            pss.setSpan(
                StrikethroughSpan(),
                1,
                priceStr.indexOf(" 折扣价"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.priceTextTv.setTextColor(Color.parseColor("#FB5555"))
            mBinding.priceTextTv.text = pss
        } else {
            mBinding.discountInfoTv.visibility = View.GONE
            mBinding.priceTextTv.setTextColor(Color.parseColor("#999999"))
            // Without a discount there is no span, only the original price in parentheses.
            mBinding.priceTextTv.text = "（${gift.price}金币）"
        }
    }
}
