/*
 * Handles privacy refusal like DisagreePrivacyListener but without retry or tracking: the dialog's
 * agree action only sets the SDK privacy state. When no tracked activity is alive, a toast naming
 * the app is shown instead.
 */
package com.lannevel.porostwo.business.login

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.dialog.UserProtocolAndPrivacyPolicyDialog
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.LoginListener

class DisagreeWithToastListener(
    private val context: Context
) : LoginListener {

    override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
        val weakActivity = LoginHelper.getCurrentActivityRef()
        if (weakActivity != null) {
            val activity = weakActivity.get()
            if (activity != null) {
                UserProtocolAndPrivacyPolicyDialog(activity).apply {
                    onAgreeCallback = {
                        setPrivacyAgreed()
                    }
                    showPopupWindow()
                }
                // The dialog path returns here, so the fallback toast below never shows alongside
                // it; both paths return true.
                return true
            }
        }
        val toastTemplate = context.getString(R.string.en_login_privacy_agree)
        val toastMessage = String.format(toastTemplate, context.getString(org.libpag.R.string.app_name))
        ToastUtils.showShort(toastMessage)
        return true
    }

    private fun setPrivacyAgreed() {
        QuickLogin.getInstance().setPrivacyState(true)
    }
}
