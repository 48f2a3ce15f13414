/*
 * Handles a repeated phone-number prefetch, switching both outcomes to the UI thread. Either way
 * the progress bar on the tracked activity is hidden. When retry is set, success clicks the login
 * button again with QuickLoginTokenGuard.ready set, and failure shows a toast and ends the guard's
 * login state.
 */
package com.lannevel.porostwo.business.login

import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.R
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener

class PrefetchRefreshListener(
    private val retry: Boolean,
    private val manual: Boolean
) : QuickLoginPreMobileListener {

    override fun onGetMobileNumberError(token: String?, msg: String?) {
        LoginHelper.logMessage("QuickLogin refresh prefetchMobileNumber onGetMobileNumberError: msg=$msg")
        ThreadUtils.runOnUiThread {
            onPrefetchErrorUi(retry, manual)
        }
    }

    override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
        ThreadUtils.runOnUiThread {
            onPrefetchSuccessUi(retry, manual)
        }
    }

    private fun onPrefetchSuccessUi(retry: Boolean, manual: Boolean) {
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val activity = weakActivity?.get()
        if (weakActivity != null) {
            if (activity != null) {
                activity.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
                if (retry) {
                    // ready becomes true only for an automatic retry; for example, manual=true
                    // stores false before the click.
                    QuickLoginTokenGuard.ready = !manual
                    val loginButton = activity.findViewById<Button?>(R.id.btn_login)
                    val clicked = loginButton?.performClick() == true
                    // performClick returns false when no click listener is attached, and a missing
                    // button counts the same, so ready is reset to false.
                    if (!clicked) {
                        QuickLoginTokenGuard.ready = false
                    }
                }
            }
        }
    }

    private fun onPrefetchErrorUi(retry: Boolean, manual: Boolean) {
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val activity = weakActivity?.get()
        if (weakActivity != null) {
            if (activity != null) {
                activity.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
            }
        }
        if (retry) {
            // A manual retry shows login_fail; an automatic one shows login_token_fail.
            ToastUtils.showShort(if (manual) R.string.login_fail else R.string.login_token_fail)
            QuickLoginTokenGuard.endLogin()
        }
    }
}
