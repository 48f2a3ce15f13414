/*
 * Starts the WatchMan SDK and then requests a token from it, both inside one background coroutine,
 * so init returns at once. The token is cached in this singleton's private field, which getToken
 * reads. Callers can also pass onGetToken to be told the result.
 */
package com.lannevel.porostwo.ability.anti

import android.content.Context
import com.netease.mobsec.WatchMan
import com.netease.mobsec.WatchManConf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ZmLog as LogUtils
import app.cloud.log.Reporter

/**
 *
 * 功能：反作弊
 *
 */
object AntiCheat {
    /**
     * Set only when a token arrives with code 200 and is not blank. A failed request keeps any
     * earlier value, so this stays null until the first success.
     */
    private var token: String? = null

    fun getToken(): String? {
        return token
    }

    fun init(
        context: Context,
        collectApk: Boolean = false,
        collectSensor: Boolean = false,
        onGetToken: ((String?) -> Unit)? = null
    ) {
        val config = WatchManConf()
        config.setCollectApk(collectApk)
        config.setCollectSensor(collectSensor)
        // The coroutine runs in GlobalScope on the IO dispatcher, so nothing ties it to the
        // caller's lifecycle or cancels it.
        GlobalScope.launch(Dispatchers.IO) {
            WatchMan.init(context.applicationContext, "YOUR_WATCHMAN_PRODUCT_ID", config) { code, msg ->
                if (code != 200) {
                    Reporter.report("AntiCheat WatchMan init error, code: $code, msg: $msg")
                }
                LogUtils.e("AntiCheat", "init OnResult , code = $code msg = $msg")
            }
            // The token request does not wait for the init callback; this fixed two-second wait is
            // the only thing ordering the two calls.
            delay(2000) // 延时后再调用 getTokenAsync
            WatchMan.getTokenAsync(10000) { code, msg, newToken ->
                if (code == 200 && !newToken.isNullOrBlank()) {
                    token = newToken
                    onGetToken?.invoke(newToken)
                } else {
                    // Any code other than 200, or a blank token, gives the callback null and
                    // leaves the cached token unchanged.
                    onGetToken?.invoke(null) // 失败时回调 null
                    Reporter.report("AntiCheat WatchMan getToken error, code: $code, msg: $msg")
                }
                LogUtils.e("AntiCheat", "getToken code: $code, msg: $msg, token: $newToken")
            }
        }
    }
}
