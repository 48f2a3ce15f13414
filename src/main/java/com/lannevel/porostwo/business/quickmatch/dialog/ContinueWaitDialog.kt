/*
 * A centered prompt with three choices. Each choice dismisses the dialog and reports its own click
 * label to Match1v1Analytics. Wait only closes, make CP then runs makeCpCallback, and stop waiting
 * then runs stopWaitingCallback.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.databinding.DialogQuickMatchContinueWaitBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone as setVisible
import app.analytics3.Match1v1Analytics

/**
 * 继续等待匹配弹窗。
 */
class ContinueWaitDialog(
    context: Context,
    private val makeCpCallback: () -> Unit,
    private val stopWaitingCallback: () -> Unit
) : BaseBindingDialog<DialogQuickMatchContinueWaitBinding>(context) {

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
    }

    override fun shouldDisableFocus(): Boolean = true

    override fun onShowing() {
        super.onShowing()
        // The make-CP button is visible only when rounds are enabled. Otherwise the prompt offers
        // just wait and stop waiting.
        binding.tvMakeCp.setVisible(QuickMatchRoundManger.isRoundEnabled())
        binding.tvWait.setDebouncedClick {
            dismiss()
            Match1v1Analytics.report1MinPopupClick("wait")
        }
        binding.tvMakeCp.setDebouncedClick {
            dismiss()
            makeCpCallback.invoke()
            Match1v1Analytics.report1MinPopupClick("to_cp")
        }
        binding.tvStopWaiting.setDebouncedClick {
            dismiss()
            stopWaitingCallback.invoke()
            Match1v1Analytics.report1MinPopupClick("cancel")
        }
        // The exposure event is sent after all three handlers are set, once per onShowing call.
        Match1v1Analytics.report1MinPopupExposure()
    }
}
