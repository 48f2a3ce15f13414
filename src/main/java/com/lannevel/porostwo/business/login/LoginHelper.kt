package com.lannevel.porostwo.business.login

import com.lannevel.porostwo.bean.PreConfigBean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.LoginBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AppUpdateInfo
import com.lannevel.porostwo.business.login.register.NewerRegisterActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.UpdateAppDialog
import com.lannevel.porostwo.isValid
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * The login and phone-binding flows. A login first tries the carrier's one-click login (the number
 * is fetched, then a token is traded for the user); when no number can be fetched the login page
 * (LoginActivityNew: phone and SMS code, WeChat, QQ) opens instead. After a login the user lands on
 * the next page the account asks for: account deletion, basic info, or the main page.
 *
 * Users who must bind a phone (user_info.needBindLoginPhone == 1) may look around but not speak: the
 * input masks read [needLogin], and a tap on them goes through [interceptIfNotLogin], which opens
 * the binding page and tells the caller to stop.
 */
object LoginHelper {
    /** The login page on screen (one-click or bind page), held weakly. */
    private var currentActivityRef: WeakReference<Activity>? = null

    private var loginSource: String = ""

    /** Closes the login page once a login has succeeded elsewhere. */
    private val loginObserver = Observer<Boolean> { success ->
        if (success == true) currentActivityRef?.get()?.finish()
    }

    /** Puts the login page back to its first state when the account logs out. */
    private val logoutObserver = Observer<Boolean> { resetLoginUi() }

    /** No user field grants video on mic, so none is held and the mic answer asks for a sync. */
    fun hasVideoPrivilege(): Boolean = false

    /** The login page's server settings (agreement check, login ways) once they were fetched; null before. */
    private var preConfig: PreConfigBean? = null

    fun getPreConfig(): PreConfigBean? = preConfig

    fun setPreConfig(config: PreConfigBean?) {
        preConfig = config
    }

    fun getCurrentActivityRef(): WeakReference<Activity>? = currentActivityRef

    fun setCurrentActivityRef(ref: WeakReference<Activity>?) {
        currentActivityRef = ref
    }

    fun getLoginObserver(): Observer<Boolean> = loginObserver

    fun getLogoutObserver(): Observer<Boolean> = logoutObserver

    fun logMessage(message: String) {
        Reporter.log("LoginHelper: $message", true)
    }

    fun isActivityValid(activity: Activity?): Boolean = activity.isValid()

    fun isLoginActivity(activity: Activity?): Boolean =
        activity is LoginActivityNew || activity is PhoneBindActivity

    /**
     * Starts a login from [activity]. [retry] lets the one-click page log in again by itself once
     * its number is fetched.
     */
    fun startLogin(activity: Activity, source: String, retry: Boolean) {
        loginSource = source
        logMessage("startLogin source=$source")
        val next = PrefetchMobileListener(activity, source, retry)
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener by next {
            override fun onGetMobileNumberSuccess(ydToken: String?, mobileNumber: String?) {
                numberFetched = true
                next.onGetMobileNumberSuccess(ydToken, mobileNumber)
            }
        })
    }

    /** A number fetched by [startLogin] that no token was asked for yet. */
    private var numberFetched = false

    /**
     * The number is known: the one-click page asks the carrier for a login token. Without one (a
     * log-out, an account's cancel) the number is fetched first, as [startLogin] does.
     */
    fun navigateToLogin(activity: Activity, source: String, retry: Boolean) {
        if (!numberFetched) return startLogin(activity, source, retry)
        numberFetched = false
        loginSource = source
        QuickLoginTokenGuard.reset()
        QuickLogin.getInstance().onePass(LoginTokenListener(activity, source, retry))
    }

    /**
     * One-click login is not possible: the login page (phone and SMS code, WeChat, QQ) takes over.
     * The last login's finish event is spent, and the pages opened before (after a log-out, the
     * user's main page) close under the new login page.
     */
    fun showLoginFailure(activity: Activity, source: String, retry: Boolean) {
        if (!activity.isValid()) return
        AppUtils.getAppViewModel().getLoginFinishEvent().clear()
        val intent = Intent(activity, LoginActivityNew::class.java)
            .putExtra("from", source)
            .putExtra("retry", retry)
        activity.startActivity(intent)
        ActivityUtils.getActivityList().forEach { if (it !== activity || it !is LoginActivityNew) it.finish() }
    }

    /** Stores the logged-in user and moves on to the page the account needs next. */
    @JvmOverloads
    fun handleLoginSuccess(
        activity: Activity,
        bean: LoginBean?,
        isNeedLogin: Boolean = false,
        loginChannel: String? = null,
        source: String? = null
    ) {
        logMessage("login success channel=$loginChannel source=${source ?: loginSource} needLogin=$isNeedLogin")
        QuickLoginTokenGuard.endLogin()
        AccountUtil.setUserInfo(bean?.user_info)
        // the last user's pages, closed at the log-out, may have been refused as signed out: that is spent
        AppUtils.getAppViewModel().tokenInvalidFlag.clear()
        AppUtils.getAppViewModel().getLoginSuccess().postValue(true)
        AppUtils.getAppViewModel().getLoginFinishEvent().postZero()
        navigateAfterWelcome(activity)
    }

    fun handleLoginFail(result: BaseBean, activity: Activity?) {
        logMessage("login fail code=${result.code} msg=${result.msg}")
        activity?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        ToastUtils.showShort(result.msg ?: activity?.getString(R.string.login_fail) ?: "")
        resetLoginUi()
    }

    /** A result handed to a login page in its intent: 0 means there is none. */
    fun handleLoginResult(activity: Activity, resultCode: Int, userId: String?) {
        if (resultCode == 0) return
        logMessage("login result code=$resultCode userId=$userId")
        if (resultCode == Activity.RESULT_OK && AccountUtil.getUserInfo() != null) {
            navigateAfterWelcome(activity)
        } else {
            ToastUtils.showShort(R.string.login_fail)
        }
    }

    /**
     * The page after a login, in the order the welcome page uses: account deletion, basic info
     * still missing, then the main page.
     */
    fun navigateAfterWelcome(activity: Activity) {
        val user = AccountUtil.getUserInfo()
        when {
            user?.isDeleting() == true -> {
                handleAccountDeleting(activity)
                return
            }
            user?.need_set_basic_info == true -> {
                val next = if (user.register_flow_test == true) NewComerGuideActivity::class.java
                else NewerRegisterActivity::class.java
                activity.startActivity(Intent(activity, next))
            }
            else -> AppRouter.routeToHome(activity, source = loginSource.ifEmpty { "login" })
        }
        activity.finish()
    }

    /** A user whose account is being deleted is shown why, logged out and sent back to login. */
    fun handleAccountDeleting(activity: Activity) {
        logMessage("account deleting")
        AccountUtil.getUserInfo()?.toast?.takeIf { it.isNotBlank() }?.let { ToastUtils.showLong(it) }
        AccountUtil.logoutAndReset(activity, "account_deleting")
    }

    /** The welcome page lost its dialog without a choice: leave through the login page. */
    fun handleWelcomeExit(activity: Activity, source: String, retry: Boolean) {
        showLoginFailure(activity, source, retry)
    }

    /** The guide page asks to finish: a user still without basic info goes back to the login. */
    fun interceptGuideFinish(activity: Activity): Boolean {
        if (AccountUtil.getUserInfo() != null) return false
        showLoginFailure(activity, "guide", false)
        return true
    }

    /** The phone page finished its part: carry on where the account needs to go. */
    fun continueLoginFlow(activity: Activity) = navigateAfterWelcome(activity)

    fun handleVerifyCodeError(activity: Activity, code: Int, userId: String?, msg: String?) {
        logMessage("verify code error code=$code userId=$userId msg=$msg")
        ToastUtils.showShort(msg ?: activity.getString(R.string.login_fail))
    }

    /** True when the main page is already under [activity] in the task. */
    fun isMainPageOpened(activity: Activity): Boolean =
        ActivityUtils.getActivityList().any { it !== activity && it.javaClass.name == MAIN_PAGE }

    /** A one-click attempt ended: [success] starts the login button again, else the page resets. */
    fun finishLoginFlow(success: Boolean) {
        if (success) {
            currentActivityRef?.get()?.findViewById<Button?>(R.id.btn_login)?.performClick()
        } else {
            resetLoginUi()
        }
    }

    fun finishBindFlow(success: Boolean, fromToken: Boolean) {
        logMessage("bind flow finished success=$success token=$fromToken")
        finishLoginFlow(success)
    }

    fun resetLoginFlow() {
        QuickLoginTokenGuard.reset()
        resetLoginUi()
    }

    /** Hides the login page's progress and lets its buttons be pressed again. */
    fun resetLoginUi() {
        val activity = currentActivityRef?.get() ?: return
        activity.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        activity.findViewById<Button?>(R.id.btn_login)?.isEnabled = true
    }

    fun clearLoginViews(loginView: Ref.ObjectRef<View?>, loginButton: Ref.ObjectRef<Button?>) {
        loginView.element = null
        loginButton.element = null
    }

    /** Closes the login pages (all but [context]) and then runs [then]. */
    fun clearLoginStackThen(context: Context, source: String, scene: String, then: () -> Unit) {
        logMessage("clear login stack source=$source scene=$scene")
        ActivityUtils.getActivityList().forEach { if (it !== context && isLoginActivity(it)) it.finish() }
        then()
    }

    /** An update the server offers (code 100) is shown at once on the login pages. */
    fun handleAppUpdate(info: AppUpdateInfo?) {
        if (info != null && info.code == 100) UpdateAppDialog.showUpdateDialog(info)
    }

    /** The user has to bind a phone before speaking, going on mic or creating rooms. */
    fun needBindPhone(): Boolean = AccountUtil.getUserInfo()?.needBindLoginPhone == 1

    fun isPhoneBound(): Boolean = !needBindPhone()

    /** Whether the input masks stay over the controls a visitor may not use. */
    fun needLogin(): Boolean = needBindPhone()

    /**
     * Stops an action a visitor may not take: opens the binding page and returns true; returns
     * false when the user may go on.
     */
    @JvmOverloads
    fun interceptIfNotLogin(context: Context?, from: String, roomId: String = ""): Boolean {
        if (!needLogin()) return false
        if (context != null) openBindPhone(context, from, roomId)
        return true
    }

    /** Opens the phone-binding page for [from] (a scene such as "voice_mic") in room [roomId]. */
    fun openBindPhone(context: Context, from: String, roomId: String) {
        QuickLogin.getInstance().prefetchMobileNumber(BindPhonePreMobileListener(from, from, roomId, context))
    }

    /** Opens the binding page with [phone] already filled in. */
    fun toBindPhone(context: Context, phone: String?, from: String) {
        AppRouter.routeToBindPhone(from, from, phone.orEmpty(), 2)
    }

    private const val MAIN_PAGE = "com.lannevel.porostwo.business.main.MainActivity"
}
