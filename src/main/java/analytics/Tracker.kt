package analytics

import com.lannevel.porostwo.utils.EventTracker

/** The home screen's tracking calls, handed to [EventTracker]; a null value is sent as an empty string. */
object Tracker {
    private fun Map<String, String?>.values(): MutableMap<String, String> =
        mapValues { it.value.orEmpty() }.toMutableMap()

    fun trackEvent(event: String, params: Map<String, String?> = emptyMap()) =
        EventTracker.trackEvent(event, params.values())

    fun trackClick(event: String, params: Map<String, String?> = emptyMap()) =
        EventTracker.trackClick(event, params.values())

    /** Counts one occurrence of [event]. */
    fun trackCount(event: String) = trackEvent(event, mapOf("count" to "1"))
}
