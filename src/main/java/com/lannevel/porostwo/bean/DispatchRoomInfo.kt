/*
 * Names one room by its anchor, room and IM room ids, each null when its JSON key is absent.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class DispatchRoomInfo(
    @SerializedName("anchor_id")
    val anchorId: String? = null,
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("im_room_id")
    val imRoomId: String? = null
)
