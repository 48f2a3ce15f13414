/*
 * Runs login, phone binding and SMS verification against the backend. Each request method builds
 * parameters with RequestBuilder, sends them through ApiClient and handles the outcome in an
 * ObjectObserver. Results go either to a caller's callback or to one of the live data fields the
 * screen observes. Successful logins store the user through AccountUtil before anyone is told. The
 * QQ and WeChat logins also record the platform in MMKV, refresh NeRtc tokens and add timing lines
 * to logBuffer, which checkLoginState later writes out in one piece.
 */
package com.lannevel.porostwo.business.login.viewmodel

import com.lannevel.logger.Logger

import androidx.lifecycle.ViewModel
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.LoginBean
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.UserAccountBindPhoneInfo
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.observeOnMain
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import request.RequestBuilder

class LoginViewModel : ViewModel() {

    /**
     * StringBuffer, not StringBuilder, because its appends and deletes are synchronized; it is
     * appended from observer callbacks and drained by checkLoginState.
     */
    val logBuffer: StringBuffer by AppUtils.lazyNone { StringBuffer() }

    /**
     * Filled only by checkSmsCode, and with both success and failure results, so an observer must
     * read the BaseBean itself to tell them apart.
     */
    val smsCodeData: MutableLiveData2<BaseBean> by AppUtils.lazyNone { MutableLiveData2() }

    /**
     * Success and failure of requestVerifyCode are split into this field and verifyCodeFailData.
     */
    val verifyCodeSuccessData by AppUtils.lazyNone { MutableLiveData2<VerifyCodeResultBean>() }

    val verifyCodeFailData by AppUtils.lazyNone { MutableLiveData2<VerifyCodeResultBean>() }
    /**
     * Only loginWithQq and loginWithWechat post here; the phone, flag, user-id and token logins
     * report through callbacks instead.
     */
    val loginSuccessData by AppUtils.lazyNone { MutableLiveData2<LoginResultPair>() }
    val loginFailData by AppUtils.lazyNone { MutableLiveData2<LoginResultPair>() }

    /**
     * Receives every sendSmsCode outcome, success or failure alike.
     */
    val sendResultData by AppUtils.lazyNone { MutableLiveData2<BaseBean>() }

    /** The room the user came in through (a shared room link), as the app view model last gave it. */
    var roomId: String = ""
        private set

    /**
     * A null room id is stored as "", so roomId is never null.
     */
    fun onRoomIdChanged(roomId: String?) {
        this.roomId = roomId.orEmpty()
    }

    /**
     * Every parameter is added to the request even when left at its default. The roomId parameter
     * shadows the field, so only what the caller passes is sent. Both observer branches post to
     * sendResultData.
     */
    private fun sendSmsCode(
        smsType: Int,
        phone: String = "",
        validateCode: String? = null,
        yidunToken: String = "",
        accessToken: String = "",
        userId: String = "",
        roomId: String = ""
    ) {
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.smsCodeUrl())
                .addParam("sms_type", smsType)
                .addParam("validate_code", validateCode)
                .addParam("yidun_token", yidunToken)
                .addParam("access_token", accessToken)
                .addParam("phone_number", phone)
                .addParam("user_id", userId)
                .addParam("room_id", roomId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                sendResultData.postValue(result)
            }

            override fun failed(result: BaseBean) {
                sendResultData.postValue(result)
            }
        })
    }


    /**
     * Checks length only: any 11 characters pass, while a 10-character number fails.
     */
    private fun isValidPhone(phone: String): Boolean {
        return phone.length == 11
    }

    /**
     * Sends sms_type 2 with empty yidun and access tokens, and does not run the local phone check
     * that requestVerifyCode does.
     */
    fun sendPhoneVerifyCode(phoneNumber: String, verifyCode: String, userId: String, roomId: String) {
        sendSmsCode(2, phoneNumber, verifyCode, userId=userId, roomId=roomId)
    }

    fun bindPhone(
        yidunToken: String?,
        accessToken: String?,
        roomId: String,
        callback: ((UserAccountBindPhoneInfo) -> Unit)?
    ) {
        // Needs a logged-in user. With no user id a toast is shown, no request is made and the
        // callback is never invoked.
        val userId = AccountUtil.getUserIdOrEmpty()
        if (userId.isEmpty()) {
            ToastUtils.showShort("绑定失败, 请先登录")
            return
        }
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.bindPhoneUrl())
                .addParam("yidun_token", yidunToken)
                .addParam("access_token", accessToken)
                .addParam("user_id", userId)
                .addParam("is_new_user_test", AppConfigManager.isBindPhoneTest())
                .addParam("room_id", roomId)
        ).subscribe(object : ObjectObserver<UserAccountBindPhoneInfo>() {
            // The user info refresh starts before the callback runs. Failure uses the same
            // callback, so the caller must tell the outcomes apart from the result.
            override fun success(result: UserAccountBindPhoneInfo) {
                AccountUtil.refreshUserInfo(UserInfoSource.BindPhoneSuccess)
                callback?.invoke(result)
            }

            override fun failed(result: UserAccountBindPhoneInfo) {
                callback?.invoke(result)
            }
        })
    }

    fun checkSmsCode(smsCode: String?) {
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.checkSmsCodeUrl())
                .addParam("sms_code", smsCode)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                smsCodeData.postValue(result)
            }

            override fun failed(result: BaseBean) {
                smsCodeData.postValue(result)
            }
        })
    }

    /**
     * Sends the flag id together with the phone and its code to the shared login endpoint.
     */
    fun loginByFlag(flagId: String, phone: String, code: String, callback: ((LoginBean) -> Unit)?) {
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.loginUrl())
                .addParam("flag_id", flagId)
                .addParam("login_phone", phone)
                .addParam("login_phone_code", code)
        ).subscribe(object : ObjectObserver<LoginBean>() {
            // Storing user_info first means the callback already sees the logged-in account.
            override fun success(result: LoginBean) {
                AccountUtil.setUserInfo(result.user_info)
                callback?.invoke(result)
            }

            override fun failed(result: LoginBean) {
                callback?.invoke(result)
            }
        })
    }

    /**
     * Sends the user id along with the flag and the phone credentials kept on param. It is the
     * only login here that passes through observeOnMain before subscribing.
     */
    fun loginByUserId(
        userId: String?, param: LoginBean, callback: ((LoginBean) -> Unit)?
    ) {
        val api = RequestBuilder.create(ApiEndpoints.loginUrl())
            .addParam("login_user_id", userId)
            .addParam("flag_id", param.flag_id)
            .addParam("login_phone_token", param.localQuickToken)
            .addParam("login_phone_access_token", param.localQuickAccess)
            .addParam("login_phone", param.localPhone)
            .addParam("login_phone_code", param.localPhoneCode)
        ApiClient.request(api).observeOnMain().subscribe(object : ObjectObserver<LoginBean>() {
            override fun success(result: LoginBean) {
                AccountUtil.setUserInfo(result.user_info)
                callback?.invoke(result)
            }

            override fun failed(result: LoginBean) {
                callback?.invoke(result)
            }
        })


    }

    fun loginByPhone(phone: String, code: String, callback: ((LoginBean) -> Unit)?) {
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.loginUrl())
                .addParam("login_phone", phone)
                .addParam("login_phone_code", code)
        ).subscribe(object : ObjectObserver<LoginBean>() {
            // The user is stored before the callback, as in the other login methods.
            override fun success(result: LoginBean) {
                AccountUtil.setUserInfo(result.user_info)
                callback?.invoke(result)
            }

            override fun failed(result: LoginBean) {
                callback?.invoke(result)
            }
        })
    }

    /**
     * Logs in with a quick-login token pair instead of a phone code.
     */
    fun loginByToken(token: String, accessToken: String, callback: ((LoginBean) -> Unit)?) {
        val api = RequestBuilder.create(ApiEndpoints.loginUrl())
            .addParam("login_phone_token", token)
            .addParam("login_phone_access_token", accessToken)

        ApiClient.request(api).subscribe(object : ObjectObserver<LoginBean>() {
            override fun success(result: LoginBean) {
                AccountUtil.setUserInfo(result.user_info)
                callback?.invoke(result)
            }

            override fun failed(result: LoginBean) {
                // Codes 2052 and 2016 reach the callback without a toast; any other failure code
                // first shows result.msg.
                if (result.code != 2052 && result.code != 2016) {
                    ToastUtils.showShort(result.msg)
                }
                callback?.invoke(result)
            }
        })
    }

    fun requestVerifyCode(
        phoneNumber: String, smsType: Int, validate: String? = null, userId: String = ""
    ) {
        // Type 4 skips the length check, so "12345" is rejected for type 5 but sent for type 4.
        // Type 2 also requires a user id. Either rejection shows a toast and sends nothing.
        if (smsType != 4 && !isValidPhone(phoneNumber)) {
            ToastUtils.showShort(R.string.login_user_mgr_input_phone_tips_error)
            return
        }
        if (smsType == 2 && userId.isEmpty()) {
            ToastUtils.showShort(R.string.pc_console_bind_fail)
            return
        }
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.requestVerifyCodeUrl())
                .addParam("phone_number", phoneNumber)
                .addParam("sms_type", smsType)
                .addParam("user_id", userId)
                .addParam("validate", validate)
        ).subscribe(object : ObjectObserver<VerifyCodeResultBean>() {

            override fun success(result: VerifyCodeResultBean) {
                // Wraps the server result together with the phone and type that were requested, so
                // observers know which request answered.
                verifyCodeSuccessData.postValue(VerifyCodeResultBean(phoneNumber, smsType, result))
            }

            override fun failed(result: VerifyCodeResultBean) {
                // On failure the wrapper also carries result.user_info from the response.
                verifyCodeFailData.postValue(VerifyCodeResultBean(phoneNumber, smsType, result, result.user_info))
            }
        })
    }

    fun sendLoginVerifyCode(phoneNumber: String, verifyCode: String) {

        // Sends sms_type 5 with no user or room id.
        sendSmsCode(5, phoneNumber, verifyCode)
    }

    val qqPlatform: String = "qq"

    fun loginWithQq(openid: String, access_token: String, shareId: String = "") {
        // Start time for the interface timing that is logged on success.
        val start = System.currentTimeMillis()
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.qqLoginUrl())
                .addParam("openid", openid)
                .addParam("access_token", access_token)
                .addParam("share_id", shareId)
        ).subscribe(object : ObjectObserver<LoginBean>() {
            override fun success(result: LoginBean) {
                appendLog("qq_login interface time: ${System.currentTimeMillis() - start}")
                AccountUtil.setUserInfo(result.user_info)

                // The platform is written to MMKV before loginSuccessData is posted, so observers
                // can already read it.
                MmkvUtil.encode("BINDING_MOBILE_PHONE_TEST", qqPlatform)
                loginSuccessData.postValue(
                    LoginResultPair(qqPlatform, result).apply {
                        msg = result.msg
                    }
                )
                // Tokens are refreshed on both success and failure.
                NeRtcTokenManager.refreshTokens()
            }

            override fun failed(result: LoginBean) {
                appendLog("qq_login interface failed")
                loginFailData.postValue(
                    LoginResultPair(qqPlatform).apply {
                        // On failure the whole response is kept as userInfo, and msg and code are
                        // copied beside it.
                        userInfo = result
                        msg = result.msg
                        code = result.code
                    }
                )
                NeRtcTokenManager.refreshTokens()
            }
        })
    }

    fun appendLog(msg: String) {
        // One entry per line, so checkLoginState writes newline-separated entries.
        logBuffer.append(msg).append("\n")
    }

    /** After a login the collected login log goes to the common log in one piece, and the logged part is removed from the buffer. */
    fun checkLoginState() {
        // Nothing is logged when no entries were collected.
        if (logBuffer.isEmpty()) return
        val text = logBuffer.toString()
        Logger.log("LoginFlow", text)
        // Only the length that was logged is deleted. An entry appended between toString and
        // delete stays in the buffer for the next flush, because the buffer locks single calls,
        // not this sequence.
        logBuffer.delete(0, text.length)
    }

    //微信常量是webchat
    val webchatPlatform: String = "webchat"


    /**
     * Same flow as loginWithQq, but with an authorization code that may be null and with
     * webchatPlatform as the platform.
     */
    fun loginWithWechat(code: String?, shareId: String = "") {
        val start = System.currentTimeMillis()
        ApiClient.request(
            RequestBuilder.create(ApiEndpoints.wechatLoginUrl())
                .addParam("code", code)
                .addParam("share_id", shareId)

        ).subscribe(object : ObjectObserver<LoginBean>() {
            override fun success(result: LoginBean) {
                appendLog("wechat_login interface time: ${System.currentTimeMillis() - start}")

                AccountUtil.setUserInfo(result.user_info)
                MmkvUtil.encode("BINDING_MOBILE_PHONE_TEST", webchatPlatform)
                loginSuccessData.postValue(
                    LoginResultPair(webchatPlatform, result).apply {
                        msg = result.msg
                    }
                )
                NeRtcTokenManager.refreshTokens()
            }

            override fun failed(result: LoginBean) {
                appendLog("wechat_login interface failed")
                loginFailData.postValue(
                    LoginResultPair(webchatPlatform).apply {
                        userInfo = result
                        msg = result.msg
                        this.code = result.code
                    }
                )
                NeRtcTokenManager.refreshTokens()
            }

        })

    }


    /**
     * Also used as the response type parsed by ObjectObserver. The server's own answer is nested
     * in result, and phoneNumber and type echo the request.
     */
    data class VerifyCodeResultBean(
        var phoneNumber: String,
        var type: Int,
        var result: BaseBean,
        var user_info: PorosUserInfo? = null
    ) : BaseBean()

    /**
     * Both login paths pass the platform explicitly, so the "wechat" default is not used by this
     * code. accountSelect and scene are never set here.
     */
    data class LoginResultPair(
        var third_party: String = "wechat",
        var userInfo: LoginBean? = null,
        var accountSelect:Boolean = false,
        var scene:String = "",
    ) : BaseBean()

}
