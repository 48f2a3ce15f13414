/*
 * Handles the token the quick-login SDK returns for the login screen. QuickLoginTokenGuard screens
 * each successful token, and a fresh one is sent to LoginViewModel.loginByToken. The result, token
 * errors and cancellation are all posted to the UI thread. There the guard's submit and login
 * states are closed, and LoginHelper finishes the flow, shows a failure page or completes login
 * with the returned LoginBean.
 */
package com.lannevel.porostwo.business.login

import app.analytics.login.AnalyticsTracker
import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.LoginBean
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.login.viewmodel.LoginViewModel
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

class LoginTokenListener(
    private val activity: Activity,
    private val source: String,
    private val retry: Boolean
) : QuickLoginTokenListener {

    override fun onCancelGetToken() {
        ThreadUtils.runOnUiThread {
            onCancelLoginFlow()
        }
    }

    override fun onGetTokenError(token: String?, code: Int, msg: String?) {
        ThreadUtils.runOnUiThread {
            handleTokenError(activity, source, retry, token, code, msg)
        }
    }

    override fun onGetTokenSuccess(token: String, accessCode: String) {
        when (QuickLoginTokenGuard.checkToken(token)) {
            // A token already being submitted is ignored, so the same token is not sent twice.
            QuickLoginTokenGuard.Check.SUBMITTING -> return
            QuickLoginTokenGuard.Check.USED -> {
                // A used token skips the server call; the guard decides whether a new attempt may
                // begin.
                val ready = QuickLoginTokenGuard.tryBeginLogin()
                ThreadUtils.runOnUiThread {
                    handleTokenReadyState(ready)
                }
            }
            QuickLoginTokenGuard.Check.OK -> {
                LoginViewModel().loginByToken(token, accessCode) {
                    handleLoginBean(activity, it)
                }
            }
        }
    }

    private fun handleLoginBean(activity: Activity, bean: LoginBean) {
        ThreadUtils.runOnUiThread {
            handleLoginResult(bean, activity)
        }
    }

    private fun onCancelLoginFlow() {
        LoginHelper.resetLoginUi()
        LoginHelper.logMessage("QuickLogin cancel")
    }

    private fun handleTokenError(
        activity: Activity,
        source: String,
        retry: Boolean,
        token: String?,
        code: Int,
        msg: String?
    ) {
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val current = weakActivity?.get()
        // The progress bar is hidden on the tracked activity, while the failure page uses the
        // activity given to this listener.
        current?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        ToastUtils.showShort(R.string.login_token_fail)
        LoginHelper.showLoginFailure(activity, source, retry)
        LoginHelper.resetLoginUi()
        LoginHelper.logMessage("QuickLogin onGetTokenError: token=$token code=$code msg=$msg")
        AnalyticsTracker.trackUserLogin(
            "quick_login",
            "fail",
            "code=$code,msg=$msg",
            pageType = "phone"
        )
    }

    private fun handleTokenReadyState(ready: Boolean) {
        // When the guard refuses, the login state is ended here; finishLoginFlow gets the flag
        // either way.
        if (!ready) {
            ToastUtils.showShort(R.string.login_token_fail)
            QuickLoginTokenGuard.endLogin()
        }
        LoginHelper.finishLoginFlow(ready)
    }

    private fun handleLoginResult(bean: LoginBean, activity: Activity) {
        // The submit state is released first, so every server result, success or not, clears it.
        QuickLoginTokenGuard.endSubmit()
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val current = weakActivity?.get()
        current?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        if (!bean.successful()) {
            // Failure is tracked before branching, with a null message sent as an empty string.
            AnalyticsTracker.trackUserLogin(
                "quick_login",
                "fail",
                bean.msg ?: "",
                failCode = bean.code.toString()
            )
            // tryBeginLogin runs only for code 2016; if it returns false, the toast-and-end path
            // below runs instead.
            if (bean.code == 2016 && QuickLoginTokenGuard.tryBeginLogin()) {
                LoginHelper.finishLoginFlow(true)
            } else {
                ToastUtils.showShort(bean.msg)
                QuickLoginTokenGuard.endLogin()
                LoginHelper.finishLoginFlow(false)
            }
            return
        }
        val weakCurrent = LoginHelper.getCurrentActivityRef()
        // The tracked activity is preferred, and the constructor's activity is the fallback once
        // that reference is cleared.
        val currentActivity = weakCurrent?.get() ?: activity
        LoginHelper.handleLoginSuccess(currentActivity, bean, isNeedLogin = true)
    }
}
