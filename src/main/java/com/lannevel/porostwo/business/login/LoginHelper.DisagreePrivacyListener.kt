/*
 * Reacts when the user tries quick login without accepting the privacy terms. With a live tracked
 * activity it shows the agreement dialog. Accepting marks privacy as agreed in the SDK and in the
 * shared agreed flag, shows the progress bar, initialises the device and then clicks the login
 * button again. Without a live activity it only shows a toast naming the app. Either way, a
 * policy_unchecked login failure is tracked and true is returned.
 */
package com.lannevel.porostwo.business.login

import app.analytics.login.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.dialog.UserProtocolAndPrivacyPolicyDialog
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.LoginListener
import kotlin.jvm.internal.Ref

/**
 * 监听拒绝隐私协议的业务逻辑。
 */
class DisagreePrivacyListener(
    private val agreed: Ref.BooleanRef,
    private val context: Context
) : LoginListener {

    /**
     * 显示隐私协议。
     */
    override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val activity = weakActivity?.get()
        if (weakActivity != null && activity != null) {
            UserProtocolAndPrivacyPolicyDialog(activity).apply {
                onAgreeCallback = {
                    agreePrivacyAndRetry(agreed, activity, btnLogin)
                }
                showPopupWindow()
            }
        } else {
            val toastTemplate = context.getString(R.string.en_login_privacy_agree)
            val toastMessage = String.format(toastTemplate, context.getString(org.libpag.R.string.app_name))
            ToastUtils.showShort(toastMessage)
        }
        AnalyticsTracker.trackUserLogin(
            "quick_login",
            "fail",
            "policy_unchecked",
            true,
            "phone"
        )
        return true
    }

    private fun agreePrivacyAndRetry(
        agreed: Ref.BooleanRef,
        activity: Activity,
        button: Button?
    ) {
        QuickLogin.getInstance().setPrivacyState(true)
        // agreed is a shared reference, so the code that built this listener sees the change.
        agreed.element = true
        activity.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
        // The click waits for device setup and is skipped if the activity is no longer valid by
        // then.
        LoginDeviceInitHelper.initDevice(activity) {
            clickLoginIfAvailable(activity, button)
        }
    }

    private fun clickLoginIfAvailable(activity: Activity, button: Button?) {
        if (!LoginHelper.isActivityValid(activity)) return
        button?.performClick()
    }
}
