/*
 * Launch screen that gates startup on privacy-policy consent and then picks the next screen. If
 * consent is already stored, onCreate queues core setup through runDelayed and runs the SDK
 * fetches itself; if not, the policy dialog appears, and accepting it in that dialog or the exit
 * dialog runs initAndLogin. Either path opens login when no user is stored and otherwise starts
 * WelcomeViewModel.autoLogin. observeAutoLogin turns the result code into one route: account
 * deletion, phone binding, basic-info setup, a real-name prompt, home after configsAnswered,
 * logout, or home with the task cleared.
 */
package com.lannevel.porostwo.business.start

import android.content.Intent
import android.os.Bundle
import app.announce.OfficialAnnounceManager
import com.blankj.utilcode.util.AppUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.analytics.AppInitializer
import com.lannevel.poros.analytics.LogAnalyticsManager
import com.lannevel.poros.databinding.ActivityWelcomeBinding
import com.lannevel.poros.ui.activity.debug.NetworkDebugActivity
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DeviceInfoUtil
import com.lannevel.poros.utils.GlobalConfigInitializer
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.business.login.register.NewerRegisterActivity
import com.lannevel.porostwo.business.normalgamerelease.NormalGameRuntimePreloader
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.start.dialog.PrivacyPolicyDialog
import com.lannevel.porostwo.business.start.dialog.PrivacyPolicyExitAppDialog
import com.lannevel.porostwo.business.start.viewmodel.WelcomeViewModel
import com.lannevel.porostwo.utils.AnnounceConfigManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed
import com.lannevel.porostwo.business.main.notification.GTNotification

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    /**
     * Created on first access; checkPrivacyPolicy and observeAutoLogin both reach it during
     * onCreate.
     */
    private val viewModel: WelcomeViewModel by lazy {
        getActivityViewModel(WelcomeViewModel::class.java)
    }

    // 首次启动 隐私政策弹框
    private val policyDialog: PrivacyPolicyDialog by lazy {
        // Only built when consent is missing, so returning users never create these dialogs.
        PrivacyPolicyDialog(this).apply {
            // 用户同意协议
            setAcceptCallback {
                initAndLogin()
            }
            // 用户不同意协议，弹框提示退出app
            setCancelCallback {
                exitAppDialog.showPopupWindow()
            }
        }
    }

    /**
     * A second prompt: accepting here still goes through initAndLogin, and declining exits the
     * app.
     */
    private val exitAppDialog: PrivacyPolicyExitAppDialog by lazy {
        PrivacyPolicyExitAppDialog(this).apply {
            // 用户同意协议
            setAcceptCallback {
                initAndLogin()
            }
            // 直接退出app
            setCancelCallback {
                AppUtils.exitApp()
            }
        }
    }

    override fun needTransparent() = true

    override fun isLightMode() = true

    override fun getPageId() = "welcome"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 被带到前台时不再重复启动
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        window.setBackgroundDrawableResource(R.drawable.start_splash_background)
        // initCoreOnce runs here when the policy is already accepted; otherwise initAndLogin runs it
        // after acceptance through the dialog.
        if (AppConfigManager.isPrivacyPolicyAccepted()) {
            runDelayed {
                initCoreOnce()
            }
        }
        // 隐私政策
        checkPrivacyPolicy()
        // LiveData delivers to an owner only once it is started, so registering after
        // checkPrivacyPolicy has started autoLogin still receives that result.
        observeAutoLogin()

        // Logs a stored user whose device UUID still holds the "device_id_not_init" value.
        if (AccountUtil.getUserInfo() != null
            && GlobalConfig.getInstance().getDeviceUuid() == "device_id_not_init"
        ) {
            LogAnalyticsManager.logDeviceIdState("WelcomeActivity")
        }
        // Without consent this is skipped, and initAndLogin calls initSdks later, so each launch
        // runs it on one path only.
        if (AppConfigManager.isPrivacyPolicyAccepted()) {
            initSdks()
        }
    }

    /**
     * With consent, a missing stored user goes to login; otherwise autoLogin starts, and
     * observeAutoLogin handles its result.
     */
    private fun checkPrivacyPolicy() {
        // 是否已经同意了隐私政策
        if (!AppConfigManager.isPrivacyPolicyAccepted()) {
            // 用户没有同意，弹框提示隐私政策
            policyDialog.showPopupWindow()
        } else {
            // 用户同意了隐私政策，直接进行登录
            if (AccountUtil.getUserInfo() == null) {
                goToLogin()
            } else {
                viewModel.autoLogin()
            }
        }
    }

    /**
     * 同意隐私政策后启动。这里先初始化 SDK，再进入登录或首页。
     */
    private fun initAndLogin() {
        // This covers the no-consent launch, where onCreate never queued initCoreOnce; it runs
        // before init2, the preload and the SDK fetches.
        initCoreOnce()
        AppInitializer.init2()

        NormalGameRuntimePreloader.preload(applicationContext)
        // 初始化 SDK
        initSdks()
        // 进行自动登录
        if (AccountUtil.getUserInfo() == null) {
            goToLogin()
        } else {
            viewModel.autoLogin()
        }
    }

    /**
     * 初始化核心服务
     */
    private fun initCoreOnce() {
        GlobalConfigInitializer.initGlobalConfigMode(applicationContext, true)
        // putAll overwrites existing keys, so a repeated call replaces the device parameters
        // instead of adding copies.
        EventTracker.commonParams.putAll(DeviceInfoUtil.getDeviceParams())
    }

    /**
     * 初始化各 SDK
     */
    private fun initSdks() {
        // 使用 Application 上的 appEventLogger
        PorosApplication.AppEventLogger.logAppStart(
            System.currentTimeMillis(),
            getPageId()
        )

        AppConfigManager.fetchCheckUpdate()
        AppConfigManager.fetchPrivilegeProducts()
        AppConfigManager.fetchAmountList()
        AnnounceConfigManager.fetchConfig()
        // Only a stored user gets the official announcement config; the general announce config is
        // fetched for everyone.
        if (AccountUtil.getUserInfo() != null) {
            OfficialAnnounceManager.fetchConfig()
        }
        viewModel.fetchAppConfig()

        // 后台开启网络调试
        NetworkDebugActivity.init(PorosApplication.instance.baseContext)

        UserInfoLoader.refreshUserInfo()
    }

    /**
     * 跳转登录页面
     */
    private fun goToLogin() {
        // The "welcome_userinfo_null" tag is passed on to identify this caller.
        LoginHelper.startLogin(this, "welcome_userinfo_null", true)
    }

    /**
     * 跳转至首页
     */
    private fun navigateNext(clearTask: Boolean) {
        // Analytics setup is queued through runDelayed, so routing to home does not wait for it.
        runDelayed {
            LogAnalyticsManager.initIfLoggedIn()
        }

        // 路由到首页
        val enableReply = GTNotification.isFromNotification(intent)
        AppRouter.routeToHome(
            this,
            initPermissionCheck = true,
            source = "WelcomeActivity",
            deepLinkUri = intent.data,
            pushInfoJson = intent.getStringExtra("push_info"),
            enableReply = enableReply,
            clearTaskFromWelcome = clearTask,
        )
    }

    /**
     * 自动登录监听
     */
    private fun observeAutoLogin() {
        viewModel.userInfoLiveData.observe(this) {
            // autoLoginBean may be null; a null code falls into the else branch and routes home
            // with the task cleared.
            it.let { autoLoginBean ->
                when (autoLoginBean?.code) {
                    0 -> {
                        // The later checks read the user back through AccountUtil.getUserInfo, so
                        // the user is stored first.
                        AccountUtil.setUserInfo(it?.user_info)
                        AccountUtil.saveSmallGiftConfig(it?.newbie_small_gift_config)

                        if (AccountUtil.getUserInfo()?.isDeleting() == true) {
                            // 账号注销中
                            LoginHelper.handleAccountDeleting(this)
                            // This returns only from the observer callback; the deletion handler
                            // decides what happens next.
                            return@observe
                        }

                        // A value of 1 sends the user to login instead of home, even though
                        // auto-login succeeded.
                        if (AccountUtil.getUserInfo()?.needBindLoginPhone == 1) {
                            // 需要绑定手机号，去登录
                            goToLogin()
                            return@observe
                        }

                        if (AccountUtil.getUserInfo()?.need_set_basic_info == true) {
                            // 需要设置基本信息
                            if (AccountUtil.getUserInfo()?.register_flow_test == true) {
                                // register_flow_test chooses between the guide screen and the
                                // register screen; either way this screen then finishes.
                                startActivity(Intent(this, NewComerGuideActivity::class.java))
                            } else {
                                startActivity(Intent(this, NewerRegisterActivity::class.java))
                            }
                            finish()
                            return@observe
                        }

                        // When a toast exists, the real-name prompt is shown, and neither
                        // navigation nor finish happens in this branch.
                        if (AccountUtil.hasToast()) {
                            AppRouter.showRealNameForce(this, AccountUtil.getUserInfo()?.toast)
                        } else {
                            // 登录成功跳转至首页, once this start's configs have come: the home builds its tabs and the
                            // union tab's design by them (before, the previous start's could pick the other, blank one)
                            viewModel.configsAnswered.observe(this) { navigateNext(false); finish() }
                        }
                    }
                    // Code 2018 clears the session through logoutAndReset with the
                    // "welcome_token_invalid" tag; nothing else runs here.
                    2018 -> {
                        AccountUtil.logoutAndReset(this, "welcome_token_invalid")
                    }
                    else -> {
                        // 登录失败跳转至首页
                        navigateNext(true)
                        // This finishes right after routing, and clearTask true is passed only on
                        // these failure paths; the success path passes false.
                        finish()
                    }
                }
            }
        }
    }
}
