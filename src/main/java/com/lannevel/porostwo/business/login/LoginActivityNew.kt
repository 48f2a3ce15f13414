/*
 * Login screen that gates WeChat, QQ and phone login behind the privacy-policy checkbox. Every
 * entry point goes through handleLoginWithPolicy. An unchecked box opens the agreement dialog and
 * records a failed attempt. A checked box shows loading and runs the login action after device
 * preparation. onCreate wires the views and subscribes to the app-wide events that close the page
 * or hide its loading. It also starts device-init analytics and prewarming, and activity results
 * are forwarded to the third-party login view.
 */
package com.lannevel.porostwo.business.login

import android.content.Intent
import android.os.Bundle
import app.analytics.login.AnalyticsTracker
import app.media.utils.AppUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityNewLoginBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.UserProtocolAndPrivacyPolicyDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener as singleClick

class LoginActivityNew : BaseActivity<ActivityNewLoginBinding>() {

    /**
     * Built on first access, which happens only when an attempt finds the box unchecked.
     */
    private val dialog by AppUtils.lazyNone {
        UserProtocolAndPrivacyPolicyDialog(this)
    }
    override fun isLightMode(): Boolean = true
    override fun needTransparent(): Boolean = true

    override fun getPageId(): String = "login" //页面Id

    /** 订阅登录成功事件，finish */
    private fun observeFinishEvent() {
        AppUtils.getAppViewModel()
            .getLoginFinishEvent()
            .observe(this) {
                finish()
            }
    }

    /**
     * Returns false when the policy box is unchecked. It shows the agreement dialog and tracks a
     * "policy_unchecked" failure, and callback2 then runs only if the user agrees. When the box is
     * checked, callback2 waits for LoginDeviceInitHelper.prepareDevice.
     */
    private fun handleLoginWithPolicy(loginWay: String, callback2: (() -> Unit)?): Boolean {
        if (!getMBinding().protocolView.isPrivacyChecked()) {
            // The agree handler is reassigned on each blocked attempt, so the callback2 of the
            // latest attempt is the one handed to the checkbox.
            dialog.onAgreeCallback = {
                showLoading(false)
                getMBinding().protocolView.setPrivacyChecked(true, callback2)
            }
            dialog.showPopupWindow()
            AnalyticsTracker.trackUserLogin(loginWay, "fail", "policy_unchecked", true, "phone")
            return false
        }
        showLoading(false)
        LoginDeviceInitHelper.prepareDevice {
            callback2?.invoke()
        }
        return true
    }

    private fun launchPhoneLogin() {
        // When no number was stored, "" is passed on as the phone.
        val lastPhone = MmkvUtil.decodeString("BINDING_MOBILE_PHONE_TEST", "")
        AppRouter.routeToBindPhone(lastPhone, "phone_login", "", 1)
    }

    private fun initView() {
        getMBinding().thirdLoginView.trackPageType = 2
        getMBinding().thirdLoginView.setup()
        // Returns true when the policy check blocked the attempt and false when it passed. In both
        // cases callback2 is left for handleLoginWithPolicy to run. For example, loginType 1 is
        // logged as "webchat" and any other value as "qq".
        getMBinding().thirdLoginView.onPreLoginIntercept = intercept@{ loginType, callback2 ->
            // 1 为微信登录，其余为 QQ 登录
            val loginWay = if (loginType == 1) "webchat" else "qq"
            if (!handleLoginWithPolicy(loginWay, callback2)) {
                return@intercept true
            }
            false
        }
        // The Boolean result is ignored here; launchPhoneLogin runs only through the callback.
        getMBinding().btnLogin.singleClick {
            handleLoginWithPolicy("phone") {
                launchPhoneLogin()
            }
        }

        // Runs on every creation. A missing resultCode defaults to 0 and a missing userId arrives
        // as null before both go to LoginHelper.
        intent?.let {
            LoginHelper.handleLoginResult(
                this,
                it.getIntExtra("resultCode", 0),
                it.getStringExtra("userId")
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the third-party login view after super, so that view can handle the
        // results of the flows it started.
        getMBinding().thirdLoginView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeFinishEvent()
        LoginDeviceInitCoordinator.initAnalytics()
        // Prewarming gets the application instance rather than this activity, together with the
        // stored privacy acceptance state.
        LoginDeviceInitCoordinator.prewarm(
            PorosApplication.instance,
            AppConfigManager.isPrivacyPolicyAccepted()
        )
        AnalyticsTracker.trackPhoneLoginPageExposure()
        AnalyticsTracker.trackLoginRegisterExposure("phone")

        // Loading that handleLoginWithPolicy showed is hidden here when the app-wide hide event
        // fires.
        AppUtils.getAppViewModel().getHideLoadingEvent().observe(this, {
            hideLoading()
        })
    }
}
