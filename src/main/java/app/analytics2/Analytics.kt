package app.analytics2

import app.sdk.SdkConfigHolder
import com.lannevel.logger.LoganLogger

/**
 * 日志与上报的公共入口。
 * 上报方法转发到 [SdkConfigHolder] 的平台配置。
 */
object Analytics {
    /**
     * Writes only when forceLog is set or debug mode is on. A null tag becomes "logAndReport".
     */
    fun log(tag: String?, content: String, forceLog: Boolean) {
        val logTag = tag ?: "logAndReport"
        when {
            forceLog -> LoganLogger.CommonLog.logInfo(logTag, content)
            SdkConfigHolder.isDebugMode -> LoganLogger.CommonLog.logInfo(logTag, content)
        }
    }

    fun trackEvent(event: String, params: Map<String, String?>) {
        // The platform config is fetched on every call; a null value goes out as "".
        SdkConfigHolder.platformConfig.trackEvent(event, params.mapValues { it.value ?: "" })
    }
    /** The same report with any values; each is sent as its text. */
    fun track(event: String, params: Map<String, Any?>) = trackEvent(event, params.mapValues { it.value?.toString() })

    @JvmStatic
    fun reportEventWithParams(event: String, params: Map<String, String?>) = trackEvent(event, params)

    @JvmStatic
    fun reportEventNoParams(event: String) = trackEvent(event, emptyMap())

    fun trackPageStart(pageId: String, params: Map<String, String>) {
        SdkConfigHolder.platformConfig.trackTimedEvent(pageId, params)
    }
    fun trackPageEnd(pageId: String, params: Map<String, String>) {
        SdkConfigHolder.platformConfig.trackPageView(pageId, params)
    }

}
