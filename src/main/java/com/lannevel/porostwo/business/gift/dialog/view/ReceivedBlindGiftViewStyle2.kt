/*
 * Draws one blind gift with its icon, name, discount tag, prices, the sender's avatar and a
 * remaining-draw counter. showGift and setData both fill the shared fields through bindGiftInfo,
 * which also records the count that getRandomCount returns. setData then changes the price line
 * and the original-price text, so its extra steps must run after bindGiftInfo.
 */
package com.lannevel.porostwo.business.gift.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReceivedBlindGiftStyle2Binding
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RandomBlindGiftBean
import com.lannevel.porostwo.utils.ImageLoader

class ReceivedBlindGiftViewStyle2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlindGiftView {

    private val binding: ReceivedBlindGiftStyle2Binding = ReceivedBlindGiftStyle2Binding.inflate(LayoutInflater.from(context), this, true)

    override val contentView: ViewGroup
        get() = this
    private var selectedGift: GiftItem? = null
    private var remainingCount: Int = 0

    /**
     * Only 3, 5, 7, 8 and 9 have their own backgrounds; every other value, 10 included, falls back
     * to bg_gift_2.
     */
    private fun getDiscountBackgroundRes(discount: Int): Int {
        return when (discount) {
            3 -> R.mipmap.bg_gift_2
            5 -> R.mipmap.bg_gift_3
            7 -> R.mipmap.bg_gift_4
            8 -> R.mipmap.bg_gift_5
            9 -> R.mipmap.bg_gift_6
            else -> R.mipmap.bg_gift_2
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGiftInfo(gift: GiftItem?, discount: Int, randomCount: Int, announceType: Int) {
        // A null gift leaves the previous icon, name and prices on screen, but the counter and
        // discount tag are still refreshed.
        if (gift != null) {
            ImageLoader.loadTransformed(binding.imgGift, gift.icon)
            binding.textGiftName.text = gift.name
            // A discount of 10 is treated as full price, so the original price is cleared and the
            // tag hidden. For example, discount 8 with origin_price 100 shows "100金币" struck
            // through and an "8折" tag.
            if (discount != 10) {
                // The flag is OR-ed in and masked out, so other paint flags are kept.
                binding.textOriginPrice.paintFlags = binding.textOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.textOriginPrice.text = gift.origin_price.toString() + "金币"
            } else {
                binding.textOriginPrice.paintFlags = binding.textOriginPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.textOriginPrice.text = ""
            }
            binding.tvGiftPrice.text = "(" + gift.price.toString() + "金币)"
        }
        // Shows "(剩余N次)" with only N colored #FFF87B.
        SpanUtils.with(binding.textRandomCount)
            .append("(剩余")
            .append(randomCount.toString())
            .setForegroundColor(Color.parseColor("#FFF87B"))
            .setForegroundColor(Color.parseColor("#FFF87B"))
            .append("次)")
            .create()
        remainingCount = randomCount

        binding.textDiscount.visibility = if (discount != 10) View.VISIBLE else View.GONE
        binding.textDiscount.text = discount.toString() + "折"
        binding.textDiscount.setBackgroundResource(getDiscountBackgroundRes(discount))
        // This view is nullable in the binding, so it is touched only when the layout has it.
        binding.tvAnnounce?.visibility = if (announceType > 0) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun showGift(gift: RandomBlindGiftBean) {
        // Keeps the drawn gift so that getSelectGiftInfo reports it.
        selectedGift = gift.giftInfo
        bindGiftInfo(gift.giftInfo, gift.discount, gift.randomCount, gift.announceType)
    }

    override fun onDismiss() {
        selectedGift = null
        // Clears the icon so the next show does not briefly display the old gift.
        binding.imgGift.setImageDrawable(null)
    }

    override fun getSelectGiftInfo(): GiftItem? = selectedGift

    @SuppressLint("SetTextI18n")

    override fun setData(data: CpBlindGiftInfo) {

        this.selectedGift = data.giftInfo

        // The avatar is loaded only here; showGift never changes it.
        ImageLoader.loadRoundedAvatar(binding.ivUserHead, data.avatarUrl)



        bindGiftInfo(selectedGift, data.discount, data.randomCount, data.announceType)



        // 控制已收礼和已开礼的显示

        if (data.showBlindCollected == true) {

            // The price line is shown only when showBlindCollected is exactly true, so null hides
            // it just as false does.
            binding.tvGiftPrice.visibility = View.VISIBLE

            binding.tvGiftPrice.text = "(${selectedGift?.price.toString()}金币)"

        } else {

            binding.tvGiftPrice.visibility = View.GONE

        }

        if (data.isRandomGift == true){

            // Replacing paintFlags with ANTI_ALIAS_FLAG alone drops the strike-through that
            // bindGiftInfo may have set, so the random-gift text is drawn plainly.
            binding.textOriginPrice.text = data.randomGiftContent

            binding.textOriginPrice.paintFlags = Paint.ANTI_ALIAS_FLAG
        }
    }

    override val sendBtn: View
        get() = binding.llGift

    /**
     * The host pairs this button with getRandomCount, which returns the last bound count.
     */
    override val randomBtn: View
        get() = binding.textRandom

    override val closeBtn: View
        get() = binding.ivClose

    override fun getRandomCount(): Int = remainingCount
}
