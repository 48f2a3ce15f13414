/*
 * Gson-mapped record of a church appointment order: the partners' and host's user IDs, theme,
 * start and end times, status codes, the users taking part and the room IDs needed to join. String
 * fields missing from the response keep their empty default, which the derived canEnterRoom check
 * relies on.
 */
package com.lannevel.porostwo.business.announce.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ChurchAppointmentOrder : BaseBean() {

    @SerializedName(value = "appointment_id")
    var appointmentId: String = ""

    @SerializedName(value = "male_user_id")
    var maleUserId: String = ""

    @SerializedName(value = "female_user_id")
    var femaleUserId: String = ""

    @SerializedName(value = "theme_name")
    var themeName: String = ""

    @SerializedName(value = "host_user_id")
    var hostUserId: String = ""

    @SerializedName(value = "start_time")
    var startTime: Long = 0L

    @SerializedName(value = "end_time")
    var endTime: Long = 0L

    var status: Int = 0

    @SerializedName(value = "host_status")
    var hostStatus: Int = 0

    @SerializedName(value = "announce_type")
    var announceType: Int = 0

    /**
     * Stays null when the response has no users key, which is different from an empty list.
     */
    var users: List<OrderUser>? = null

    @SerializedName(value = "room_id")
    var roomId: String = ""

    @SerializedName(value = "im_room_id")
    var imRoomId: String = ""

    /**
     * Both IDs must be non-empty; for example roomId "r1" with imRoomId "" gives false.
     */
    val canEnterRoom: Boolean
        get() = roomId.isNotEmpty() && imRoomId.isNotEmpty()

    class OrderUser : BaseBean() {

        @SerializedName(value = "user_id")
        var userId: String = ""

        // Either JSON key fills this field, so both spellings in a response map to the same
        // nickname.
        @SerializedName(value = "nickname", alternate = ["nick_name"])
        var nickName: String = ""

        @SerializedName(value = "avatar", alternate = ["avatar_url"])
        var avatarUrl: String = ""
    }

    companion object {
        const val HOST_STATUS_DISPATCHING = 0
        const val HOST_STATUS_PENDING_CONFIRM = 1
        const val HOST_STATUS_CONFIRMED = 2
    }
}
