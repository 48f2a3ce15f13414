/*
 * Shows a tip popup with two avatars and a label that counts down seconds, then closes itself when
 * the countdown ends. onViewCreated binds the layout, loads both avatar URLs, wires the enter
 * button and starts the timer. The timer's ticks write to that binding, and onDismiss cancels the
 * timer so no tick or finish callback runs after the popup is gone. The enter button runs the
 * onConfirm callback, if one is set, before dismissing.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.PopupWindow
import com.lannevel.poros.databinding.DialogCpSignTipBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener

class CPSignTipDialog protected constructor() : BaseDialog(null as Context?) {

    private lateinit var binding: DialogCpSignTipBinding

    private var onConfirm: (() -> Unit)? = null

    // 倒计时秒数
    private var countdownSeconds: Int = 0

    // CountDownTimer 用于倒计时
    private var countDownTimer: CountDownTimer? = null

    private var leftAvatarUrl: String? = null
    private var rightAvatarUrl: String? = null

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(
            (countdownSeconds * 1000).toLong(), // 总时长，转换为毫秒
            1000 // 每次回调间隔时间
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so the label rounds up: with 4,999 ms left, 4999 / 1000 = 4, which is
                // shown as 5s.
                val seconds = (millisUntilFinished / 1000).toInt() + 1
                binding.tvCountdown.text = "${seconds}s后自动关闭"
            }

            override fun onFinish() {
                // 倒计时结束，自动关闭弹窗
                dismiss()
            }
        }.start()
    }

    private fun onEnterClick(view: View) {
        onConfirm?.invoke()
        dismiss()
    }

    override fun onDismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // This must be assigned before startCountdown below, because onTick reads the lateinit
        // binding.
        binding = DialogCpSignTipBinding.bind(contentView)

        binding.ivAvatarLeft.loadAvatar(leftAvatarUrl)
        binding.ivAvatarRight.loadAvatar(rightAvatarUrl)
        binding.tvEnterCpZone.setClickListener { onEnterClick(it) }

        getPopupWindow().isFocusable = false;
        getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        startCountdown()
    }
}
