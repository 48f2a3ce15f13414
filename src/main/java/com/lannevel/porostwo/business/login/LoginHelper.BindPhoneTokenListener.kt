/*
 * Drives the bind-phone step after the quick-login SDK returns a token. QuickLoginTokenGuard
 * screens each token: one already being submitted is dropped, and an already-used one only retries
 * the guard's login start. A fresh token is sent with the phone to LoginViewModel.bindPhone. Each
 * result that touches views or toasts is moved to the UI thread, where the guard's states are
 * closed and LoginHelper.finishBindFlow or resetLoginUi ends the flow. Token errors show a toast,
 * hide the progress bar on the tracked activity and then run the caller's callback.
 */
package com.lannevel.porostwo.business.login

import app.analytics.login.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.UserAccountBindPhoneInfo
import com.lannevel.porostwo.business.login.viewmodel.LoginViewModel
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import app.cloud.log.Reporter
import app.identity.AnalyticsTracker as BindPhoneTracker
import app.media.utils.AppUtils

class BindPhoneTokenListener(
    private val phone: String,
    private val source: String,
    private val context: Context,
    private val callback: () -> Unit
) : QuickLoginTokenListener {

    /**
     * Cancelling resets the login UI via LoginHelper rather than reporting a failure.
     */
    override fun onCancelGetToken() {
        Reporter.log("LoginManager onCancelGetToken", true)
        ThreadUtils.runOnUiThread {
            resetLoginFlow()
        }
    }

    override fun onGetMobileNumberError(ydToken: String?, code: Int, msg: String?) {
        super.onGetMobileNumberError(ydToken, code, msg)
        Reporter.log("LoginManager onGetMobileNumberError token:$ydToken,code:$code,msg:$msg", true)
    }

    override fun onGetTokenError(token: String?, code: Int, msg: String?) {
        Reporter.log("LoginManager onGetTokenError token:$token,code:$code,msg:$msg", true)
        ThreadUtils.runOnUiThread {
            onTokenErrorCallback(callback)
        }
    }

    override fun onGetTokenSuccess(token: String, accessCode: String) {
        Reporter.log("LoginManager onGetTokenSuccess token:$token", true)
        when (QuickLoginTokenGuard.checkToken(token)) {
            QuickLoginTokenGuard.Check.SUBMITTING -> return
            QuickLoginTokenGuard.Check.USED -> {
                // tryBeginLogin runs on the calling thread before posting, so its result is fixed
                // when the UI step reads it.
                val ready = QuickLoginTokenGuard.tryBeginLogin()
                ThreadUtils.runOnUiThread {
                    handleBindTokenState(ready)
                }
            }
            QuickLoginTokenGuard.Check.OK -> {
                // A new LoginViewModel is created for each token, and handleBindPhoneInfo re-posts
                // its callback to the UI thread.
                LoginViewModel().bindPhone(token, accessCode, phone) {
                    handleBindPhoneInfo(source, context, it)
                }
            }
        }
    }

    private fun handleBindPhoneInfo(
        source: String,
        context: Context,
        info: UserAccountBindPhoneInfo
    ) {
        ThreadUtils.runOnUiThread {
            handleBindPhoneResult(info, source, context)
        }
    }

    private fun resetLoginFlow() {
        LoginHelper.resetLoginUi()
    }

    private fun onTokenErrorCallback(callback: () -> Unit) {
        ToastUtils.showShort(R.string.login_fail)
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val activity = weakActivity?.get()
        activity?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        callback.invoke()
    }

    private fun handleBindTokenState(ready: Boolean) {
        // When the guard refuses a new attempt, the login state is ended here; finishBindFlow
        // receives the same flag either way.
        if (!ready) {
            ToastUtils.showShort(R.string.login_fail)
            QuickLoginTokenGuard.endLogin()
        }
        LoginHelper.finishBindFlow(ready, true)
    }

    private fun handleBindPhoneResult(
        info: UserAccountBindPhoneInfo,
        source: String,
        context: Context
    ) {
        // The submit state is closed before any branch, so every server result releases it.
        QuickLoginTokenGuard.endSubmit()
        BindPhoneTracker.trackBindPhoneClick("bind")
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val activity = weakActivity?.get()
        activity?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        if (!info.successful()) {
            // tryBeginLogin is called only when the code is 20701, because && stops early; if it
            // then returns false, the generic failure path below runs.
            if (info.code == 20701 && QuickLoginTokenGuard.tryBeginLogin()) {
                LoginHelper.finishBindFlow(true, true)
            } else {
                ToastUtils.showShort(info.msg)
                QuickLoginTokenGuard.endLogin()
                LoginHelper.finishBindFlow(false, true)
            }
            return
        }
        ToastUtils.showShort(R.string.bind_phone_success)
        // For these two sources, context must be an Activity, since the cast is unchecked.
        if (source == "welcome" || source == "login") {
            LoginHelper.navigateAfterWelcome(context as Activity)
        }
        AppUtils.getAppViewModel().phoneBindSuccess.postValue(true)
        AccountUtil.refreshUserInfo()
        // The reward text is posted only when it holds non-blank characters.
        if (!info.coinRewardDesc.isNullOrBlank()) {
            AppUtils.getAppViewModel().bindPhoneSuccess.postValue(info.coinRewardDesc)
        }
        AnalyticsTracker.trackPhoneBindSuccess(source)
        LoginHelper.resetLoginUi()
    }
}
