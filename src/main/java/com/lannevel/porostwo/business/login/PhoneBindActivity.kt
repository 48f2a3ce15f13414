/*
 * Runs a phone screen for login, verification or binding, where the user types an 11-digit number
 * and an SMS code, and the integer verifyType extra picks the texts, the request type and the
 * view-model call. Code requests go through onGetSmsClick and the observers of
 * verifyCodeSuccessData and verifyCodeFailData, which start the resend countdown or open a captcha
 * and retry. Submission goes through onLoginClick. Types 1 and 6 get a LoginBean through a
 * callback that is moved onto the UI thread, and types 2, 3 and 5 get their answer from
 * sendResultData. Each submit path shows loading first and hides it in its result handler.
 */
package com.lannevel.porostwo.business.login

import android.os.Bundle
import android.view.View
import app.analytics.login.AnalyticsTracker
import app.extras.extraDelegateWithDefault
import app.media.utils.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityPhoneBindBinding
import com.lannevel.poros.entity.LoginBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.viewmodel.LoginViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener

/**
 * The router reaches this screen by this path, and the extras below are read from the starting
 * intent, with the given defaults when absent.
 */
@Router(path = "/poros/phone_bind")
class PhoneBindActivity : BaseActivity<ActivityPhoneBindBinding>() {

    var from by extraDelegateWithDefault("from", "")

    var roomId by extraDelegateWithDefault("roomId", "")

    var flagId by extraDelegateWithDefault("flagId", "")

    var loginChannel by extraDelegateWithDefault("loginChannel", "")

    /**
     * The screen handles only 1, 2, 3, 5 and 6. Any other value keeps the layout's default texts
     * and makes the login button do nothing after validation.
     */
    var verifyType by extraDelegateWithDefault("verifyType", 0)

    /**
     * Read once when the activity is constructed, so a later account change is not seen here. It
     * is sent with code requests and with type 2 and 3 submissions.
     */
    val userId = AccountUtil.getUserIdOrEmpty()

    private val timeHelper by AppUtils.lazyNone { ButtonTimeHelper(this) }

    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(LoginViewModel::class.java)
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        mBinding.ivBack.setClickListener {
            finish()
        }
        mBinding.clearBt.setClickListener {
            mBinding.phoneEdit.setText("")
        }
        // A null or empty text counts as length 0 and hides the clear button.
        mBinding.phoneEdit.addTextChangedCallbacks {
            mBinding.clearBt.visibility = if ((it?.length ?: 0) > 0) View.VISIBLE else View.GONE
        }
        // Texts and layout depend on the verify type passed in the extras
        when (verifyType) {
            1 -> {
                mBinding.tvTitle.text = getString(R.string.phone_login)
                mBinding.tvDesc.text = getString(R.string.please_input_phone)
                mBinding.btnLogin.text = getString(R.string.phone_login_verify)
            }
            2 -> {
                mBinding.tvTitle.text = getString(R.string.verify_old_phone)
                mBinding.tvDesc.text = getString(R.string.please_input_origin_phone)
                mBinding.btnLogin.text = getString(R.string.verify_and_continue)
            }
            3 -> {
                mBinding.tvTitle.text = getString(R.string.bind_phone)
                mBinding.tvDesc.text = getString(R.string.please_input_login_phone)
                mBinding.btnLogin.text = getString(R.string.sure_bind)
                mBinding.tvPhoneTag.visibility = View.VISIBLE
                mBinding.tvSmsTag.visibility = View.VISIBLE
                mBinding.tvPhoneStart.visibility = View.GONE
                mBinding.phoneEdit.hint = "请输入新的登录手机号"
            }
            5 -> {
                mBinding.tvTitle.text = getString(R.string.bind_phone)
                mBinding.tvDesc.text = getString(R.string.please_input_canceled_phone)
                mBinding.btnLogin.text = getString(R.string.send_message)
                mBinding.tvPhoneTag.visibility = View.VISIBLE
                mBinding.tvPhoneTag.text = "原手机号"
                mBinding.tvSmsTag.visibility = View.VISIBLE
                mBinding.tvPhoneStart.visibility = View.GONE
                mBinding.phoneEdit.hint = "请输入原手机号"
            }
            6 -> {
                mBinding.tvTitle.text = getString(R.string.verify_old_phone)
                mBinding.tvDesc.text = getString(R.string.please_input_origin_phone)
                mBinding.btnLogin.text = getString(R.string.verify_and_continue)
            }
        }
        // The limit of 11 matches the exact length that validateInput requires, and reaching it
        // hides the keyboard.
        mBinding.phoneEdit.filters = arrayOf(MaxLengthToastFilter(11, getString(R.string.toast_phone_input_ready)).apply {
            setOnMaxLengthReached {
                hideKeyboard()
            }
        })
        mBinding.tvGetSms.setClickListener {
            onGetSmsClick()
        }
        mBinding.btnLogin.setClickListener { onLoginClick() }
    }

    private fun onGetSmsClick() {
        val sceneName = fromSource
        AnalyticsTracker.trackPhoneBindCodeClick(sceneName)
        // Writes back to the extra-backed property, so a later submit in type 3 runs the "2, 3"
        // branch. The bind layout set in initView stays as it was.
        if (verifyType == 3) {
            verifyType = 2
        }
        // Type 6 asks for codes as type 1, and every other type is sent as itself. For example, 3
        // becomes 2 above and is sent as 2, while 5 is sent as 5.
        val requestType =
            if (verifyType == 6) 1 else verifyType
        viewModel.requestVerifyCode(mBinding.phoneEdit.text.toString(), requestType, null, userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views and listeners are set up before the observers, so a posted result always finds
        // them ready.
        initView()
        observeViewModel()
        AnalyticsTracker.trackPhoneBindPageExposure(from)
    }

    private fun onLoginClick() {
        // Nothing is sent and no loading is shown unless both fields pass the length checks.
        if (!validateInput())
            return
        showLoading(false)
        when (verifyType) {
            1 -> {
                // Captured before the async call so that the callback reports the source current
                // at click time.
                val from = fromSource
                viewModel.loginByPhone(
                    mBinding.phoneEdit.text.toString(),
                    mBinding.smsCode.text.toString()
                ) {
                    onLoginBean(from, it)
                }
            }
            // These types give no callback. Loading is hidden and the result handled by the
            // sendResultData observer.
            2, 3 -> {
                viewModel.sendPhoneVerifyCode(mBinding.phoneEdit.text.toString(), mBinding.smsCode.text.toString(), userId, roomId)
            }
            5 -> {
                viewModel.sendLoginVerifyCode(mBinding.phoneEdit.text.toString(), mBinding.smsCode.text.toString())
            }
            6 -> {
                val from = fromSource
                viewModel.loginByFlag(flagId, mBinding.phoneEdit.text.toString(), mBinding.smsCode.text.toString()) {
                    onPhoneSmsLogin(from, it)
                }
            }
        }
    }

    /**
     * Used by type 6. The result reaches the view on the UI thread, whichever thread the view
     * model invokes the callback on.
     */
    private fun onPhoneSmsLogin(from: String, it: LoginBean) {
        ThreadUtils.runOnUiThread {
            applyLoginResult(it, from)
        }
    }

    /**
     * Used by type 1. It hands its result to applyBindResult, which reports login failures under
     * the fixed channel "phone".
     */
    private fun onLoginBean(from: String, it: LoginBean) {
        ThreadUtils.runOnUiThread {
            applyBindResult(it, from)
        }
    }

    /**
     * On success, the login is passed to LoginHelper without a channel. On failure, the submit
     * failure is reported with code and message, and a toast is shown.
     */
    private fun applyBindResult(loginBean: LoginBean, from: String) {
        hideLoading()
        if (loginBean.successful()) {
            AnalyticsTracker.trackPhoneBindCodeSubmit(from, "success")
            LoginHelper.handleLoginSuccess(this, loginBean, source = from)
        } else {
            AnalyticsTracker.trackPhoneBindCodeSubmit(from, "fail", loginBean.code.toString(), loginBean.msg.orEmpty())
            AnalyticsTracker.trackUserLogin("phone", "fail", loginBean.msg.orEmpty(),
                failCode = loginBean.code.toString(), scene = from)
            ToastUtils.showShort(loginBean.msg)
        }
    }

    /**
     * Like applyBindResult, except that the loginChannel extra is sent to analytics and to
     * LoginHelper, and success is also tracked as a user login.
     */
    private fun applyLoginResult(loginBean: LoginBean, from: String) {
        hideLoading()
        if (loginBean.successful()) {
            AnalyticsTracker.trackPhoneBindCodeSubmit(from, "success")
            AnalyticsTracker.trackUserLogin(loginChannel, "success", scene = from)
            LoginHelper.handleLoginSuccess(this, loginBean, loginChannel = loginChannel, source = from)
        } else {
            AnalyticsTracker.trackPhoneBindCodeSubmit(from, "fail", loginBean.code.toString(), loginBean.msg.orEmpty())
            AnalyticsTracker.trackUserLogin(loginChannel, "fail", loginBean.msg.orEmpty(),
                failCode = loginBean.code.toString(), scene = from)
            ToastUtils.showShort(loginBean.msg)
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    private fun observeViewModel() {
        viewModel.verifyCodeSuccessData.observe(this) {
            timeHelper.start(mBinding.tvGetSms, getString(R.string.again_get_sms))
        }

        viewModel.verifyCodeFailData.observe(this) {
            // For the captcha code, the same request is retried after a passed check, now carrying
            // the validate string and the type of the failed request. Any other failure goes to
            // LoginHelper with the returned user id, if any.
            if (it.result.code == CAPTCHA) {
                BehaviorVerifyHelper.showCaptcha(this, object : BehaviorVerifyHelper.VerifyCallbackLogger() {
                    override fun onSuccess(validate: String?) {
                        super.onSuccess(validate)
                        viewModel.requestVerifyCode(mBinding.phoneEdit.text.toString(), it.type, validate, userId)
                    }
                })
            } else {
                LoginHelper.handleVerifyCodeError(this, it.result.code, it.user_info?.user_id, it.result.msg)
            }
        }

        // Submit analytics are sent before the loading is hidden. On failure only a toast shows
        // and the screen stays open, so the user can correct the input.
        viewModel.sendResultData.observe(this) {
            if (it.successful()) {
                AnalyticsTracker.trackPhoneBindCodeSubmit(fromSource, "success")
            } else {
                AnalyticsTracker.trackPhoneBindCodeSubmit(
                    fromSource, "fail", it.code.toString(), it.msg.orEmpty()
                )
            }
            hideLoading()
            if (it.successful()) {
                // For type 5, success moves on to the bind route with type 3 and a callback URL
                // read from MMKV, which falls back to an empty string.
                if (verifyType == 5) {
                    val callbackUrl = MmkvUtil.decodeString("BINDING_MOBILE_PHONE_TEST", "")
                    AppRouter.routeToBindPhone(callbackUrl, "auth_center", "", 3)
                } else {
                    ToastUtils.showShort("绑定成功")
                    // Only these three sources carry on into the login flow. For all successful
                    // binds, the user info is refreshed and the app-wide phoneBindSuccess flag is
                    // posted.
                    if (from == "welcome" || from == "login" || from == "register") {
                        LoginHelper.continueLoginFlow(this)
                    }
                    AccountUtil.refreshUserInfo()
                    AppUtils.getAppViewModel().phoneBindSuccess.postValue(true)
                }
                finish()
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }


    override fun needTransparent(): Boolean {
        return true
    }

    override fun isLightMode(): Boolean {
        return true
    }

    override fun getPageId(): String = "phone_bind"

    override fun isObserverBind(): Boolean {
        return false
    }

    private val fromSource: String
        get() = from


    private fun validateInput(): Boolean {
        // The phone number must be exactly 11 characters, without trimming. The code is trimmed
        // first and needs at least 4 characters, so " 123 " becomes "123" and is rejected.
        if (mBinding.phoneEdit.text.toString().length != 11) {
            ToastUtils.showShort(R.string.toast_phone_input_ready)
            return false
        }
        if (mBinding.smsCode.text.toString().trim().length < 4) {
            ToastUtils.showShort(R.string.toast_sms_code_input_ready)
            return false
        }
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets the helper that the success observer starts on tvGetSms when the activity is
        // destroyed.
        timeHelper.reset()
    }


    companion object {
        /**
         * A verify-code failure with this result code opens the behaviour captcha instead of the
         * generic error handling.
         */
        private const val CAPTCHA = 2078
    }
}
