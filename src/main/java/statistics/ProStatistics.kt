package statistics

import analytics.EventReporter

/**
 * The screens' tracking calls under the names they use; each hands the event to [EventReporter].
 * A null value is sent as an empty string.
 */
object ProStatistics {

    private fun Map<String, String?>.values(): Map<String, String> = mapValues { it.value.orEmpty() }

    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: Map<String, String?> = emptyMap()) =
        EventReporter.reportEventWithParams(event, params.values())

    @JvmStatic
    fun trackEvent(event: String, params: Map<String, String?>) = track(event, params)

    @JvmStatic
    fun onEvent(event: String, params: Map<String, String?>) = track(event, params)

    @JvmStatic
    fun onEventWithParams(event: String, params: Map<String, String?>) = track(event, params)

    @JvmStatic
    fun report(event: String, params: Map<String, String?>) = track(event, params)

    @JvmStatic
    fun reportEvent(event: String, params: Map<String, String?>) = track(event, params)

    @JvmStatic
    fun reportClickEvent(event: String, params: Map<String, String?>) =
        EventReporter.reportEventWithUser(event, params.values())

    @JvmStatic
    fun reportPageEvent(pageId: String) = EventReporter.reportEventBatched(pageId, emptyMap())
}
