/*
 * FrameLayout holding phone, WeChat and QQ login buttons. Each click is tracked, then handed to
 * onPreLoginIntercept with a type code and a callback that starts the chosen login. QQ login
 * passes its token pair to a LoginViewModel, and the view routes that model's success and failure
 * LiveData to LoginHelper. Observers are added on attach and removed on detach.
 */
package com.lannevel.porostwo.business.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.analytics.login.AnalyticsTracker
import app.media.utils.RoomViewModel
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ViewThirdLoginBinding
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.login.ThirdPartyLoginHelper
import com.lannevel.porostwo.business.login.viewmodel.LoginViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.hideLoading
import com.lannevel.porostwo.widgets.setClickListener

class ThirdLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated buttons become children of this FrameLayout.
     */
    private val binding = ViewThirdLoginBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Receives 1 for WeChat, 2 for QQ or 3 for phone, plus a callback that starts that login. When
     * it is null, no login starts, and the returned Boolean is not read here.
     */
    var onPreLoginIntercept: ((type: Int, callback: () -> Unit) -> Boolean)? = null

    /**
     * Used when set; otherwise the context is cast to Activity, which requires an Activity
     * context.
     */
    var activity: Activity? = null

    /**
     * Lazy, so the view model is first created when onAttachedToWindow reads its LiveData.
     */
    private val mLoginViewModel: LoginViewModel by lazy { createLoginViewModel() }

    var fromPage = ""

    /**
     * Values 1 and 2 select the tracker call in trackClick, and any other value tracks nothing.
     * Value 2 also makes setup hide the phone entry.
     */
    var trackPageType = -1

    init {
        binding.loginPhone.setClickListener(this::onPhoneClick)
        binding.loginWechat.setClickListener(this::onWechatClick)
        binding.loginQq.setClickListener(this::onQqClick)
    }

    private fun onPhoneClick(v: View) {
        trackClick("number")
        onPreLoginIntercept?.invoke(3) {
            phoneLoginTest()
        }
    }

    private fun onQqClick(v: View) {
        trackClick("qq")
        onPreLoginIntercept?.invoke(2) {
            qqLogin()
        }
    }

    private fun onWechatClick(v: View) {
        trackClick("weixin")
        onPreLoginIntercept?.invoke(1) {
            wechatLogin()
        }
    }

    private fun phoneLoginTest() {
        // Reads a stored phone number, empty if absent, and routes to the bind-phone screen with
        // it.
        val phone = MmkvUtil.decodeString("BINDING_MOBILE_PHONE_TEST", "")
        AppRouter.routeToBindPhone(phone, "phone_login", "", 1)
    }

    private fun qqLogin() {
        val activity = activity ?: getActivityFromContext()
        // The helper delivers accessToken then openId, and onQqLoginResult passes them to the view
        // model in the opposite order.
        ThirdPartyLoginHelper.loginWithQq(activity) { accessToken, openId ->
            onQqLoginResult(accessToken, openId)
        }
    }

    private fun wechatLogin() {
        ThirdPartyLoginHelper.loginWithWechat()
    }

    private fun onQqLoginResult(accessToken: String, openId: String) {
        mLoginViewModel.loginWithQq(openId, accessToken)
    }

    private fun getActivityFromContext(): Activity {
        return context as Activity
    }

    private fun onLoginSuccess(result: LoginViewModel.LoginResultPair) {
        // hideLoading runs only on an explicitly set activity, while the handler below falls back
        // to the context's Activity.
        activity?.hideLoading()
        LoginHelper.handleLoginSuccess(
            activity ?: getActivityFromContext(),
            result.userInfo,
            false,
            result.third_party
        )
    }

    private fun onLoginFailure(result: LoginViewModel.LoginResultPair) {
        activity?.hideLoading()
        LoginHelper.handleLoginFail(result, activity = activity ?: getActivityFromContext())
    }

    private fun createLoginViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    private fun trackClick(loginType: String) {
        when (trackPageType) {
            1 -> AnalyticsTracker.trackOneClickLoginButtonClick(loginType)
            2 -> AnalyticsTracker.trackPhoneLoginButtonClick(loginType)
        }
    }

    /** The phone page (type 2) has its own phone button, so the row's phone entry gives way there. */
    fun setup() {
        if (trackPageType == 2) hidePhoneLogin() else showPhoneLogin()
    }

    fun showPhoneLogin() {
        binding.loginPhone.visibility = View.VISIBLE
    }

    fun hidePhoneLogin() {
        // INVISIBLE keeps the button's space, so the other buttons do not shift.
        binding.loginPhone.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes activity results to the QQ helper that runs the login started in qqLogin.
        ThirdPartyLoginHelper.onQqActivityResult(requestCode, resultCode, data)
    }

    /**
     * Kept in fields so the same instances given to observeForever can be removed on detach.
     */
    private val roomObserver = Observer<String> { roomId ->
        mLoginViewModel.onRoomIdChanged(roomId)
    }
    private val loginSuccessObserver = Observer<LoginViewModel.LoginResultPair> { result ->
        onLoginSuccess(result)
    }
    private val loginFailObserver = Observer<LoginViewModel.LoginResultPair> { result ->
        onLoginFailure(result)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever ignores lifecycle, so these registrations stay active until
        // onDetachedFromWindow removes them.
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .roomIdData
            .observeForever(roomObserver)
        mLoginViewModel.loginSuccessData.observeForever(loginSuccessObserver)
        mLoginViewModel.loginFailData.observeForever(loginFailObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .roomIdData
            .removeObserver(roomObserver)
        mLoginViewModel.loginSuccessData.removeObserver(loginSuccessObserver)
        mLoginViewModel.loginFailData.removeObserver(loginFailObserver)
        // Also clears the helper's QQ listener alongside the observers.
        ThirdPartyLoginHelper.clearQqListener()
    }
}
