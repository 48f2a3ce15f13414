/*
 * Serializable holder for a room's ids, push URL and two music URLs, plus a nested RoomText of two
 * text lists.
 */
package com.lannevel.porostwo.bean

import java.io.Serializable

class CaltetraRoomInfo : Serializable {
    var room_id: String? = null
    var channel_id: String? = null
    var push_url: String? = null
    var reading_music_url: String? = null
    var memory_music_url: String? = null

    /**
     * Both lists stay null until assigned, so readers must handle their absence.
     */
    class RoomText : Serializable {
        var all_join: ArrayList<String>? = null
        var not_all_join: ArrayList<String>? = null
    }

    var room_text: RoomText? = null
    /**
     * Nullable, so a missing value stays distinct from any number.
     */
    var rtc_type: Int? = null



}
