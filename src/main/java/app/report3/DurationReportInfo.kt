/*
 * Wraps a mutable string map and exposes its report fields as read-only properties looked up by
 * key.
 */
package app.report3

class DurationReportInfo(
    val map: MutableMap<String, String>
) {
    /**
     * Each property reads the map entry with its own name, so reading a key that is absent throws
     * NoSuchElementException.
     */
    val event_type: String by map
    val target_user_id: String by map
    val target_user_micid: String by map
    val room_id: String by map
    val room_type: String by map
    val duration: String by map
}
