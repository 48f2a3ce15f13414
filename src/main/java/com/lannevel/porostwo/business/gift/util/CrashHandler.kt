/*
 * Acts as the process-wide default uncaught exception handler, and install puts it in front of
 * whatever handler was there before. On a crash it reports the error to analytics and to a server
 * endpoint, logs it, and then passes the throwable on to the earlier handler. A gift stored with
 * setGiftBean is kept so that an IllegalStateException on the main thread deletes that gift's
 * files, and clearGiftBean drops it. Callers reach the single instance through getInstance, which
 * creates it on first use.
 */
package com.lannevel.porostwo.business.gift.util

import analytics.EventReporter.reportEventWithParams
import android.os.Looper
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.porostwo.utils.MmkvUtil
import app.debug.ConnectivityDebugger
import app.endpoints.ApiEndpoints
import com.lannevel.porostwo.utils.ErrorLogger
import app.http.ApiClient
import app.utils.LogUtils2
import app.net.request.toObservable as prepare
import app.net.request.send

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    private var giftBean: GiftBean? = null

    fun install() {
        // This check keeps install idempotent, because a second call would otherwise store this
        // handler as its own predecessor.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    fun setGiftBean(giftBean: GiftBean) {
        this.giftBean = giftBean
    }

    fun clearGiftBean() {
        this.giftBean = null
    }

    private fun reportError(s: String?) {
        val decodeInt = MmkvUtil.decodeInt("mic_type", -1)
        val params = HashMap<String, String>()
        params["mic_type"] = decodeInt.toString()
        reportEventWithParams("b_uncaught_error", params)

        ApiClient.Api.newRequest(ApiEndpoints.uncaughtErrorUrl())
            .add("mic_type", decodeInt)
            .add("launcher_type", 1)
            .add("error_msg", s)
            .add("phone_brand", GlobalConfig.getInstance().brand)
            .prepare()
            .send()
        // mic_type is reset to -1 after it is sent, so the next report reads the default unless
        // the value is stored again.
        MmkvUtil.encode("mic_type", -1)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        ConnectivityDebugger.handleThrowable(e)
        if (Looper.getMainLooper().thread == t) {
            if (e is IllegalStateException) {
                LogUtils2.logWithTagSecondary("动画播放异常", "当前动画播放异常")
                e.printStackTrace()
                GiftUtil.deleteGiftFiles(giftBean)
            }
        }

        // Reporting and logging run before delegating, because the previous handler may end the
        // process.
        reportError(e.message)
        ErrorLogger.logThrowable(e)
        // The identity check keeps the handler from calling itself if it was ever recorded as its
        // own predecessor.
        previousHandler?.run {
            if (this != this@CrashHandler) {
                this.uncaughtException(t, e)
            }
        }
    }

    companion object {

        // 单例
        private var cachedInstance: CrashHandler? = null
            get() {
                if (field == null) {
                    field = CrashHandler()
                }
                return field
            }

        fun getInstance(): CrashHandler {
            return cachedInstance!!
        }
    }
}
