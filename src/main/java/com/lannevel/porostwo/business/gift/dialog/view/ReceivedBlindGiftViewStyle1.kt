/*
 * Draws a received blind gift with a normal open button and an optional premium one, each showing
 * its price or a free badge. The inflated binding is created first, because the bobbing diamond
 * animator and the press-scale touch listener both use its views. The animator runs only while the
 * view is attached, and onDismiss also stops it. setData holds all of the content logic, while
 * showGift changes nothing and getRandomCount is always 0.
 */
package com.lannevel.porostwo.business.gift.dialog.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReceivedBlindGiftStyle1Binding
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RandomBlindGiftBean
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setTopMargin
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class ReceivedBlindGiftViewStyle1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlindGiftView {

    private val binding: ReceivedBlindGiftStyle1Binding

    /**
     * Built once in init and reused: each attach starts it again, and each detach or dismiss
     * cancels it, which leaves the diamond at its current offset.
     */
    private var diamondAnimator: ObjectAnimator? = null
    /**
     * Set by setData, cleared by onDismiss, and returned by getSelectGiftInfo.
     */
    private var selectedGift: GiftItem? = null

    init {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
        binding = ReceivedBlindGiftStyle1Binding.inflate(LayoutInflater.from(context), this, true)
        createDiamondAnimator()
        setupTouchListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // Returns false so the touch is not consumed and click listeners on the same buttons still
        // fire; a press shrinks the button to 90% over 100 ms, and a release or cancel restores
        // it.
        val touchListener = OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
        binding.llOpen.setOnTouchListener(touchListener)
        binding.llHighOpen.setOnTouchListener(touchListener)
    }

    private fun createDiamondAnimator() {
        // Moves from 0 up to -8dp in 1 s, then back down in 1 s, repeating forever.
        diamondAnimator = ObjectAnimator.ofFloat(binding.ivDiamond, "translationY", 0f, -DensityUtils.dpToPxInt(8).toFloat()).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        diamondAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        diamondAnimator?.cancel()
    }

    override val contentView: ViewGroup
        get() = this

    @SuppressLint("SetTextI18n")
    override fun showGift(gift: RandomBlindGiftBean) {
    }

    override fun onDismiss() {
        selectedGift = null
        diamondAnimator?.cancel()
    }

    override fun getSelectGiftInfo(): GiftItem? = selectedGift

    @SuppressLint("SetTextI18n")

    override fun setData(data: CpBlindGiftInfo) {

        val giftInfo = data.giftInfo

        selectedGift = giftInfo



        // A price of 0 counts as free: the original price is shown instead, and the strike line
        // and free badge appear. For example, price 0 with origin_price 520 shows "520" with both
        // visible, while price 30 shows "30" with both hidden.
        if (giftInfo?.price == 0) {

            binding.tvPrice.text = giftInfo?.origin_price.toString()

        } else {

            binding.tvPrice.text = giftInfo?.price.toString()

        }



        binding.vvLine.visibility = if (giftInfo?.price == 0) View.VISIBLE else View.GONE

        binding.ivFree.visibility = if (giftInfo?.price == 0) View.VISIBLE else View.GONE



        // 处理高级礼物信息
        if ((giftInfo?.high_gift_id ?: 0) == 0) {
            // 高级礼物ID为0，隐藏所有高级礼物相关View
            binding.ivHighGiftTitle.setGone()
            binding.llHighOpen.setGone()
            binding.ivHighFree.setGone()
            // With no premium row, the close text gets 16dp of top spacing; when the row is shown,
            // that margin is set back to 0.
            binding.tvClose.setTopMargin(DensityUtils.dpToPxInt(16))
        } else {
            // 高级礼物ID不为0，显示所有高级礼物相关View
            binding.ivHighGiftTitle.setVisible()
            binding.llHighOpen.setVisible()
            binding.ivHighFree.setVisible()
            binding.tvClose.setTopMargin(0)
            // 更新高级礼物价格显示
            if (giftInfo?.high_gift_price == 0) {
                // A missing original price shows "0".
                binding.tvHighPrice.text = (giftInfo?.high_gift_origin_price ?: 0).toString()
            } else {
                binding.tvHighPrice.text = giftInfo?.high_gift_price.toString()
            }
            // The premium strike line uses the same free-price test as the normal row.
            binding.vvHighLine.visibility = if (giftInfo?.high_gift_price == 0) View.VISIBLE else View.GONE

            if (giftInfo?.high_gift_price == 0) {
                // A free premium gift gets the silver badge, and a paid one gets the golden badge.
                binding.ivHighFree.setImageResource(R.mipmap.icon_top_sliver)
            } else {
                binding.ivHighFree.setImageResource(R.mipmap.icon_top_golden)
            }
        }
    }

    /**
     * The two open buttons are the same views that get the press-scale effect.
     */
    override val sendBtn: View
        get() = binding.llOpen

    override val highSendBtn: View
        get() = binding.llHighOpen

    /**
     * This style has no random button, which matches getRandomCount always returning 0.
     */
    override val randomBtn: View?
        get() = null

    override val closeBtn: TextView
        get() = binding.tvClose

    override fun getRandomCount(): Int = 0
}
