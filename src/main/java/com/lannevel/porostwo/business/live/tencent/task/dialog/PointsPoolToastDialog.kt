/*
 * Shows a centered alert that outside touches cannot close, with a countdown of the remaining time
 * and a looping SVGA warning animation. `onViewCreated` binds the text and the confirm button,
 * which dismisses and then runs `onConfirm`. `onShowing` starts `Countdown` when time remains, and
 * it rewrites `tvTime` every second through the dialog's binding. `dismiss` clears the animation
 * and drops the timer.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPointsPoolToastBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * `remainingTime` is in seconds. A null or non-positive value shows no countdown.
 */
class PointsPoolToastDialog(
    context: Context,
    private var remainingTime: Long? = 0,
    private var alertContent: String = "倒计时结束前与用户上麦聊天互动，不然积分池将消失"
) : BaseDialog(context) {

    private var timer: CountDownTimer? = null
    private lateinit var binding: DialogPointsPoolToastBinding
    private var onConfirm: (() -> Unit)? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_points_pool_toast)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPointsPoolToastBinding.bind(contentView)
        binding.tvContent.text = alertContent
        setDebouncedClick(binding.tvConfirm) {
            dismiss()
            onConfirm?.invoke()
        }
    }

    /**
     * Ticks every 1000 ms and writes through `dialog.binding`, so it must start only after
     * `onViewCreated` has bound the views.
     */
    private class Countdown(millisInFuture: Long, private val dialog: PointsPoolToastDialog) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the milliseconds, so 65400 ms displays as 65 seconds.
            dialog.binding.tvTime.text = DateUtils.formatSeconds((millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
        }
    }

    private fun startCountdown(millis: Long) {
        timer?.cancel()
        if (timer == null) {
            timer = Countdown(millis, this)
        }
        timer?.start()
    }

    override fun onShowing() {
        super.onShowing()
        remainingTime?.let {
            // Seconds are converted to milliseconds, so 90 becomes 90000.
            if (it > 0) startCountdown(it * 1000)
        }
        BsSvgaAninDialog.loadSvga(binding.svgaPointWarn, "circle_points_warn")
    }

    override fun dismiss() {
        // The timer is set to null after cancelling, so the next show builds a fresh `Countdown`
        // with the current time.
        binding.svgaPointWarn.clear()
        timer?.cancel()
        timer = null
        super.dismiss()
    }
}
