/*
 * A FrameLayout that implements BlindGiftView and gives a dialog its content, send, random and
 * close views. Data arrives through showGift or setData. Both record the selected gift and call
 * bindData, which fills the icon, name, prices, remaining-draw counter and discount badge. setData
 * also loads an avatar and then overwrites some of the price text, so its extra steps must run
 * after bindData. onDismiss clears the selection and the gift image.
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
import androidx.core.view.isVisible

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ReceivedBlindGiftDialogNewBinding
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RandomBlindGiftBean
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

import com.lannevel.porostwo.business.gift.dialog.view.BlindGiftView as BlindGiftDialogView

class ReceivedBlindGiftNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlindGiftDialogView {

    /**
     * The layout is inflated with attachToRoot set to true, so it becomes a child of this view,
     * which is why contentView returns this.
     */
    private val binding: ReceivedBlindGiftDialogNewBinding =
        ReceivedBlindGiftDialogNewBinding.inflate(LayoutInflater.from(context), this, true)

    private var selectedGift: GiftItem? = null
    /**
     * Remaining random draws, written by bindData and read back through getRandomCount.
     */
    private var randomCount: Int = 0

    override val contentView: ViewGroup get() = this

    override fun getSelectGiftInfo(): GiftItem? = selectedGift

    override val sendBtn: View get() = binding.llGift

    override val randomBtn: View get() = binding.textRandom

    override fun getRandomCount(): Int = randomCount

    override val closeBtn: View get() = binding.ivClose

    /**
     * After this call getSelectGiftInfo returns null until showGift or setData runs again.
     */
    override fun onDismiss() {
        selectedGift = null
        binding.imgGift.setImageDrawable(null)
    }

    @SuppressLint("SetTextI18n")
    override fun showGift(gift: RandomBlindGiftBean) {
        selectedGift = gift.giftInfo
        bindData(gift.giftInfo, gift.discount, gift.randomCount, gift.announceType)
    }

    // Background drawable of the discount badge
    private fun getDiscountBackgroundRes(discount: Int): Int {
        // Discounts 3, 5, 7, 8 and 9 each get their own background, and any other value, including
        // 10, falls back to the same resource as 3.
        return when (discount) {
            3 -> 2131234027
            5 -> 2131234028
            7 -> 2131234029
            8 -> 2131234030
            9 -> 2131234031
            else -> 2131234027
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(gift: GiftItem?, discount: Int, randomCount: Int, type: Int) {
        // With a null gift the icon, name and prices keep their earlier values, while the counter
        // and badge below still update.
        gift?.let {
            binding.imgGift.loadImage(it.icon)
            binding.textGiftName.text = it.name

            // A discount of 10 means full price, so the struck-through origin price is cleared and
            // the badge is hidden below.
            if (discount != 10) {
                // The OR keeps other paint flags, and the else branch clears only the
                // strike-through bit by ANDing with its inverse.
                binding.textOriginPrice.paintFlags =
                    binding.textOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.textOriginPrice.text = "${it.origin_price}" + "金币"
            } else {
                binding.textOriginPrice.paintFlags =
                    binding.textOriginPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.textOriginPrice.text = ""
            }
            binding.tvGiftPrice.text = "(${it.price}" + "金币)"

        }
        // Builds the remaining-count label from three appended pieces, and the colour calls apply
        // to the count piece, so a randomCount of 3 shows 3 highlighted between the prefix and
        // suffix.
        SpanUtils.with(binding.textRandomCount)
            .append("(剩余")
            .append(randomCount.toString())
            .setForegroundColor(Color.parseColor("#FFF87B"))
            .setForegroundColor(Color.parseColor("#FFF87B"))
            .append("次)")
            .create()

        this.randomCount = randomCount
        // Text and background are still set when the badge is hidden, so a discount of 10 leaves a
        // hidden badge reading 10 with the fallback background.
        binding.textDiscount.isVisible = discount != 10
        binding.textDiscount.text = discount.toString() + "折"
        binding.textDiscount.setBackgroundResource(getDiscountBackgroundRes(discount))
        // The safe call is needed because this binding field is nullable, and a type of 0 or less
        // hides the announcement.
        binding.tvAnnounce?.isVisible = type > 0
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: CpBlindGiftInfo) {
        selectedGift = data.giftInfo
        binding.ivUserHead.loadAvatar(data.avatarUrl)
        bindData(selectedGift, data.discount, data.randomCount, data.announceType)
        // This runs after bindData and replaces the price text it set, or hides that price
        // entirely.
        if (data.showBlindCollected) {
            binding.tvGiftPrice.isVisible = true
            binding.tvGiftPrice.text = "(${selectedGift?.price}金币)"
        } else {
            binding.tvGiftPrice.isVisible = false
        }
        // isRandomGift is nullable, so == true treats null as false. Assigning ANTI_ALIAS_FLAG
        // replaces all paint flags, which drops any strike-through set by bindData.
        if (data.isRandomGift == true) {
            binding.textOriginPrice.text = data.randomGiftContent
            binding.textOriginPrice.paintFlags = Paint.ANTI_ALIAS_FLAG
        }
    }
}
