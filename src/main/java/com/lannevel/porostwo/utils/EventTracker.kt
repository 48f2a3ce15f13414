/*
 * Builds analytics log records and hands them to a log producer client, which batches and uploads
 * them. Every public tracking call funnels into sendLog, which is synchronized on this object and
 * runs on a background thread. sendLog merges shared base fields, caller parameters and two pieces
 * of navigation state carried between events: the last click chain and the last entered page. init
 * must run first: until it creates the client, records are built but dropped.
 */
package com.lannevel.porostwo.utils

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import app.utils.AppContextHolder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object EventTracker {
    /**
     * Shared key/value pairs copied first into every record by buildBaseLog. init fills it, and
     * since it is public and concurrent, callers may change it at any time.
     */
    val commonParams = ConcurrentHashMap<String, String>()

    private var logClient: LogProducerClient? = null
    /**
     * Last time each event name was seen, used only by isDuplicateEvent. Entries are never
     * removed.
     */
    private var lastEventTimes: MutableMap<String, Long> = mutableMapOf()
    /**
     * Created once per process when this object initializes, so every record from one run shares
     * it.
     */
    private val sessionId = generateSessionId()
    private val versionCode = AppUtils.getAppVersionCode().toString()
    private val versionName: String = AppUtils.getAppVersionName()
    private const val buildId = "12667"

    /**
     * Together with lastClickId, holds the click_id and event name of the most recent trackClick.
     * sendLog uses them to link later events to that click, and trackRefreshClick clears them.
     */
    private var pendingClickId: String? = null
    private var lastClickId: String? = null
    /**
     * Set by updateReferPage from the latest b_entry_page record as "page$event_id", then sent as
     * "refer" on each later record.
     */
    private var referPage: String? = null

    // 同一事件 500ms 内重复触发视为重复
    private fun isDuplicateEvent(event: String): Boolean {
        // The stored time is refreshed even when the event counts as a duplicate. With calls at 0,
        // 300 and 700 ms, the second is 300 ms after the first, and the third is 400 ms after the
        // second. Both are therefore suppressed.
        return if (lastEventTimes.containsKey(event)) {
            val lastTime = lastEventTimes[event]
            lastEventTimes[event] = System.currentTimeMillis()
            (System.currentTimeMillis() - (lastTime ?: 0L)) < 500L
        } else {
            lastEventTimes[event] = System.currentTimeMillis()
            false
        }
    }

    private fun onLogCallback(resultCode: Int, reqId: String, errorMessage: String, logBytes: Int, compressedBytes: Int) {
        // log系统回调
    }

    private fun initLogClient() {
        // Persistence is switched off with 0, but file settings are still given for the SDK. The
        // persistent path is set only when external cache storage exists.
        val sdkConfig = LogProducerConfig(
            PorosApplication.context,
            "cn-beijing.log.aliyuncs.com",
            "k8s-log-jinquan",
            "jinquan-android",
            "YOUR_ACCESS_KEY_ID",
            "YOUR_ACCESS_KEY_SECRET"
        )
        sdkConfig.setPacketLogBytes(1024 * 1024)
        sdkConfig.setPacketLogCount(1024)
        sdkConfig.setPacketTimeout(3000)
        sdkConfig.setMaxBufferLimit(64 * 1024 * 1024)
        sdkConfig.setSendThreadCount(1)

        // 持久化配置
        sdkConfig.setPersistent(0)//不持久化
        val externalCacheDir = AppContextHolder.getContext().externalCacheDir
        externalCacheDir?.let {
            sdkConfig.setPersistentFilePath("${it.path}/poros_c_log.dat")
        }
        sdkConfig.setPersistentForceFlush(1)
        sdkConfig.setPersistentMaxFileCount(10)
        sdkConfig.setPersistentMaxFileSize(1024 * 1024)
        sdkConfig.setPersistentMaxLogCount(65536)

        sdkConfig.setConnectTimeoutSec(30)
        sdkConfig.setSendTimeoutSec(30)
        sdkConfig.setDestroyFlusherWaitSec(2)
        sdkConfig.setDestroySenderWaitSec(2)
        sdkConfig.setCompressType(1)
        sdkConfig.setNtpTimeOffset(0)
        // 604800 seconds is seven days. The drop flag below tells the SDK to discard records older
        // than that.
        sdkConfig.setMaxLogDelayTime(604800)
        sdkConfig.setDropDelayLog(1)
        sdkConfig.setDropUnauthorizedLog(0)

        val callback = LogProducerCallback { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
            onLogCallback(resultCode, reqId, errorMessage, logBytes, compressedBytes)
        }

        // Assigning this makes sendLog start delivering. Calling init again replaces the client.
        logClient = LogProducerClient(sdkConfig, callback)
    }

    /**
     * commonParams go in first, so the fixed fields written after them share the record with them.
     */
    private fun buildBaseLog(): Log {
        val log = Log()

        for ((key, value) in commonParams) {
            log.putContent(key, value)
        }
        log.putContent("oaid", AppConfigManager.getOaid())
        log.putContent("package_name", AppUtils.getAppPackageName())
        log.putContent("version_code", versionCode)
        log.putContent("version_name", versionName)
        log.putContent("build_id", buildId)
        log.putContent("session_id", sessionId)
        // A new id for each record, unlike session_id. updateReferPage later reads it back from
        // the record.
        log.putContent("event_id", generateSessionId())
        val userId = AccountUtil.getUserIdOrEmpty()
        log.putContent("user_id", userId)
        log.putContent("user_agora_id", AccountUtil.getUserIdInt32())

        val timestamp = System.currentTimeMillis()
        log.putContent("event_time", timestamp.toString())
        log.putContent("event_time_str", TimeUtils.millis2String(timestamp))
        log.putContent("vpn_new_api", NetworkUtils2.getVpnTransportFlag(PorosApplication.context))
        log.putContent("vpn_low_api", NetworkUtils2.isVpnNetworkConnected(PorosApplication.context).toString())
        log.putContent("wifi_proxy", NetworkUtils2.isProxyConfigured(PorosApplication.context).toString())
        return log
    }

    /**
     * Locked on the object, so the click and refer state is read and updated by one thread at a
     * time.
     */
    @Synchronized
    private fun sendLog(event: String, params: Map<String, String>) {
        val log = buildBaseLog()
        log.putContent("event_name", event)

        // Only trackClick adds click_id. Take click A (id 1) followed by click B (id 2). B's
        // record gets refer_click "A$1", and the state becomes B/2. A plain event after that
        // carries click_id 2.
        if (params.containsKey("click_id")) {
            if (!lastClickId.isNullOrEmpty() && !pendingClickId.isNullOrEmpty()) {
                log.putContent("refer_click", lastClickId + "$" + pendingClickId)
            }
            lastClickId = event
            pendingClickId = params["click_id"]
        } else {
            if (!lastClickId.isNullOrEmpty() && !pendingClickId.isNullOrEmpty()) {
                log.putContent("click_id", pendingClickId)
            }
        }

        // Caller parameters are written after the base fields and the click linking.
        for ((key, value) in params) {
            log.putContent(key, value)
        }

        // The refer value comes from the previous entry page. updateReferPage runs only after
        // this, so an entry-page record carries the page before it.
        referPage?.let {
            log.putContent("refer", it)
        }
        if (!params.containsKey("client_type")) {
            log.putContent("client_type", "C")
        }

        updateReferPage(log.content)
        // While init has not created a client, this safe call does nothing and the record is lost.
        logClient?.addLog(log, 0)
    }

    /**
     * For example, an entry record with act_page "home" and event_id "abc" sets referPage to
     * "home$abc".
     */
    private fun updateReferPage(logs :Map<String,String>) {
        val actPage = logs["act_page"]
        val eventId = logs["event_id"]
        val eventName = logs["event_name"]

        if(!actPage.isNullOrEmpty() && !eventId.isNullOrEmpty() && eventName == "b_entry_page"){
            referPage = actPage + "$" + eventId
        }
    }

    private fun formatStackFrame(element: StackTraceElement): String {
        return "${element.methodName} ${element.fileName}:${element.lineNumber}"
    }

    /**
     * Drops getStackTrace frames and any frame whose class name contains this object's simple
     * name.
     */
    private fun isCallerOutsideTracker(element: StackTraceElement): Boolean {
        return element.methodName != "getStackTrace" &&
                !element.className.contains(EventTracker::class.java.simpleName)
    }

    /**
     * Returns up to five caller frames as a list string like "[onClick MainActivity.kt:42]", or
     * the exception message if reading the stack fails.
     */
    fun getCallerLocation(): String {
        return Throwable().runCatching {
            stackTrace.asSequence()
                .filter { isCallerOutsideTracker(it) }
                .map { formatStackFrame(it) }
                .take(5)
                .toList()
                .toString()
        }.getOrElse { it.message.orEmpty() }
    }

    /**
     * A random UUID without hyphens, 32 hex characters. It serves for session_id, event_id and
     * click_id.
     */
    fun generateSessionId(): String {
        return UUID.randomUUID().toString().trim().replace("-", "")
    }

    /**
     * A null map only skips the merge. The client is still created.
     */
    fun init(map: Map<String,String>?){
        map?.let {
            commonParams.putAll(map)
        }
        initLogClient()
    }

    /**
     * The duplicate check runs on the caller thread before any work. The caller's map is changed
     * in place: a fresh click_id, plus biz and client_type defaults when absent.
     */
    fun trackClick(event: String, params: MutableMap<String, String> = mutableMapOf()) {
        if (isDuplicateEvent(event)) return

        params.put("click_id",generateSessionId())
        params.put("event_method", "onClick")
        if (!params.containsKey("biz")) {
            params.put("biz","jinquan")
        }
        if (!params.containsKey("client_type")) {
            params.put("client_type", "C")
        }
        trackEvent(event,params)
    }

    fun trackEvent(event: String, params: Map<String, String> = mutableMapOf()) {
        // runInBgThread is not shown, so ordering between calls depends on it.
        runInBgThread {
            sendLog(event = event, params)
        }
    }

    /** An exposure event with no parameters. */
    fun trackExposure(event: String) = trackEvent(event)

    /**
     * This is the only call that emits b_entry_page, so it is the one that advances referPage.
     */
    fun trackPageResume(pageId: String, params: MutableMap<String, String> = mutableMapOf()) {
        params.put("act_page",pageId)
        params.put("event_method", "onPageResume")
        trackEvent("b_entry_page",params)
    }

    /**
     * Sends no click_id. Instead it takes over the pending click chain, so that click is linked
     * once and later events stop carrying it.
     */
    fun trackRefreshClick(event: String, params: MutableMap<String, String>){
        if (isDuplicateEvent(event)) return

        if (!params.containsKey("biz")) {
            params.put("biz","jinquan")
        }

        if (!params.containsKey("client_type")) {
            params.put("client_type", "C")
        }
        params.put("event_method", "onEventRefreshClick")
        runInBgThread {
            // Same lock as sendLog, which is reentrant. Reading and clearing the chain and sending
            // cannot interleave with another sendLog.
            synchronized(this) {
                if(!lastClickId.isNullOrEmpty() && !pendingClickId.isNullOrEmpty()){
                    params.put("refer_click",lastClickId + "$" + pendingClickId)
                    pendingClickId = null
                    lastClickId = null
                }
                sendLog(event = event, params)
            }
        }
    }

    /**
     * Emits b_leave_page, which does not change referPage.
     */
    fun trackPagePause(pageId: String, params: MutableMap<String, String>) {
        params.put("act_page",pageId)
        params.put("event_method", "onPagePause")
        trackEvent("b_leave_page",params)
    }
}
