/*
 * Shows a centered confirmation dialog for cancelling the account, and replaces its body text when
 * a caller-supplied tip is given. The cancel button closes the dialog. The confirm button passes
 * the stored SMS code to the view model. The result observed from the view model either logs the
 * user out and resets, or shows the returned message, and the dialog closes in both cases.
 * Showing, cancelling and confirming each send a tracking event that carries the verify and money
 * flags as "1" or "0".
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCancelAccountBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.EventTracker
import app.recharge2.RomanticViewModel

class CancelAccountDialog(
    context: Context,
    private val smsCode: String? = null,
    private val tipMessage: String? = null,
    private val hasMoney: Boolean = false,
    private val hasVerify: Boolean = false,
) : BaseDialog(context), View.OnClickListener {
    /**
     * Assigned in onViewCreated, so onClick depends on that having run before the confirm button
     * is tapped.
     */
    lateinit var viewModel: RomanticViewModel
    lateinit var mBinding: DialogCancelAccountBinding

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_view -> {
                dismiss()
                EventTracker.trackEvent(
                    "b_cancel_account_cancellation",
                    mutableMapOf("have_verify" to if (hasVerify) "1" else "0", "have_money" to if (hasMoney) "1" else "0")

                )
            }

            R.id.confirm_view -> {
                viewModel.submitSmsCode(smsCode)
                EventTracker.trackEvent(
                    "b_confirm_account_cancellation",
                    mutableMapOf("have_verify" to if (hasVerify) "1" else "0", "have_money" to if (hasMoney) "1" else "0")
                )

            }
        }

    }

    init {
        setContentView(R.layout.dialog_cancel_account)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = DialogCancelAccountBinding.bind(contentView)
        mBinding.cancelView.setOnClickListener(this)
        mBinding.confirmView.setOnClickListener(this)
        viewModel = createViewModel(RomanticViewModel::class.java)
        // A null or blank tip keeps the layout's default body text.
        if (!tipMessage.isNullOrBlank()) {
            mBinding.tvContent.text = tipMessage
        }
        viewModel.getInviteResult().observe(this) {
            // Code 0 counts as success; any other code shows the result's message instead of
            // logging out.
            if (it.code == 0) {
                AccountUtil.logoutAndReset(context, "cancel_account")
            } else {
                ToastUtils.showShort(it.msg)
            }

            dismiss()
        }
        EventTracker.trackEvent(
            "b_show_account_cancellation",
            mutableMapOf("have_verify" to if (hasVerify) "1" else "0", "have_money" to if (hasMoney) "1" else "0")
        )
    }
}
