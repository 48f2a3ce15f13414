/*
 * Offers a centered two-button prompt. Confirm dismisses the dialog, sends the user into quick
 * matching through AppRouter and reports the click as continue. Cancel dismisses and reports
 * cancel. Neither button takes a callback, so the dialog holds no link to its caller's state.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.databinding.DialogQuickMatchContinueFindBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import app.analytics3.Match1v1Analytics

/**
 * 继续寻找弹窗。
 */
class ContinueFindDialog(context: Context) : BaseBindingDialog<DialogQuickMatchContinueFindBinding>(context) {

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
    }

    override fun shouldDisableFocus(): Boolean = true

    override fun onShowing() {
        super.onShowing()
        binding.tvConfirm.setDebouncedClick {
            dismiss()
            AppRouter.routeToQuickMatch()
            Match1v1Analytics.reportLiveRoomPopupClick("continue")
        }
        binding.tvCancel.setDebouncedClick {
            dismiss()
            Match1v1Analytics.reportLiveRoomPopupClick("cancel")
        }
    }
}
