/*
 * Times one session-list load on a page, with start and end marks for the network request and for
 * rendering, plus end marks for several sub-steps. Callers set each mark as that phase happens.
 * reportRequestSessionTime then logs the totals and sends every duration as a tracking event, but
 * only once all four main marks are set. reportPullHistoryListInfo hands the whole object to
 * SessionReporter instead.
 */
package com.lannevel.poros.entity

import android.util.Log
import app.utils.LogUtils2
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.business.multicloud.helper.SessionReporter
import com.lannevel.porostwo.utils.EventTracker

class RequestEvent(private val pageSessionEnum: PageSessionEnum = PageSessionEnum.MESSAGE_SESSION) {
    /**
     * 请求开始时间
     *
     */
    private var startRequestTime: Long = 0L

    /**
     * 请求结束时间
     */
    private var endRequestTime: Long = 0L

    /**
     * 渲染开始时间
     */
    private var startRenderTime: Long = 0L

    /**
     * 渲染结束时间
     */
    private var endRenderTime: Long = 0L

    var msg: String? = null;
    var code: Int = -1;
    var fromType: Int = -1;
    var resultSize: Int? = -1
    var firstPage: Boolean = false

    var sdkType: JQSDKType? = null
    var imRoomId: String? = null

    /**
     * With a start of 1000 and an end of 1350 this gives 350 ms; if endRequest was never called,
     * the result is minus the start time.
     */
    val requestTime: Long
        get() = endRequestTime - startRequestTime

    private var endSessionIndexTime: Long = 0
    private var endGuardAndPinTime: Long = 0
    private var endP2pContactsTime: Long = 0
    private var endGroupContactsTime: Long = 0
    private var endSessionBannersTime: Long = 0


    /**
     * Each sub-step duration counts from the request start, not from the previous step. A step
     * whose end mark was never set stays 0 and so yields a negative value.
     */
    private val indexTime: Long
        get() = endSessionIndexTime - startRequestTime

    private val guardAndPinTime: Long
        get() = endGuardAndPinTime - startRequestTime

    private val p2pContactsTime: Long
        get() = endP2pContactsTime - startRequestTime

    private val groupContactsTime: Long
        get() = endGroupContactsTime - startRequestTime

    private val sessionBannersTime: Long
        get() = endSessionBannersTime - startRequestTime

    private val renderTime: Long
        get() = endRenderTime - startRenderTime
    /**
     * Built anew on every read, with all durations as decimal strings and the page value under
     * fromPage.
     */
    private val eventParams: HashMap<String, String>
        get() {
            val params = HashMap<String, String>()
            params["requestTime"] = requestTime.toString()
            params["renderTime"] = renderTime.toString()
            params["indexTime"] = indexTime.toString()
            params["guardAndPinTime"] = guardAndPinTime.toString()
            params["p2pContactsTime"] = p2pContactsTime.toString()
            params["groupContactsTime"] = groupContactsTime.toString()
            params["sessionBannersTime"] = sessionBannersTime.toString()
            params["fromPage"] = pageSessionEnum.value
            return params
        }

    /**
     * Returns this so the call can be chained, for example straight after construction.
     */
    fun startRequest(): RequestEvent {
        startRequestTime = System.currentTimeMillis()
        Log.d("http_x", "startRequest---$startRequestTime")
        return this
    }

    fun endRequest(): RequestEvent {
        endRequestTime = System.currentTimeMillis()
        Log.d("http_x", "endRequest---$endRequestTime")
        return this
    }

    fun startRender() {
        startRenderTime = System.currentTimeMillis()
    }

    fun endRender() {
        endRenderTime = System.currentTimeMillis()
    }

    /**
     * A mark of 0 means that phase was never recorded. The sub-step marks are not checked, so they
     * may still be 0 at report time.
     */
    fun checkEventStatus(): Boolean {
        return startRequestTime > 0 && endRequestTime > 0 && startRenderTime > 0 && endRenderTime > 0
    }

    fun reportRequestSessionTime() {
        // Skips the report silently when any main phase is missing, so partial timings from an
        // unfinished load are not tracked.
        if (!checkEventStatus()) return
        LogUtils2.log(
            "reportRequestSessionTime---" + pageSessionEnum.value + "  开始请求到拿到数据耗时 " + requestTime + " 处理数据到刷新完成耗时 " + renderTime
        )
        EventTracker.trackClick("page_session_list_time_report", eventParams)
    }


    fun endIndex() {
        endSessionIndexTime = System.currentTimeMillis()
    }

    fun endGuardAndPin() {
        endGuardAndPinTime = System.currentTimeMillis()
    }

    fun endP2pContacts() {
        endP2pContactsTime = System.currentTimeMillis()
    }

    fun endGroupContacts() {
        endGroupContactsTime = System.currentTimeMillis()
    }

    fun endSessionBanners() {
        endSessionBannersTime = System.currentTimeMillis()
    }

    fun reportPullHistoryListInfo() {
        SessionReporter.reportPullHistory(this)
    }

}
