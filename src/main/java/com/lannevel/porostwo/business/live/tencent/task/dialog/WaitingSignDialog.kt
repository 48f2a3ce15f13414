/*
 * Shows a centred waiting popup that outside taps cannot close but back presses can. Its cancel
 * button both closes the popup and reports the cancel. The binding is created in onViewCreated,
 * and a click runs from tvCancelSign through onCancelClick to the caller's Callback2.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWithdrawWaitingSignBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

import callback.Callback2

class WaitingSignDialog(
    context: Context,
    private val onCancelCallback: Callback2<Unit>
) : BaseDialog(context) {

    private lateinit var binding: DialogWithdrawWaitingSignBinding

    init {
        setContentView(R.layout.dialog_withdraw_waiting_sign)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWithdrawWaitingSignBinding.bind(contentView)
        binding.tvCancelSign.setClickListener() {
            onCancelClick(it)
        }
    }

    /**
     * Dismisses before invoking the callback, so the callback runs while the dialog is already
     * closing. The clicked view is passed in but not used.
     */
    private fun onCancelClick(it: View) {
        dismiss()
        onCancelCallback.invoke()
    }
}
