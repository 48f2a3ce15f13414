/*
 * Carries the anchor_room JSON array as a list of DispatchRoomInfo entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * The empty-list default holds when the key is missing, but an explicit JSON null still sets null.
 */
data class DispatchRoom(
    @SerializedName("anchor_room")
    val anchorRoom: List<DispatchRoomInfo>? = arrayListOf()
): BaseBean()
