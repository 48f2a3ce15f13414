/*
 * Holds a room's broadcast state as Gson reads it from the server. Keys can be in snake_case or
 * camelCase, and an absent key leaves null or false.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ZalveNiaBroadcastResponse(
    @SerializedName("room_id", alternate = ["roomId"])
    val roomId: String? = null,
    @SerializedName("room_name", alternate = ["roomName"])
    val roomName: String? = null,
    @SerializedName("default_room_name", alternate = ["defaultRoomName"])
    val defaultRoomName: String? = null,
    @SerializedName("room_type", alternate = ["roomType"])
    val roomType: Int? = null,
    @SerializedName("is_open", alternate = ["isOpen"])
    val isOpen: Boolean = false,
    @SerializedName("closed")
    val closed: Boolean = false,
    @SerializedName("need_confirm", alternate = ["needConfirm"])
    val needConfirm: Boolean = false,
    @SerializedName("audit_pending", alternate = ["auditPending"])
    val auditPending: Boolean = false,
    val message: String? = null
) : BaseBean()
