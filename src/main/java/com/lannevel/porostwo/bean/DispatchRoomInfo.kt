package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every id defaults to null, so a no-argument instance is valid.
 */
data class DispatchRoomInfo(
    @o000OO_2("anchor_id")
    val anchorId: String? = null,
    @o000OO_2("room_id")
    val roomId: String? = null,
    @o000OO_2("im_room_id")
    val imRoomId: String? = null
)
