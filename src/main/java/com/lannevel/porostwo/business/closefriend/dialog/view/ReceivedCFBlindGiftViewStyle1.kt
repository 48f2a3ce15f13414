/*
 * Shows a blind gift offer with a standard open button and an optional high-tier open button, and
 * plugs into BlindGiftView so a host can read the buttons, the close view and the selected gift.
 * setData fills in the prices and shows or hides the high tier based on the gift's fields. A
 * diamond bobbing animation is created in init, started when the view attaches, and cancelled on
 * detach or in onDismiss. This style has no random option: it returns no random button, a count of
 * zero, and ignores random results.
 */
package com.lannevel.porostwo.business.closefriend.dialog.view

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
import androidx.core.view.isVisible
import blindgift.ui.BlindGiftView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReceivedCfBlindGiftStyle1Binding
import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RandomBlindGiftBean
import com.lannevel.porostwo.utils.applyTopMargin
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.visible
import com.lannevel.base.ext.dpToPxInt

class ReceivedCFBlindGiftViewStyle1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlindGiftView {
    /**
     * Holds the gift from the last setData. getSelectGiftInfo returns it, and onDismiss clears it.
     */
    private var selectedGift: GiftItem? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: ReceivedCfBlindGiftStyle1Binding = ReceivedCfBlindGiftStyle1Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Created in init but started only in onAttachedToWindow, so it never runs while detached.
     */
    private var diamondAnimator: ObjectAnimator? = null

    init {
        startDiamondAnimation()
        bindTouchListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListeners() {
        // Both open buttons share one listener, so they have the same press feedback.
        val listener = OnTouchListener { v, event -> onTouchScale(v, event) }
        binding.llOpen.setOnTouchListener(listener)
        binding.llHighOpen.setOnTouchListener(listener)
    }

    /**
     * Pressing shrinks the view to 90% over 100 ms, and releasing or cancelling restores it.
     * Returning false leaves the event unconsumed, so the button's own click handling still fires.
     */
    private fun onTouchScale(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.animate()
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(100)
                    .start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()
            }
        }
        return false
    }

    private fun startDiamondAnimation() {
        // Moves the diamond from 0 to 8 dp upward. INFINITE with REVERSE makes it bob up and down
        // without end, with each leg taking 1000 ms.
        diamondAnimator =
            ObjectAnimator.ofFloat(
                binding.ivDiamond,
                "translationY",
                0f,
                -8.dpToPxInt().toFloat()
            ).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()

            }

    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: BlindGiftBean) {
        val giftItem = data.giftInfo
        selectedGift = giftItem
        val originColorRes = giftItem?.price == 0
        if (originColorRes) {
            binding.tvPrice.text = "${giftItem?.origin_price}"
        } else {
            binding.tvPrice.text = "${giftItem?.price}"
        }
        binding.vvLine.isVisible = originColorRes
        binding.ivFree.isVisible = originColorRes
        // A null or zero high_gift_id hides the whole high tier and pushes the close button down
        // 16 dp. Otherwise the tier is shown and the margin is reset to 0.
        if ((giftItem?.high_gift_id ?: 0) == 0) {
            binding.ivHighGiftTitle.gone()
            binding.llHighOpen.gone()
            binding.ivHighFree.gone()
            binding.tvClose.applyTopMargin(16.dpToPxInt())
        } else {
            binding.ivHighGiftTitle.visible()
            binding.llHighOpen.visible()
            binding.ivHighFree.visible()
            binding.tvClose.applyTopMargin(0)
            // Applies the same free rule to the high tier. A high_gift_price of 0 shows the origin
            // price (0 if null), the line and the free image; any other price shows the high title
            // image instead.
            val originColorRes = giftItem?.high_gift_price == 0
            if (originColorRes) {
                binding.tvHighPrice.text = "${giftItem?.high_gift_origin_price ?: 0}"
            } else {
                binding.tvHighPrice.text = "${giftItem?.high_gift_price}"
            }
            binding.vvHighLine.isVisible = originColorRes

            if (originColorRes) {
                binding.ivHighFree.setImageResource(R.drawable.bg_blind_gift_free)
            } else {
                binding.ivHighFree.setImageResource(R.drawable.blind_gift_high_title)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showRandomResult(gift: RandomBlindGiftBean) {
    }

    override fun getCloseBtn(): TextView {
        return binding.tvClose
    }



    /**
     * The view itself serves as the content container.
     */
    override fun getContentView(): ViewGroup {
        return this
    }

    override fun getHighSendBtn(): View {
        return binding.llHighOpen
    }

    override fun getRandomBtn(): View? {
        return null
    }

    override fun getRandomCount(): Int {
        return 0

    }

    override fun getSelectGiftInfo(): GiftItem? {
        return selectedGift

    }

    override fun getSendBtn(): View {
       return binding.llOpen
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        diamondAnimator?.start()
    }





    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        diamondAnimator?.cancel()
    }


    /**
     * Clears the selection so getSelectGiftInfo returns null afterwards. The animator is only
     * cancelled, so it starts again if the view is attached once more.
     */
    override fun onDismiss() {
        selectedGift = null
        diamondAnimator?.cancel()
    }


}
