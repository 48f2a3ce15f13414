/*
 * Shows a centered confirmation dialog whose cancel and submit buttons are wired in onViewCreated.
 * Submit runs the optional callback and then dismisses; cancel only dismisses, so the callback
 * runs only when the user confirms.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWithdrawGiftSubmitBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class WithdrawGiftSubmitDialog(context: Context):BaseDialog(context) {
    private lateinit var binding: DialogWithdrawGiftSubmitBinding
    /**
     * Optional; if nothing is set before the user confirms, submit only closes the dialog.
     */
    private var submitCallback: (() -> Unit)? = null
    init {
        super.setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_withdraw_gift_submit)
    }
    fun setSubmitCallback(callback: (() -> Unit)?) {
        this.submitCallback = callback
    }
    private fun onSubmitClick(view: View) {
        // The callback runs before dismiss, so if it throws, the dialog stays open.
        submitCallback?.invoke()
        dismiss()
    }
    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.binding= DialogWithdrawGiftSubmitBinding.bind(contentView)
        this.binding.tvCancel.setClickListener(callBack = ::onCancelClick)
        this.binding.tvSubmit.setClickListener(callBack = ::onSubmitClick)
    }
}
