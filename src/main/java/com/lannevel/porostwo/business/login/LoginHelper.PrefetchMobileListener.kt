/*
 * Routes the outcome of a phone-number prefetch on the calling thread: success opens the login
 * screen through LoginHelper.navigateToLogin, and failure logs and shows the login failure. Both
 * use the same activity, source and retry flag.
 */
package com.lannevel.porostwo.business.login

import android.app.Activity
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener

class PrefetchMobileListener(
    private val activity: Activity,
    private val source: String,
    private val retry: Boolean
) : QuickLoginPreMobileListener {

    override fun onGetMobileNumberError(token: String?, msg: String?) {
        LoginHelper.logMessage("QuickLogin prefetchMobileNumber onGetMobileNumberError: msg=$msg")
        LoginHelper.showLoginFailure(activity, source, retry)
    }

    override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
        LoginHelper.navigateToLogin(activity, source, retry)
    }
}
