/*
 * Shows a centered modal from its own exit-app layout, whose accept and cancel buttons are the
 * only way to close it, because back press and outside touches are disabled. After onViewCreated
 * binds the content view, the buttons are wired. Accept dismisses, marks the privacy policy
 * accepted in AppConfigManager and runs the optional accept callback. Cancel only dismisses and
 * runs the optional cancel callback.
 */
package com.lannevel.porostwo.business.start.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPrivacyPolicyExitAppBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.widgets.setClickListener

class PrivacyPolicyExitAppDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogPrivacyPolicyExitAppBinding

    init {
        setBackPressEnable(false)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_privacy_policy_exit_app)
    }

    private fun setupViews() {
        mBinding.accept.setClickListener {
            onAcceptClick()
        }
        mBinding.cancel.setClickListener {
            onCancelClick()
        }
    }

    private var cancelCallback: (() -> Unit)? = null
    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    private var acceptCallback: (() -> Unit)? = null
    fun setAcceptCallback(callback: (() -> Unit)?) {
        acceptCallback = callback
    }

    /**
     * Unlike PrivacyPolicyDialog, this sets only the acceptance flag, not the button-click flag,
     * and logs nothing.
     */
    private fun onAcceptClick() {
        dismiss()
        AppConfigManager.markPrivacyPolicyAccepted()
        acceptCallback?.invoke()
    }

    private fun onCancelClick() {
        dismiss()
        cancelCallback?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPrivacyPolicyExitAppBinding.bind(contentView)
        setupViews()
    }
}
