/*
 * Describes one competition decoded from JSON through Gson's SerializedName keys, with nullable
 * fields pre-filled with 0, false or empty strings. Start and end dates and times are kept as
 * separate strings, and the companion constants name the meaningful displayType values.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class Competition : BaseBean() {
    @SerializedName("in_room_users")
    var inRoomUsers: List<String>? = null

    @SerializedName("compet_id")
    var competId: Int? = 0

    @SerializedName("display_type")
    var displayType: Int? = 0

    @SerializedName("compet_name")
    var competName: String? = ""

    /**
     * Long rather than Int, unlike the other numeric fields here.
     */
    @SerializedName("countdown")
    var countdown: Long? = 0

    @SerializedName("enabled")
    var enabled: Boolean? = false

    @SerializedName("end_date")
    var endDate: String? = ""

    @SerializedName("end_time")
    var endTime: String? = ""

    @SerializedName("game_icon")
    var gameIcon: String? = ""

    @SerializedName("game_type")
    var gameType: Int? = 0

    @SerializedName("participant_uv")
    var participantUv: Int? = 0

    @SerializedName("start_date")
    var startDate: String? = ""

    @SerializedName("start_time")
    var startTime: String? = ""

    @SerializedName("game_status_text")
    var gameStatusText: String? = ""

    /**
     * Only display types 2, 3 and 4 get names; any other value, including the default 0, has no
     * constant.
     */
    companion object {
        const val DISPLAY_TYPE_COUNTDOWN = 2
        const val DISPLAY_TYPE_PLAYING = 3
        const val DISPLAY_TYPE_END = 4
    }
}
