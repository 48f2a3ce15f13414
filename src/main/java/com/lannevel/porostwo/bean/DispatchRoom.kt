package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Defaults to an empty list, but an explicit null is still accepted.
 */
data class DispatchRoom(
    @o000OO_2("anchor_room")
    val anchorRoom: List<DispatchRoomInfo>? = arrayListOf()
): BaseBean()
