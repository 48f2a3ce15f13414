/*
 * Asks the user to agree to or reject a signup request. The dialog is configured without outside
 * or back-press dismissal and consumes back presses, so the user must press a button. show stores
 * the request and callback and refreshes the labels only if the views already exist; on first
 * display onViewCreated binds the buttons and fills the labels instead. Either button dismisses
 * the dialog and reports the request, with true for agree and false for reject.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.zalvenia.PelvoTroSignupRequest
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogZalveNiaPelvoTroSignupConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ZalveNiaPelvoTroSignupConfirmDialog(
    context: Context
) : BaseDialog(context) {

    private var viewBinding: DialogZalveNiaPelvoTroSignupConfirmBinding? = null
    /**
     * Replaced on each show call, so a reused dialog reports the latest request.
     */
    private var pkRequest: PelvoTroSignupRequest? = null
    private var decisionCallback: ((PelvoTroSignupRequest, Boolean) -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_normal_game_room_family_pk_signup_confirm)
    }

    fun show(
        request: PelvoTroSignupRequest,
        onDecision: (PelvoTroSignupRequest, Boolean) -> Unit
    ) {
        pkRequest = request
        decisionCallback = onDecision
        // Before first display the binding is null, and onViewCreated performs the refresh
        // instead.
        if (viewBinding != null) {
            refreshContent()
        }
        showPopupWindow()
    }

    // Back press is consumed so the user has to make a decision
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(contentView: View) {
        val binding = DialogZalveNiaPelvoTroSignupConfirmBinding.bind(contentView)
        viewBinding = binding
        binding.btnReject.setDebouncedClick() {
            notifyDecision(false)
        }
        binding.btnAgree.setDebouncedClick() {
            notifyDecision(true)
        }
        refreshContent()
        super.onViewCreated(contentView)
    }

    private fun refreshContent() {
        val binding = viewBinding ?: return
        val request = pkRequest
        // A missing or blank family name, or a missing sideText, falls back to a fixed label.
        binding.tvFamilyName.text = request?.familyName?.takeIf { it.isNotBlank() } ?: "家族"
        binding.tvApplyText.text = "申请报名 ${request?.sideText ?: "当前"}家族"
    }

    private fun notifyDecision(confirm: Boolean) {
        // With no stored request the click does nothing and the dialog stays open.
        val request = pkRequest ?: return
        dismiss()
        decisionCallback?.invoke(request, confirm)
    }
}
