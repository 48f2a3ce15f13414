/*
 * Holds the server's answer to preparing a broadcast room: whether the user may create one,
 * whether a room exists and is open, its id, type and names, the name length limit, the rename
 * cooldown and whether an audit is pending. Each field takes either its snake_case key or the
 * camelCase alternate.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * roomType and roomId are nullable, so a missing value stays distinct, while the Booleans fall
 * back to false and the limits to 15 characters and 300 seconds when a Kotlin caller omits them.
 */
data class ZalveNiaBroadcastPrepareResponse(
    @SerializedName(value = "can_create", alternate = ["canCreate"])
    val canCreate: Boolean = false,
    @SerializedName(value = "has_room", alternate = ["hasRoom"])
    val hasRoom: Boolean = false,
    @SerializedName(value = "is_open", alternate = ["isOpen"])
    val isOpen: Boolean = false,
    @SerializedName(value = "room_id", alternate = ["roomId"])
    val roomId: String? = null,
    @SerializedName(value = "room_type", alternate = ["roomType"])
    val roomType: Int? = null,
    @SerializedName(value = "room_name", alternate = ["roomName"])
    val roomName: String? = null,
    @SerializedName(value = "default_room_name", alternate = ["defaultRoomName"])
    val defaultRoomName: String? = null,
    @SerializedName(value = "name_max_length", alternate = ["nameMaxLength"])
    val nameMaxLength: Int = 15,
    @SerializedName(value = "rename_cd_seconds", alternate = ["renameCdSeconds"])
    val renameCdSeconds: Int = 300,
    @SerializedName(value = "audit_pending", alternate = ["auditPending"])
    val auditPending: Boolean = false
) : BaseBean()
