/*
 * Starts QQ and WeChat logins and passes the QQ result back to the caller. A QQ login stores a
 * listener that holds the caller's callback and hands it to the lazily created Tencent instance.
 * The host activity has to forward its onActivityResult here so the SDK can deliver the result to
 * that listener, which extracts the token and openid. WeChat login only sends an auth request; its
 * reply is not handled in this object. clearQQListener drops the stored listener, and any result
 * forwarded after that is ignored.
 */
package com.lannevel.porostwo.business.login

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.base.ext.lazyNone
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.lannevel.logger.Logger
import statistics.ProStatistics
import app.wechat.WeChatShareHelper as WeChatManager
import org.json.JSONObject

object ThirdPartyLoginUtil {

    /**
     * The instance is created on first use, and setIsPermissionGranted(true) runs once at that
     * moment, before the first QQ login call.
     */
    private val mQQLogin: Tencent by lazyNone {
        Tencent.createInstance("YOUR_QQ_APP_ID", PorosApplication.instance)
            .apply {
                Tencent.setIsPermissionGranted(true)
            }
    }
    private var qqListener: QqLoginListener?=null

    //QQ登录
    fun loginWithQQ(
        activity: Activity,
        callBack: (String, String) -> Unit
    ){
        if (mQQLogin.isSupportSSOLogin(activity)) {
            // Each call replaces the previous listener, so only the latest callback receives the
            // result.
            qqListener = QqLoginListener(callBack)
            mQQLogin.login(
                activity,
                "get_user_info",
                qqListener
            )
        } else {
            ToastUtils.showShort("对不起!请先安装QQ客户端~")
        }
    }
    //微信登录
    fun loginWithWeChat(){
        val api = WeChatManager.getInstance().getApi()
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // Appending the current time makes the state value differ from one request to the
            // next.
            req.state = "state" + System.currentTimeMillis()
            api.sendReq(req)
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }
    // QQ登录回调
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // With no stored listener, the result is dropped without calling the SDK.
        qqListener?.let {
            Tencent.onActivityResultData(requestCode, resultCode, data, it)
        }
    }
    fun clearQQListener(){
        qqListener = null
    }
    /**
     * QQ授权监听
     */
    private class QqLoginListener(
        private val callBack: (String, String) -> Unit
    ): IUiListener {

        /**
         * 从返回的JSON中取出access_token和openid
         */
        override fun onComplete(
            response: Any
        ) {
            Logger.i("QQLOGIN", "onComplete")
            // A non-JSON response, or one missing access_token or openid, throws here. The
            // exception is only printed, so the callback is not called and no failure event is
            // sent.
            try {
                val obj = JSONObject(response.toString())
                val access_token = obj.getString("access_token")//token
                val open_id = obj.getString("openid")//openid
                callBack.invoke(
                    access_token,
                    open_id
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(e: UiError) {
            ToastUtils.showShort("登录失败，请重试")
            Logger.i("QQLOGIN", "code:" + e.errorCode+ ", msg:"+ e.errorMessage + ", detail:"+ e.errorDetail)

            // The failure event carries the SDK error code and message; onCancel sends the same
            // event name without a code.
            ProStatistics.trackEvent(
                "b_user_login", mapOf(
                    "login_third_party" to "qq",
                    "login_result" to "failed",
                    "login_code" to e.errorCode.toString(),
                    "login_code_desc" to e.errorMessage
                )
            )
        }

        override fun onCancel() {
            Logger.d("QQLOGIN", "==")

            ProStatistics.trackEvent(
                "b_user_login", mapOf(
                    "login_third_party" to "qq",
                    "login_result" to "failed",
                    "login_code_desc" to "用户取消"
                )
            )
        }

        override fun onWarning(warningCode: Int) {
            // do nothing
        }
    }
}
