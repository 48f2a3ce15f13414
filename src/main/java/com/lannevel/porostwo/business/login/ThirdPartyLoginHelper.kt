/*
 * Starts QQ and WeChat logins. For QQ, loginWithQq stores a listener, and the host activity's
 * results must be passed to onQqActivityResult so that the listener sees them. The listener then
 * parses the access token and openid and hands them to the callback, and clearQqListener drops it
 * afterwards. For WeChat, loginWithWechat only sends the authorization request.
 */
package com.lannevel.porostwo.business.login

import android.app.Activity
import android.content.Intent
import app.media.utils.AppUtils
import app.utils.LogUtils2
import app.wechat.WeChatShareHelper
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

object ThirdPartyLoginHelper {
    /**
     * The Tencent instance is created on first use, not when the object loads.
     */
    private val tencent by AppUtils.lazyNone {
        createTencent()
    }
    private var qqListener: QqLoginListener? = null

    private fun createTencent(): Tencent {
        val tencent = Tencent.createInstance("QQ_APP_ID", PorosApplication.context)
        Tencent.setIsPermissionGranted(true)
        return tencent
    }

    fun loginWithQq(activity: Activity, callBack: (String, String) -> Unit) {
        if (tencent.isSupportSSOLogin(activity)) {
            // A new listener replaces any earlier one, so only the latest login's callback can
            // fire.
            qqListener = QqLoginListener(callBack)
            tencent.login(activity, "get_user_info", qqListener)
        } else {
            ToastUtils.showShort("对不起!请先安装QQ客户端~")
        }
    }

    fun onQqActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When no listener is stored, for example after clearQqListener, the result is dropped.
        qqListener?.let {
            Tencent.onActivityResultData(requestCode, resultCode, data, it)
        }
    }

    fun clearQqListener() {
        qqListener = null
    }

    fun loginWithWechat() {
        if (WeChatShareHelper.getInstance().getApi().isWXAppInstalled) {
            val api = WeChatShareHelper.getInstance().getApi()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The state carries the current time, so each request's state differs.
            req.state = "state" + System.currentTimeMillis()
            api.sendReq(req)
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    private class QqLoginListener(private val callBack: (String, String) -> Unit) :
        IUiListener {
        override fun onComplete(response: Any) {
            LogUtils2.logWithTag("QQLOGIN", response.toString())
            try {
                // If the response is not JSON or lacks access_token or openid, the exception is
                // printed and the callback is never called.
                val json = JSONObject(response.toString())
                val accessToken = json.getString("access_token")
                val openId = json.getString("openid")
                callBack.invoke(accessToken, openId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(e: UiError) {
            ToastUtils.showShort("登录失败，请重试")
            LogUtils2.logWithTag(
                "QQLOGIN",
                "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail
            )
            // Failures are reported with the SDK's error code and message, while cancellations
            // below use the same event without a code.
            EventReporter.reportEventWithParams(
                "b_user_login",
                mapOf(
                    "login_third_party" to "qq",
                    "login_result" to "failed",
                    "login_code" to e.errorCode.toString(),
                    "login_code_desc" to e.errorMessage
                )
            )
        }

        override fun onCancel() {
            LogUtils2.logWithTagSecondary("QQLOGIN", "==")
            EventReporter.reportEventWithParams(
                "b_user_login",
                mapOf(
                    "login_third_party" to "qq",
                    "login_result" to "failed",
                    "login_code_desc" to "用户取消"

                )
            )
        }

        override fun onWarning(p0: Int) {}
    }
}
