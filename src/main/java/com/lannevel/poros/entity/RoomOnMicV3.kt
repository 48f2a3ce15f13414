/*
 * Session data: a required session_id, isCPInvited defaulting false, and optional room and qq ids.
 */
package com.lannevel.poros.entity

data class RoomOnMicV3(
    var session_id: String,
    var isCPInvited: Boolean = false,
    var room_id: String? = null,
    var im_room_id: String? = null,
    var qq: String? = null,
) : BaseBean()
