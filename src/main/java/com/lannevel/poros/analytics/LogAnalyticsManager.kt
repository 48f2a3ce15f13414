/*
 * Sets up event tracking, the Logan logger and device identity reporting at startup. initAnalytics
 * seeds EventTracker with device params and reports a launch event. Only for a logged-in user does
 * it run initDeviceLogging, which loads global config, reports the device ID state when it is
 * still unset, and starts a coroutine. That coroutine gets the MSA cert, cached as JSON under
 * "msa_cert" unless near due and otherwise fetched from the server, stores it in GlobalConfig and
 * asks for the OAID. A valid OAID refreshes tracking params, logger extras and the device-info
 * report, and each OAID outcome is reported as an event.
 */
package com.lannevel.poros.analytics

import analytics.reportEventWithParams
import com.aliyun.sls.android.producer.LogProducerException
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DeviceInfoUtil
import com.lannevel.poros.utils.GlobalConfigInitializer
import com.lannevel.porostwo.bean.OaidCertBean
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import app.http.ApiClient
import app.cloud.log.Reporter
import app.net.request.postWithToken
import app.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 日志与分析数据初始化管理器：
 * - 设备信息上报
 * - OAID 获取
 * - 启动埋点
 * - 事件追踪公共参数
 * - 日志模块初始化
 */
object LogAnalyticsManager {

    /**
     * 清除缓存的证书信息
     */
    private fun clearMsaCertCache() {
        // 清除缓存的证书信息
        KeyValueStore.removeKey("msa_cert")
    }

    /**
     * Stored as Gson JSON under the same key that getCachedMsaCert reads and clearMsaCertCache
     * removes.
     */
    private fun cacheMsaCert(msaCertResp: OaidCertBean) {
        KeyValueStore.encode("msa_cert", Gson().toJson(msaCertResp))
    }

    /**
     * 从缓存中获取证书信息
     */
    private fun getCachedMsaCert(): OaidCertBean? {
        // 获取缓存的证书信息
        val certJson = KeyValueStore.decodeString("msa_cert", "")
        // An empty string, the default passed above, means there is no cache entry.
        if (certJson.isEmpty()) {
            return null
        }
        // Unparseable JSON is logged and treated as a cache miss instead of being thrown.
        return try {
            Gson().fromJson(certJson, OaidCertBean::class.java)
        } catch (e: Exception) {
            Reporter.log("getMsaCerJsonFromCache exception: $e")
            null
        }
    }

    /**
     * Returns the PEM text, or an empty string when the server call fails or gives no pem. A
     * cached cert is used only if it is not near due and has a pem; otherwise the cache is cleared
     * and the server queried. A server cert that is already near due is returned for this run but
     * not cached, so the next call asks the server again.
     */
    private suspend fun getMsaCert(): String {
        val certCache = getCachedMsaCert();

        // 如果缓存中有证书信息，则使用之
        if (certCache != null) {
            // 检查证书是否过期或即将过期
            if (!certCache.isWillBecomeDue() && !certCache.oaidPem.isNullOrEmpty()) { // 如果证书不即将到期，则使用缓存证书
                Reporter.log("oaidCertLog: get oaid from cache: ${certCache.oaidPem}")
                return certCache.oaidPem ?: ""
            } else {
                // 清除过期或即将过期的证书信息
                clearMsaCertCache()
            }
        }

        // 缓存不可用时从服务端获取证书
        val x = fetchMsaCertFromServer()
        // A failed response gives an empty cert string rather than an exception.
        if (!x.successful()) return ""

        if (!x.isWillBecomeDue()) {
            cacheMsaCert(x)
        }
        Reporter.log("oaidCertLog: get oaid from server: ${x.oaidPem}")

        return x.oaidPem ?: ""
    }

    /**
     * Bridges the observer callback to a coroutine; success and failed both resume with the bean,
     * so the caller must test successful() itself.
     */
    private suspend fun fetchMsaCertFromServer(): OaidCertBean = suspendCancellableCoroutine { continuation ->
        postWithToken<OaidCertBean>(ApiClient.factory.create(ApiClient.oaidCert))
            .subscribe(object : ObjectObserver<OaidCertBean>() {
                override fun success(result: OaidCertBean) {
                    // A near-due cert is reported here but still returned to the caller.
                    if (result.isWillBecomeDue()) {
                        trackCertBecomeDue(result.expireTime ?: "")
                    }
                    Reporter.log("getMsaCertFromServer success: expireTime=${result.expireTime}")
                    continuation.resume(result)
                }

                override fun failed(result: OaidCertBean) {
                    Reporter.log("getMsaCertFromServer failed: ${result.code} ${result.msg}")
                    continuation.resume(result)
                }
            })
    }

    /** 初始化埋点以及事件追踪相关组件 */
    @JvmStatic
    @Throws(LogProducerException::class)
    fun initAnalytics() {
        // EventTracker gets device params before the launch event so that event carries them;
        // Logan starts last, after the logged-in check.
        EventTracker.init(DeviceInfoUtil.getDeviceParams())
        reportAppLaunch()
        initIfLoggedIn()
        LoganLogger.start(AppContextHolder.getContext(), DeviceInfoUtil.getDeviceParams())
    }

    /** 初始化全局配置与设备信息 */
    private fun initDeviceLogging() {
        GlobalConfigInitializer.initGlobalConfigMode(PorosApplication.context, true)
        val globalConfig = GlobalConfig.getInstance()
        // The value "device_id_not_init" marks an unset device ID; its state is reported with this
        // class name as the tag.
        if (globalConfig.deviceId == "device_id_not_init") {
            logDeviceIdState("LogAnalyticsManager")
        }
        // Returns at once while the OAID work goes on in a coroutine, so the params set below are
        // the pre-OAID ones and are set again when a valid OAID arrives.
        getMsaCertAndInitOaid()

        val params = EventTracker.commonParams
        params.putAll(DeviceInfoUtil.getDeviceParams())
        LoganLogger.setExtraParams(DeviceInfoUtil.getDeviceParams())

        DeviceInfoUtil.reportDeviceInfo()
    }

    /** 获取 MSA 证书并初始化 OAID */
    fun getMsaCertAndInitOaid() {
        // Launched on GlobalScope with the IO dispatcher, so no lifecycle owns this job.
        GlobalScope.launch(Dispatchers.IO) {
            val msaCert = getMsaCert()
            GlobalConfig.getInstance().setMsaCert(msaCert)

            val globalConfig = GlobalConfig.getInstance()
            // The callback delivers the OAID; only a valid one is stored in AppConfigManager and
            // pushed into tracking params, logger extras and the device report.
            globalConfig.getOaid(PorosApplication.context) { oaid ->
                if (isValidOaid(oaid)) {
                    AppConfigManager.setOaid(oaid)
                    trackOaidCertResult("valid oaid: $oaid")
                    val params = EventTracker.commonParams
                    params.putAll(DeviceInfoUtil.getDeviceParams())
                    LoganLogger.setExtraParams(DeviceInfoUtil.getDeviceParams())
                    DeviceInfoUtil.reportDeviceInfo()
                } else {
                    trackOaidCertResult("invalid oaid: $oaid")
                }
            }
        }
    }

    /**
     * null or "" gives false, and so does any string that contains eight zeros in a row anywhere;
     * for example "abc123" passes.
     */
    fun isValidOaid(oaid: String?): Boolean {
        if (oaid.isNullOrEmpty()) return false
        return !oaid.contains("00000000")
    }

    /** 记录当前 device ID 状态 */
    fun logDeviceIdState(tag: String) {
        val config = GlobalConfig.getInstance()
        val debugMap = config.getDebugInfo()
        val deviceUuid = config.getDeviceUuid()
        val deviceId = config.getDeviceId()

        val values = hashMapOf<String, String>()
        values["devId_tag"] = tag;
        debugMap?.let {
            values["devId_hasInit"] = it["hasInit"] ?: "null"
            values["devId_writeInfo"] = it["writeInfo"] ?: "null"
            values["devId_readInfo"] = it["readInfo"] ?: "null"
        } ?: values.put("devId_map", "map is null")
        values["devId_deviceId"] = deviceUuid
        values["devId_cacheId"] = deviceId

        // Posted to the UI thread after 5 × 1000 = 5000 ms.
        ThreadUtils.runOnUiThreadDelayed({ reportDeviceIdError(values) }, 5 * 1000L)
    }

    /** 若用户已登录，再执行设备日志初始化 */
    fun initIfLoggedIn() {
        // An empty user ID means no one is logged in, so device logging, the OAID lookup and the
        // device report are all skipped.
        if (AccountUtil.getUserIdOrEmpty().isEmpty()) return
        initDeviceLogging()
    }

    /** 上报应用启动事件 */
    private fun reportAppLaunch() {
        val params = mapOf("to_page" to "P_SPLASH")
        reportEventWithParams("b_launch_app", params)
    }

    /** 上报 device ID 异常 */
    private fun reportDeviceIdError(params: HashMap<String, String>) {
        reportEventWithParams("device_id_error", params)
    }

    /** 记录 OAID 认证或获取结果 */
    private fun trackOaidCertResult(message: String) {
        // Bundles the OAID from the MSA, third-party and cache sources together with
        // GlobalConfig's log text, so each result event shows every source side by side.
        val params = HashMap<String, String>().apply {
            put("result_message", message)
            put("oaid_from_msa", GlobalConfig.getInstance().getMsaOaid())
            put("oaid_from_third", GlobalConfig.getInstance().getThirdOaid())
            put("oaid_from_cache", GlobalConfig.getInstance().getOaidFromCache(PorosApplication.context))
            put("oaid_error_message", GlobalConfig.getInstance().getLogText())
        }
        reportEventWithParams("oaid_with_cert_result", params)
    }

    /** 记录证书到期事件 */
    private fun trackCertBecomeDue(dueTime: String) {
        // The due time comes from expireTime, with an empty string when that is null.
        val params = hashMapOf("due_time" to dueTime)
        reportEventWithParams("oaid_cert_become_due", params)
    }
}
