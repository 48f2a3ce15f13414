/*
 * Counts down the tiger opening window. Each tick writes the remaining seconds to the timer label
 * and stores the remaining milliseconds on the template. On finish it requests the launcher
 * finish, disables both open controls and shows the run dialog.
 */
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
        template.viewModel.requestLauncherFinish(
            template.recId,
            true,
            template.elvesId,
            template.extraData,
            template.rankLimit
        )
        val context = template.context ?: return
        template.mBinding.ivOpenTiger.setEnabled(false)
        template.mBinding.tvEndOpen.setEnabled(false)
        GoldenDialogHelper.showRunDialog(
            context,
            template.giftCoins,
            template.elvesId
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        //更新倒计时
        template.mBinding.tvTimer.text =
            "(" + (millisUntilFinished / 1000 % 60) + template.expireHint + "）"
        template.remainingSeconds = millisUntilFinished

    }
}
