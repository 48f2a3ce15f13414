/*
 * Counts down an expiry time once per second and writes the remaining time as HH:MM:SS into the
 * gift dialog's double-card description. When the countdown ends, it hides the double-card block
 * and marks the card invalid on the dialog.
 */
package com.lannevel.porostwo.business.send_gift

import android.os.CountDownTimer
import android.view.View
import java.util.Locale

// 过期倒计时
class ExpiryCountDownTimer(
    private val tip: String?,
    private val sendGiftBottomSheet: PorosSendGiftDialog,
    millis: Long
) : CountDownTimer(millis, 1000L) { // 1秒间隔

    override fun onTick(millisUntilFinished: Long) {
        // Example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01:02:05. Hours are not capped
        // at 24.
        val hours = millisUntilFinished / (1000 * 60 * 60)
        val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (millisUntilFinished % (1000 * 60)) / 1000

        val timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)


        sendGiftBottomSheet.mBinding.run {
            if (tip.isNullOrEmpty()) {
                tvDoubleCardDesc?.text = "$timeText" + "后失效"
            } else {
                tvDoubleCardDesc?.text = "$tip $timeText" + "后失效"
            }
        }
    }

    override fun onFinish() {
        sendGiftBottomSheet.mBinding.run {
            clDoubleCard?.visibility = View.GONE
        }

        sendGiftBottomSheet.isDoubleCardValid = false
    }
}
