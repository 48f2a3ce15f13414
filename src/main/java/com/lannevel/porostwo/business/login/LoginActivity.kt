/*
 * Drives the login screen, where an agreement gate and a phone-state permission step come before
 * the QQ or WeChat login. A click runs isChecked, then requestPermission, then parseShareIdOnce,
 * then the third-party call. QQ hands its token straight to LoginViewModel, while WeChat resumes
 * when the application view model posts a code. Results come back through the LiveData observers
 * registered in onCreate. Clipboard text is read once per visible period after app config arrives,
 * and it may switch to a nickname layout or join a room. LoginTracker sends analytics and keeps
 * destroy flags in MMKV so that the next instance can report them.
 */
package com.lannevel.porostwo.business.login

import com.lannevel.porostwo.copyTextToClipboard
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.logger.LoganLogger as DeviceLogger
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.analytics.LogAnalyticsManager
import com.lannevel.poros.databinding.ActivityLoginV2Binding
import com.lannevel.poros.ui.activity.setting.DebugInfoActivity
import com.lannevel.poros.utils.DeviceInfoUtil as DeviceInfoHelper
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import app.media.utils.AppUtils
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.dialog.LoginLoadingDialog
import com.lannevel.porostwo.business.login.viewmodel.LoginViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.router.DeepLinkHandler
import com.lannevel.porostwo.business.router.SchemeUtils
import com.lannevel.porostwo.dialog.UserProtocolAndPrivacyPolicyDialog
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.SafeClickListener
import com.lannevel.porostwo.utils.ShareIdHelper
import com.lannevel.porostwo.utils.EventTracker as TrackPointUtil
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import java.net.URLDecoder
import java.util.UUID
import com.lannevel.logger.Logger
import app.channel.ChannelResolver as ChannelManager
import logging.ZmLog
import statistics.ProStatistics
import app.config2.UrlConfig as PageKeys
import report.PolicyReporter
import onboarding.OnboardingManager
import com.lannevel.porostwo.business.login.LoginHelper as LoginManager
import com.lannevel.porostwo.business.login.LoginHelper.resetLoginFlow

class LoginActivity : BaseActivity<ActivityLoginV2Binding>() {

    private val binding get() = mBinding

    /**
     * The same id is passed to logAppStart each time the window gains focus.
     */
    override fun getPageId(): String = "login"
    
    override fun isSwipeEnabled(): Boolean = true

    /**
     * True unless Build.BRAND matches either checked name, ignoring case; onPrivacyChecked passes
     * it as the third argument of GlobalConfig.init.
     */
    private val isNotHuaweiBrand: Boolean
        get() {
            val brand = Build.BRAND
            return !brand.equals("HUAWEI", ignoreCase = true) && !brand.equals("HONOR", ignoreCase = true)
        }
    /**
     * Resolved lazily from the activity scope, so initObserver in onCreate is where it is first
     * created.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        getActivityViewModel(LoginViewModel::class.java)
    }
    /**
     * Stays empty until parseShareIdOnce fills it; both login requests send whatever it holds at
     * that moment, which is the empty string when parsing was already marked done.
     */
    var shareId: String = ""
        private set

    /**
     * Both are written only by the appConfigSuccess observer; checkClipboard does nothing until
     * configLoaded is true, and nothing at all while inChannelVerify is true.
     */
    private var configLoaded = false
    private var inChannelVerify = false

    private val mLoadingDialog: LoginLoadingDialog by lazy { LoginLoadingDialog(this) }
    private val userProtocolAndPrivacyPolicyDialog: UserProtocolAndPrivacyPolicyDialog by lazy {
        UserProtocolAndPrivacyPolicyDialog(this)
    }

    /**
     * One-shot latch: checkClipboard clears it before reading and onStop sets it again, so the
     * clipboard is read at most once per visible period.
     */
    private var shouldReadClipboard = true
    /**
     * Holds the value of whichever agreement checkbox changed last; the two text toggles flip it
     * and push it into their own checkbox.
     */
    private var privacyChecked = false
    /**
     * Set just before a login request is sent; navigateAfterLogin subtracts it from the current
     * time to flag slow logins.
     */
    private var loginStartTime = 0L

    /**
     * All null until the first showLoginLayoutWithWxNickname call, which uses that state to
     * inflate its stub only once.
     */
    private var wxNickNameWxView: View? = null
    private var wxNickNameQqView: View? = null
    private var wxNickNameText: TextView? = null
    /**
     * Same role for the QQ-nickname stub, filled by showLoginLayoutWithQqNickname.
     */
    private var qqNickNameWxView: View? = null
    private var qqNickNameQqView: View? = null
    private var qqNickNameText: TextView? = null

    /**
     * finish and onBackPressed set these, onCreate resets them, and onDestroy hands them to
     * LoginTracker.recordDestroyState.
     */
    private var finishCalled = false
    private var backPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch is reported here and again after a successful login in the loginSuccessData
        // observer.
        ABConfigManager.loadConfig()
        ABConfigManager.reportLaunch()

        // Observers are attached before the listeners, so login results have a receiver before any
        // button can be clicked.
        initObserver()

        initListener()

        binding.tvNetDebug.visibility = View.GONE

        val fromPage = intent?.getStringExtra("fromPage")
        mLoginViewModel.appendLog("LoginActivityInitLog, fromPage=$fromPage")
        ZmLog.logInfo("LoginPageCreated, opened from : $fromPage")
        Logger.log("Login", "LoginPageCreated, opened from : $fromPage")

        // Posted so that the buttons are laid out first; updateLastLoginHint reads their screen
        // position and width, which are zero before layout.
        binding.root.post { updateLastLoginHint() }

        // Exactly one agreement layout shows: the old one when the pre-config is null or
        // isCheckAgreement is not true, and the new one only when it is true.
        binding.contractLayout.visibility = if (LoginManager.getPreConfig()?.isCheckAgreement != true) View.VISIBLE else View.GONE
        binding.contractLayoutNew.visibility = if (LoginManager.getPreConfig()?.isCheckAgreement == true) View.VISIBLE else View.GONE

        binding.vvFindId.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Builds for example {device_id:A,imei:B,oaid:C} from GlobalConfig and copies it
                // to the clipboard with a toast text.
                val infoMap = StringBuilder(128).apply {
                    append("{").append("device_id:").append(GlobalConfig.getInstance().deviceId).append(",")
                    append("imei:").append(GlobalConfig.getInstance().imei).append(",")
                    append("oaid:").append(GlobalConfig.getInstance().resolveOaid(this@LoginActivity))
                    append("}")
                }
                view.copyTextToClipboard(infoMap.toString(), "用户信息已经复制到粘贴版")
            }
        })
        PolicyReporter.reportPageOpen("normal")

        // Reset before reportCacheInfo, which reports the flags that the previous instance's
        // onDestroy persisted.
        finishCalled = false
        backPressed = false
        LoginTracker.reportCacheInfo()
    }

    /**
     * Lets onDestroy tell an explicit finish apart from other ways the activity is destroyed.
     */
    override fun finish() {
        finishCalled = true
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the QQ listener is cleared, the two end-of-life flags are persisted and reported.
        ThirdPartyLoginUtil.clearQQListener()
        LoginTracker.recordDestroyState(finishCalled, backPressed)
    }

    override fun onBackPressed() {
        backPressed = true
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also forwarded to ThirdPartyLoginUtil with its request and
        // result codes.
        ThirdPartyLoginUtil.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        // Re-arms the clipboard latch so the next return to this page reads again, and resets
        // LoginHelper's login flow.
        shouldReadClipboard = true
        resetLoginFlow()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on both focus gain and loss; checkClipboard returns early without focus, because
        // Android 10 and later lets only the focused app read the clipboard.
        checkClipboard()
        if (hasFocus) {
            PorosApplication.AppEventLogger.logAppStart(System.currentTimeMillis(), getPageId())
        }
    }

    /**
     * Posts to the UI thread so callers on any thread can close the loading dialog and reset the
     * login flow.
     */
    private fun dismissLoadingOnUi() {
        runOnUiThread {
            mLoadingDialog.dismiss(false)
            resetLoginFlow()
        }
    }

    /**
     * Used right before leaving the page, so no second login can start while finish is pending.
     */
    private fun disableLoginButtonsOnUi() {
        runOnUiThread {
            binding.btnQq.isEnabled = false
            binding.btnWechat.isEnabled = false
        }
    }

    private fun onPrivacyChecked(isChecked: Boolean) {
        // Device init runs only on a check; unchecking changes nothing here, and re-checking runs
        // GlobalConfig.init again.
        if (isChecked) {
            LoginTracker.reportDeviceNotInit("PrivacyPolicyChecked")
            GlobalConfig.getInstance().init(PorosApplication.instance, Utils.getApp().packageName, isNotHuaweiBrand)
            LoginDeviceInitCoordinator.initAnalytics()
        }
    }

    private fun initListener() {
        // isChecked reads the checkboxes themselves, not privacyChecked, so this field only feeds
        // the text toggles below.
        binding.cbPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            onPrivacyChecked(isChecked)
            privacyChecked = isChecked
        }
        binding.cbPrivacyPolicyNew.setOnCheckedChangeListener { _, isChecked ->
            onPrivacyChecked(isChecked)
            privacyChecked = isChecked
        }
        binding.readTv.setOnClickListener {
            // Setting the checkbox fires its listener, which runs onPrivacyChecked and writes the
            // same value back to privacyChecked.
            privacyChecked = !privacyChecked
            binding.cbPrivacyPolicy.isChecked = privacyChecked
        }
        binding.readNewTv.setOnClickListener {
            privacyChecked = !privacyChecked
            binding.cbPrivacyPolicyNew.isChecked = privacyChecked
        }
        binding.btnQq.setOnSafeClickListener {
            ZmLog.logInfo("loginButton: loginByQq click")
            isChecked("qq") {
                requestPermission {
                    parseShareIdOnce()
                    LoginTracker.reportOaidResult()
                    // The SDK callback starts the timer, shows the loading dialog and sends openId
                    // and accessToken with shareId; handleClickQqLogin repeats this chain for the
                    // nickname layouts.
                    ThirdPartyLoginUtil.loginWithQQ(this) { accessToken, openId ->
                        loginStartTime = System.currentTimeMillis()
                        mLoadingDialog.showPopupWindow()
                        mLoginViewModel.loginWithQq(openId, accessToken, shareId)
                    }
                }
            }
        }
        binding.btnWechat.setOnSafeClickListener {
            ZmLog.logInfo("loginButton: loginByWechat click")
            isChecked("webchat") {
                requestPermission {
                    parseShareIdOnce()
                    // The WeChat path stops here; the request itself is sent when a code reaches
                    // loginWebChatCode in initObserver.
                    ThirdPartyLoginUtil.loginWithWeChat()
                }
            }
        }

        // Old and new agreement layouts each have their own links to the same pages; only the new
        // one adds the code-of-conduct page.
        binding.tvPrivacyPolicy.setDebouncedClickListener {
            AppRouter.routeToWebView(
                PageKeys.USER_CONCEAL,
                getString(R.string.user_conceal)
            )
        }
        binding.tvUserProtocol.setDebouncedClickListener {
            AppRouter.routeToWebView(
                PageKeys.USER_AGREEMENT,
                getString(R.string.user_agreement)
            )
        }
        binding.tvPrivacyPolicyNew.setDebouncedClickListener {
            AppRouter.routeToWebView(
                PageKeys.USER_CONCEAL,
                getString(R.string.user_conceal)
            )
        }
        binding.tvUserProtocolNew.setDebouncedClickListener {
            AppRouter.routeToWebView(
                PageKeys.USER_AGREEMENT,
                getString(R.string.user_agreement)
            )
        }
        binding.tvUserCodeOfConductNew.setDebouncedClickListener {
            AppRouter.routeToWebView(
                PageKeys.USER_CODE_OF_CONDUCT,
                getString(R.string.user_code_of_conduct)
            )
        }
        binding.tvNetDebug.setDebouncedClickListener {
            startActivity(Intent(this, DebugInfoActivity::class.java))
        }
    }

    /**
     * Only the first call inflates the ViewStub and wires both buttons; every call sets the
     * nickname text, shows this layout and hides the common layout, the QQ-nickname layout and the
     * last-login hint.
     */
    private fun showLoginLayoutWithWxNickname(wxNickName: String) {
        if (wxNickNameWxView == null && wxNickNameQqView == null && wxNickNameText == null) {
            val inflated = binding.loginWithWxNickName.inflate()
            val wxView = inflated.findViewById<View>(R.id.layout_login_wx)
            val qqView = inflated.findViewById<View>(R.id.layout_login_qq)
            wxNickNameWxView = wxView
            wxNickNameQqView = qqView
            wxNickNameText = inflated.findViewById(R.id.tv_login)
            wxView.setDebouncedClickListener {
                handleClickWxLogin()
            }
            qqView.setDebouncedClickListener {
                handleClickQqLogin()
            }
        }
        wxNickNameText?.text = getString(R.string.wx_nick_login, wxNickName)
        binding.commonLoginLayout.visibility = View.GONE
        binding.loginWithQqNickName.visibility = View.GONE
        binding.loginWithWxNickName.visibility = View.VISIBLE
        binding.lastLoginIv.visibility = View.GONE
    }

    /**
     * Mirrors the wx variant with the QQ stub; its text uses the wx_nick_login resource with the
     * QQ nickname as argument.
     */
    private fun showLoginLayoutWithQqNickname(qqNickName: String) {
        if (qqNickNameQqView == null && qqNickNameWxView == null && qqNickNameText == null) {
            val inflated = binding.loginWithQqNickName.inflate()
            val qqView = inflated.findViewById<View>(R.id.layout_qq_login_qq)
            val wxView = inflated.findViewById<View>(R.id.layout_qq_login_wx)
            qqNickNameQqView = qqView
            qqNickNameWxView = wxView
            qqNickNameText = inflated.findViewById(R.id.tv_qq_login)
            wxView.setDebouncedClickListener {
                handleClickWxLogin()
            }
            qqView.setDebouncedClickListener {
                handleClickQqLogin()
            }
        }
        qqNickNameText?.text = getString(R.string.wx_nick_login, qqNickName)
        binding.commonLoginLayout.visibility = View.GONE
        binding.loginWithWxNickName.visibility = View.GONE
        binding.loginWithQqNickName.visibility = View.VISIBLE
        binding.lastLoginIv.visibility = View.GONE
    }

    /**
     * Shared by both nickname layouts, and the same chain as the btnWechat listener.
     */
    private fun handleClickWxLogin() {
        ZmLog.logInfo("loginButton: loginByWechat click")
        isChecked("webchat") {
            requestPermission {
                parseShareIdOnce()
                ThirdPartyLoginUtil.loginWithWeChat()
            }
        }
    }

    /**
     * Shared by both nickname layouts, and the same chain as the btnQq listener, including the
     * timer and the loading dialog.
     */
    private fun handleClickQqLogin() {
        ZmLog.logInfo("loginButton: loginByQq click")
        isChecked("qq") {
            requestPermission {
                parseShareIdOnce()
                LoginTracker.reportOaidResult()
                ThirdPartyLoginUtil.loginWithQQ(this) { accessToken, openId ->
                    loginStartTime = System.currentTimeMillis()
                    mLoadingDialog.showPopupWindow()
                    mLoginViewModel.loginWithQq(openId, accessToken, shareId)
                }
            }
        }
    }

    /**
     * Passes when either checkbox is ticked and runs onAgree at once. Otherwise, with
     * isCheckAgreement true it shows the agreement dialog; agreeing ticks the new checkbox, which
     * triggers device init, and then resumes onAgree. Without that flag it only shows a toast.
     * Each refusal reports fail with reason policy_unchecked.
     */
    private fun isChecked(thirdParty: String, onAgree: (() -> Unit)?): Boolean {
        if (!binding.cbPrivacyPolicy.isChecked && !binding.cbPrivacyPolicyNew.isChecked) {
            val policyConfigValue = LoginManager.getPreConfig()?.isCheckAgreement == true
            if (policyConfigValue) {
                // Replaced on every refusal, so agreeing runs only the action of the most recent
                // click.
                userProtocolAndPrivacyPolicyDialog.onAgreeCallback = {
                    binding.cbPrivacyPolicyNew.isChecked = true
                    onAgree?.invoke()
                }
                userProtocolAndPrivacyPolicyDialog.showPopupWindow()
            } else {
                ToastUtils.showShort(
                    "请先同意隐私安全和${getString(org.libpag.R.string.app_name)}协议"
                )
            }
            PolicyReporter.reportPolicyResult(thirdParty, "fail", "policy_unchecked", policyConfigValue, "normal")
            return false
        } else {
            onAgree?.invoke()
            return true
        }
    }

    /**
     * onNext receives whether READ_PHONE_STATE was granted. A stored earlier rejection or the
     * huawei channel skips the request and continues with false. A fresh denial is stored, so
     * later clicks take that skip path. onPermissionGranted runs on every path.
     */
    private fun requestPermission(onNext: (Boolean) -> Unit) {
        val isHuawei = TextUtils.equals(ChannelManager.getChannel(PorosApplication.instance), "huawei")
        if (MMKVUtil.decodeBool("phone_permission_reject", false) || isHuawei) {
            onPermissionGranted(false)
            OnboardingManager.getInstance().reset()
            onNext(false)
            return
        }
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
        PermissionHelper.requestFromActivity(this, permissions) { isGranted ->
            if (isGranted) {
                GlobalConfig.getInstance().initImei(this)
                OnboardingManager.getInstance().reset()
            } else {
                MMKVUtil.encode("phone_permission_reject", true)
            }
            onPermissionGranted(isGranted)
            onNext(isGranted)
        }
    }

    // Reads invite parameters from the clipboard once the app config has arrived
    private fun checkClipboard() {
        // The latch is cleared only after every guard passes, so an attempt blocked by missing
        // config or focus is retried on the next focus change or config arrival.
        if (!shouldReadClipboard || !configLoaded) return
        if (inChannelVerify) return
        if (!hasWindowFocus()) return
        shouldReadClipboard = false
        try {
            // Only the first clip item is read; a missing service or an empty clip leaves nothing
            // to parse, and exceptions are logged, not thrown.
            val manager : ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val primaryClip = manager?.primaryClip
            if ((primaryClip?.itemCount ?: 0) > 0) {
                val text = primaryClip?.getItemAt(0)?.text
                parseAndSaveParams(text?.toString(), manager)
            }
        } catch (e: Exception) {
            ZmLog.logInfo("get CLIPBOARD_SERVICE exception:" + e.message)
        }
    }

    private fun parseAndSaveParams(data: String?, clipboardManager: ClipboardManager?) {
        if (data.isNullOrEmpty()) return
        // URLDecoder also turns '+' into spaces; on failure the text becomes an empty string,
        // which parses to a URI with no query parameters.
        val dataDecode = try {
            URLDecoder.decode(data, "UTF-8")
        } catch (e: Exception) {
            ZmLog.logInfo("parseAndSaveParams error:" + e.message)
            null
        }
        ZmLog.logInfo("parseAndSaveParams success:$dataDecode")
        val uri = Uri.parse(dataDecode ?: "")
        // Opaque text such as mailto:a returns here, before the clipboard is touched.
        if (uri.isOpaque) return
        var roomType = uri.getQueryParameter("room_type")
        var roomId = uri.getQueryParameter("room_id")
        var imRoomId = uri.getQueryParameter("im_room_id")
        val wxNickName = uri.getQueryParameter("wx_nick_name")
        val qqNickName = uri.getQueryParameter("qq_nick_name")
        // Cleared before the parameters are acted on, so the next read does not find the same text
        // again.
        DeepLinkHandler.clearClipboard(clipboardManager)
        DeepLinkHandler.setClipboardHandled(false)
        // A wx nickname wins when both are present. For example
        // ?room_type=1&room_id=9&wx_nick_name=Ann shows the wx layout with Ann and also joins room
        // 9 of type 1, with im_room_id left null.
        if (!(wxNickName.isNullOrEmpty())) {
            showLoginLayoutWithWxNickname(wxNickName)
        } else if (!(qqNickName.isNullOrEmpty())) {
            showLoginLayoutWithQqNickname(qqNickName)
        }
        if (!roomType.isNullOrEmpty() && !roomId.isNullOrEmpty()) {
            DeepLinkHandler.joinRoom(roomType, roomId, imRoomId)
        }
    }

    private fun initObserver() {
        // The WeChat request is sent only when the application-scoped view model delivers an auth
        // code.
        PorosApplication.instance.getViewModel(ApplicationViewModel::class.java).loginWebChatCode.observe(
            this
        ) { code ->
            loginStartTime = System.currentTimeMillis()
            mLoadingDialog.showPopupWindow()
            mLoginViewModel.loginWithWechat(code, shareId)
        }

        // Success stores the provider for the last-login hint, storing WECHAT_LOGIN for anything
        // other than qq. A deleting account is handed to LoginHelper. Otherwise navigation waits
        // for ABConfig init, and the AV kit wait only logs a time.
        mLoginViewModel.loginSuccessData.observe(this) { loginBean ->
            MMKVUtil.encode(
                "LAST_LOGIN",
                if (loginBean.third_party == "qq") "QQ_LOGIN" else "WECHAT_LOGIN"
            )
            // Measures the IM and config waits, separately from loginStartTime.
            val startTime = System.currentTimeMillis()
            UserUtils.refreshUserInfo(UserInfoSource.LoginSuccess) {
                val user = UserUtils.getUserInfo()
                if (user != null && user.isDeleting()) {
                    dismissLoadingOnUi()
                    LoginManager.handleAccountDeleting(this)
                } else {
                    AvKitManager.runWhenReady {
                        mLoginViewModel.appendLog("im login time: ${System.currentTimeMillis() - startTime}")
                    }
                    ABConfigManager.runAfterInit {
                        mLoginViewModel.appendLog("im login and app_config interface time: ${System.currentTimeMillis() - startTime}")
                        navigateAfterLogin()
                    }
                    ABConfigManager.reportLaunch()
                }
            }
            // These run from the observer itself, not from the refreshUserInfo callback.
            ABConfigManager.onImLoginSuccess()
            LoginTracker.reportLoginResult(loginBean.third_party, "success")
        }

        mLoginViewModel.loginFailData.observe(this) { failEvent ->
            mLoadingDialog.dismiss()
            val code = failEvent.code
            LoginManager.handleVerifyCodeError(this@LoginActivity, code, failEvent.userInfo?.user_info?.user_id, failEvent.msg)
            LoginTracker.reportLoginResult(failEvent.third_party, "fail", failEvent.code, "porosServer: ${failEvent.msg}")
        }

        getApplicationViewModel().appConfigSuccess.observe(this) { config ->
            configLoaded = true
            inChannelVerify = config.isInChannelVerify
            checkClipboard()
        }

        // An invalid token or a failed user-info fetch only closes the loading dialog.
        AppUtils.getAppViewModel().tokenInvalidFlag.observe(this) {
            dismissLoadingOnUi()
        }

        AppUtils.getAppViewModel().getUserInfoFailedEvent().observe(this) {
            dismissLoadingOnUi()
        }
    }

    /**
     * The flag goes to GlobalConfig.init as its third argument: false from the skip path,
     * otherwise the grant result. Each stage sends its own reportDeviceNotInit tag.
     */
    private fun onPermissionGranted(isReporting: Boolean) {
        LoginTracker.reportDeviceNotInit("PermissionGranted")
        GlobalConfig.getInstance().init(PorosApplication.context, Utils.getApp().packageName, isReporting)
        LoginDeviceInitCoordinator.initAnalytics()
        LoginTracker.reportDeviceNotInit("PermissionGlobalConfigInit")
        DeviceInfoHelper.reportDeviceInfo()
        LoginTracker.reportDeviceNotInit("PermissionUploadDeviceInfo")
    }

    private fun updateLastLoginHint() {
        val last = MMKVUtil.decodeString("LAST_LOGIN", "")
        // An empty value or a hidden common layout hides the hint; any stored value other than
        // QQ_LOGIN points to the WeChat button.
        if (last.isNotEmpty() && binding.commonLoginLayout.visibility == View.VISIBLE) {
            val location = IntArray(2)
            val width: Int
            if (last == "QQ_LOGIN") {
                binding.btnQq.getLocationOnScreen(location)
                width = binding.btnQq.width
            } else {
                binding.btnWechat.getLocationOnScreen(location)
                width = binding.btnWechat.width
            }

            val params =
                binding.lastLoginIv.layoutParams as ViewGroup.MarginLayoutParams
            // The hint sits relative to the chosen button: its top is SizeUtils.dp2px(12f) above
            // the button's top, and its start is SizeUtils.dp2px(64f) left of the button's end
            // edge.
            params.topMargin = location[1] - SizeUtils.dp2px(12f)
            // For example, with a button at x=100, a width of 200 and a density of 2, dp2px(64f)
            // is 128, so marginStart is 100 + 200 - 128 = 172.
            params.marginStart = location[0] + width - SizeUtils.dp2px(64f)
            binding.lastLoginIv.layoutParams = params

            binding.lastLoginIv.visibility = View.VISIBLE
        } else {
            binding.lastLoginIv.visibility = View.GONE
        }
    }

    private fun navigateAfterLogin() {
        LogAnalyticsManager.initIfLoggedIn()
        val user = UserUtils.getUserInfo()
        mLoginViewModel.appendLog("userInfo: ${user == null} ${user?.need_set_basic_info}")
        mLoginViewModel.checkLoginState()
        // Counted from when the request was sent. For example, 4000 ms logs only the warning,
        // while 6000 ms logs both lines.
        val loginTime = System.currentTimeMillis() - loginStartTime
        if (loginTime > 3000) {
            ZmLog.logInfo("loginTimeWarring: time=$loginTime")
        }
        if (loginTime > 5000) {
            ZmLog.logInfo("LoginVerySlow: time=$loginTime")
        }
        dismissLoadingOnUi()
        // Users who need basic info go to the newcomer guide, and other users who are not banned
        // go home; both finish this page. A banned user gets the forced real-name prompt and stays
        // here.
        if (user?.need_set_basic_info == true) {
            disableLoginButtonsOnUi()
            startActivity(Intent(this, NewComerGuideActivity::class.java))
            finish()
        } else if (UserUtils.isBanned()) {
            AppRouter.showRealNameForce(this, UserUtils.getUserInfo()?.toast)
        } else {
            disableLoginButtonsOnUi()
            AppRouter.routeToHome(this, source = "LoginActivity")
            finish()
        }
    }

    fun parseShareIdOnce() {
        // Runs only when ABConfigManager has no parsed mark and this instance holds no id; it sets
        // the mark afterwards, so later instances skip parsing while the mark holds and keep an
        // empty shareId.
        if (!ABConfigManager.isShareIdParsed() && shareId.isEmpty()) {
            shareId = ShareIdHelper.fetchShareId()
            SchemeUtils.parseScheme(shareId)
            ABConfigManager.markShareIdParsed()
            Logger.log("==shareId=$shareId")
        }
    }

    /**
     * Declared as an object, so it is created once per process and its state is shared by every
     * LoginActivity instance.
     */
    object LoginTracker {

        /**
         * Created once per process and attached to every TRACK_DEVICE_NOT_INIT event, so the
         * events of one run share it.
         */
        private val deviceUuid = UUID.randomUUID()

        /**
         * Report destroy info
         */
        private fun reportDestroyInfo(trackFrom: String, isFinishMethod: String, isBackKey: String) {
            ProStatistics.track("login_destroy_info", hashMapOf<String, String>().apply {
                put("trackFrom", trackFrom)
                put("isFinishMethod", isFinishMethod)
                put("isBackKey", isBackKey)
            })
        }

        /**
         * Reads the flags an earlier instance saved, defaulting to the string "null", deletes
         * them, and then reports them with source cache.
         */
        fun reportCacheInfo() {
            val cacheFinishMethod = MMKVUtil.decodeString("login_isFinishMethod", "null")
            val cacheIsBackKey = MMKVUtil.decodeString("login_isBackKey", "null")
            MMKVUtil.removeKey("login_isFinishMethod")
            MMKVUtil.removeKey("login_isBackKey")
            reportDestroyInfo("cache", cacheFinishMethod, cacheIsBackKey)
        }

        /**
         * Stores both flags as "true" or "false" strings for the next reportCacheInfo, and reports
         * them right away with source destroy.
         */
        fun recordDestroyState(finishMethod: Boolean, backKey: Boolean) {
            MMKVUtil.encode("login_isFinishMethod", finishMethod.toString())
            MMKVUtil.encode("login_isBackKey", backKey.toString())
            reportDestroyInfo("destroy", finishMethod.toString(), backKey.toString())
        }

        fun reportDeviceNotInit(tag: String) {
            // Device params are copied into the common tracking params and the logger before each
            // event, so that ids set by a just-finished init are included.
            TrackPointUtil.commonParams.putAll(DeviceInfoHelper.getDeviceParams())
            DeviceLogger.setExtraParams(DeviceInfoHelper.getDeviceParams())
            ProStatistics.track(
                "TRACK_DEVICE_NOT_INIT",
                mapOf(
                    "device_id_tag" to tag,
                    "device_id_uuid" to deviceUuid.toString()
                )
            )
        }

        fun reportLoginResult(
            thirdParty: String,
            result: String,
            loginCode: Int? = null,
            loginCodeMsg: String? = null
        ) {
            ProStatistics.track(
             "b_user_login",
                hashMapOf<String ,String >().apply {
                    put("page_type", "normal")
                    put("login_third_party", thirdParty)
                    put("login_result", result)
                    // login_code and login_code_desc are added only when given, so success reports
                    // carry neither.
                    loginCode?.let { put( "login_code", it.toString()) }
                    loginCodeMsg?.let { put( "login_code_desc", it) }
                }
            )
        }

        fun reportOaidResult() {
            // Sends the MSA OAID and the third-party OAID from GlobalConfig in one event.
            ProStatistics.track(
                "oaid_result_test",
                hashMapOf<String ,String >().apply {
                    put( "oaid_from_msa", GlobalConfig.getInstance().msaOaid)
                    put( "oaid_from_third", GlobalConfig.getInstance().thirdOaid)
                }
            )
        }
    }
}
