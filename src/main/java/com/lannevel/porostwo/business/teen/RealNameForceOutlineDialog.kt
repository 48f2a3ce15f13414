/*
 * Shows a centered blocking dialog that back presses and outside touches cannot close, with an
 * optional custom message. One button logs the account out and closes the dialog. The other opens
 * a customer chat and leaves the dialog showing. Each showing and each button press is tracked.
 */
package com.lannevel.porostwo.business.teen

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRealNameForceDownlineBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.SobotChatHelper
import com.lannevel.porostwo.widgets.setClickListener

class RealNameForceOutlineDialog(context: Context, private val message: String?) : BaseDialog(context) {
    private lateinit var binding: DialogRealNameForceDownlineBinding

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_real_name_force_downline)
    }

    override fun onShowing() {
        super.onShowing()
        EventTracker.trackExposure("all_adolescent_model_ban_pop_exposure")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is only assigned here, so the click handlers and the message cannot use it
        // before the content view exists.
        binding = DialogRealNameForceDownlineBinding.bind(contentView)
        binding.tvSure.setClickListener(this::onConfirmClick)
        binding.tvCancel.setClickListener(this::onCancelClick)

        // A null or blank message leaves the layout's own text in place.
        if (!message.isNullOrBlank()) {
            binding.tvMessage.text = message
        }
    }

    private fun onCancelClick(view: View) {
        trackClick(cancelClick = true)
        AccountUtil.logoutAndReset(context, "teen_mode_dialog")
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        trackClick(cancelClick = false)
        // There is no dismiss here, so the dialog is still showing when the chat opens.
        SobotChatHelper.openChatWithPartner(context)
    }

    private fun trackClick(cancelClick: Boolean) {
        EventTracker.trackClick("all_adolescent_model_ban_pop_click", mutableMapOf("click_button" to if (cancelClick) "konw" else "customer"))
    }
}
