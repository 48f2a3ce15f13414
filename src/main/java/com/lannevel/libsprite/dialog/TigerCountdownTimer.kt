package com.lannevel.libsprite.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer

internal class TigerCountdownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val template: OpenLuckyTigerDialogTemplate
) : CountDownTimer(millisInFuture, countDownInterval) {

    //倒计时结束
    override fun onFinish() {
        // The open request is sent even when the context is gone; only the UI steps need it.
        template.viewModel.openLuckyTiger(
            template.roomId,
            true,
            template.tigerType,
            template.uid,
            template.source
        )
        val context = template.context ?: return
        // Both buttons are disabled so the tiger cannot be opened a second time.
        template.mBinding.ivOpenTiger.setEnabled(false)
        template.mBinding.tvEndOpen.setEnabled(false)
        TigerDialogHelper.showRunDialog(
            context,
            template.tigerLevel,
            template.tigerType
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        //更新倒计时
        template.mBinding.tvTimer.text =
            "(" + (millisUntilFinished / 1000 % 60) + " " + template.secondUnit + "）"
        template.updateRemainingTime(millisUntilFinished)

    }
}
