/*
 * Centered popup that asks the user to confirm account cancellation while assets remain. It
 * reports exposure when the view is created and reports on dismiss whether confirm was chosen.
 * Confirm sets the flag, invokes resultCallback with "confirm" and dismisses; cancel only
 * dismisses, so callers learn of a cancel only because no callback arrives.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCancelAccountConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.widgets.setClickListener as setOnClickCallback

/**
 * 注销账号资产弹窗
 */
class CancelAccountAssetsDialog(context: Context) :
    BaseDialog(context),
    View.OnClickListener
{
    // Set only by confirm and read in onDismiss; it is never reset, so a reused instance reports
    // "yes" on every dismiss after the first confirm.
    private var confirmed = false

    var resultCallback: ((type: String) -> Unit)? = null

    lateinit var mBinding: DialogCancelAccountConfirmBinding

    init {
        setContentView(R.layout.dialog_cancel_account_confirm)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setPopupGravity(Gravity.CENTER)

        mBinding = DialogCancelAccountConfirmBinding.bind(contentView)

        mBinding.tvConfirm.setOnClickCallback(::onConfirmClick)

        mBinding.tvCancel.setOnClickCallback(::onCancelClick)

        // 弹窗曝光事件上报
        EventTracker.trackEvent("all_cancel_account_money_confirm_pop_up")
    }

    override fun onDismiss() {
        super.onDismiss()

        // 关闭弹窗上报
        EventTracker.trackEvent("all_cancel_account_money_confirm_click",
            mutableMapOf("click_button" to if (confirmed) "yes" else "no"))
    }

    override fun onClick(v: View?) {

    }

    private fun onConfirmClick(view: View) {
        confirmed = true
        // Invoked before dismiss, so the callback runs before the "yes" click event is reported.
        resultCallback?.invoke("confirm")
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
