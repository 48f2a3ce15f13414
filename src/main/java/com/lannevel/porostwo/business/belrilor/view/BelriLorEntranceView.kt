/*
 * A draggable entrance view that starts hidden and shows either a countdown text or a trigger
 * label. Each show method sets both children, so only one of them is visible after either call.
 * While the countdown is showing, callers can keep calling setCountdown to update the text. Touch
 * handling matches the announce-task entrance. Touches go to a DraggableViewHelper, and a
 * finger-up becomes a click only when the helper reports no movement. The helper is restored on
 * attach and detached before detach.
 */
package com.lannevel.porostwo.business.belrilor.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ViewBelriLorEntranceBinding
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.setVisibleOrGone
import ui.drag.DraggableViewHelper

/**
 * 幸运礼物入口
 */
class BelriLorEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout inflates into this view as parent, and the binding is kept so the countdown and
     * label can be switched later.
     */
    private val binding = ViewBelriLorEntranceBinding.inflate(LayoutInflater.from(context), this)
    private val exposureTracker = DraggableViewHelper(this, "lucky_gift_entrance")

    init {
        // 默认隐藏
        visibility = View.GONE
    }

    fun setCountdown(remainingMs: Long) {
        // A negative remaining time is clamped first, so -500 is formatted as 0. The text is set
        // even while the countdown view is hidden.
        binding.tvLuckyPackCountdown.text = DateUtils.formatHms(remainingMs.coerceAtLeast(0))
    }

    /** 显示触发标记：隐藏倒计时，显示触发标记 */
    fun showTriggerLabel() {
        binding.ivLuckyPackTriggerLabel.setVisibleOrGone(true)
        binding.tvLuckyPackCountdown.setVisibleOrGone(false)
    }

    /** 显示倒计时：隐藏触发标记，显示倒计时并更新文案 */
    fun showCountdown(remainingMs: Long) {
        binding.ivLuckyPackTriggerLabel.setVisibleOrGone(false)
        binding.tvLuckyPackCountdown.setVisibleOrGone(true)
        // The order makes the text visible before it is filled. Later ticks only need
        // setCountdown.
        setCountdown(remainingMs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exposureTracker.restoreRatio()
    }

    override fun onDetachedFromWindow() {
        exposureTracker.detach()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val consumed = exposureTracker.onTouchEvent(event)
        // No click is fired once isMoved is set, so dragging the entrance never opens it.
        if (event.actionMasked == MotionEvent.ACTION_UP && !exposureTracker.isMoved) {
            performClick()
        }
        // If the helper did not consume the event, ConstraintLayout gets it.
        return consumed || super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        val result = super.performClick()
        return result
    }
}
