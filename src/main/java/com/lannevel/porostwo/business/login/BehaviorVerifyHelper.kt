/*
 * Shows a NetEase captcha behaviour check and passes its outcome to a VerifyCallback supplied by
 * the caller. showCaptcha records an exposure event and builds a configuration whose listener
 * wraps the callback. It then starts validation on the shared Captcha instance. The private
 * listener logs each SDK event and maps it onto the callback, treating an empty validate token as
 * a failure. VerifyCallbackLogger is an open default that toasts error and failure messages and
 * reports every event.
 */
package com.lannevel.porostwo.business.login

import android.content.Context
import android.text.TextUtils
import app.analytics.login.AnalyticsTracker
import app.cloud.log.Reporter
import app.utils.LogUtils2
import com.blankj.utilcode.util.ToastUtils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

object BehaviorVerifyHelper {

    /**
     * 行为验证回调接口
     */
    interface VerifyCallback {
        /**
         * 验证错误
         */
        fun onError(code: Int, msg: String?)

        /**
         * 验证通过
         */
        fun onSuccess(validate: String?)

        /**
         * 验证失败
         */
        fun onFail(msg: String?)

        /**
         * 验证框关闭
         */
        fun onClose(closeType: Captcha.CloseType?)
    }

    fun showCaptcha(context: Context, callback: VerifyCallback?) {
        AnalyticsTracker.trackPictureVerifyExposure()
        // touchOutsideDisappear(false) keeps a tap outside the dialog from dismissing it.
        val configuration = CaptchaConfiguration.Builder()
            .captchaId("YOUR_CAPTCHA_ID")
            .touchOutsideDisappear(false)
            .listener(VerifyCaptchaListener(callback))
            .build(context)

        // init receives this call's configuration, and with it the listener bound to this call's
        // callback, before validate starts the check.
        Captcha.getInstance().init(configuration).validate()
    }

    private class VerifyCaptchaListener(private val callback: VerifyCallback?) : CaptchaListener {
        /**
         * 验证结果回调，validate 为空时视为失败
         */
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            LogUtils2.logWithTagSecondary("Verify", "onSuccess result is $result \n validate is $validate \n msg is $msg")
            // An empty token counts as failure even though the SDK reported a validation. For
            // example, validate "" or null goes to onFail with msg, and only a non-empty token
            // reaches onSuccess.
            if (!TextUtils.isEmpty(validate)) {
                // Every forward uses ?., so with a null callback the events are only logged.
                callback?.onSuccess(validate)
            } else {
                callback?.onFail(msg)
            }
        }

        /**
         * 验证码关闭回调
         */
        override fun onClose(closeType: Captcha.CloseType?) {
            LogUtils2.logWithTagSecondary("Verify", "onClose closeType $closeType")
            callback?.onClose(closeType)
        }

        /**
         * 验证码出错时回调，包含出错码和错误信息
         */
        override fun onError(code: Int, msg: String?) {
            LogUtils2.logWithTagSecondary("Verify", "onError code is $code msg is $msg")
            callback?.onError(code, msg)
        }

        override fun onCaptchaShow() {

        }

        override fun onCaptchaVisible() {

        }
    }

    /**
     * Open so a caller can override single events and still call super to keep the toast and the
     * report.
     */
    open class VerifyCallbackLogger : VerifyCallback {
        override fun onError(code: Int, msg: String?) {
            ToastUtils.showShort(msg)
            Reporter.log("BehaviorVerifyHelper: onError, code=$code msg=$msg")
        }

        override fun onSuccess(validate: String?) {
            Reporter.log("BehaviorVerifyHelper: onSuccess, validate=$validate")
        }

        override fun onFail(msg: String?) {
            ToastUtils.showShort(msg)
            Reporter.log("BehaviorVerifyHelper: onFail, msg=$msg")
        }

        override fun onClose(closeType: Captcha.CloseType?) {
            Reporter.log("BehaviorVerifyHelper: onClose, ${closeType?.name}")
        }

    }
}
