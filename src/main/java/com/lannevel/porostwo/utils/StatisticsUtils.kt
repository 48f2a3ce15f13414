package com.lannevel.porostwo.utils

/**
 * The tracking calls of the screens, handed to [EventTracker] (the SLS event log). EventTracker adds
 * its own keys to the map it gets, so each call hands it a copy and the caller's map stays as it was.
 */
object StatisticsUtils {

    fun trackEvent(event: String, params: Map<String, String> = emptyMap()) =
        EventTracker.trackEvent(event, params.toMutableMap())

    fun trackClick(event: String, params: Map<String, String> = emptyMap()) =
        EventTracker.trackClick(event, params.toMutableMap())

    fun trackExposure(event: String, params: Map<String, String> = emptyMap()) = trackEvent(event, params)

    fun sendLog(event: String, params: Map<String, String> = emptyMap()) = trackEvent(event, params)

    fun trackPageResume(pageId: String, params: Map<String, String>) =
        EventTracker.trackPageResume(pageId, params.toMutableMap())

    fun trackPagePause(pageId: String, params: Map<String, String>) =
        EventTracker.trackPagePause(pageId, params.toMutableMap())

    fun trackRefreshClick(event: String, params: Map<String, String>) =
        EventTracker.trackRefreshClick(event, params.toMutableMap())
}
