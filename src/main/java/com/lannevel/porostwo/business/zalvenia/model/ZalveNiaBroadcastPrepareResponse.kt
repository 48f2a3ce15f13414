package com.lannevel.porostwo.business.zalvenia.model

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * When a value is not given, every flag stays false and the room fields stay null. nameMaxLength
 * falls back to 15 and renameCdSeconds to 300, which is five minutes.
 */
data class ZalveNiaBroadcastPrepareResponse(
    @o000OO_2(value = "can_create", alternate = ["canCreate"])
    val canCreate: Boolean = false,
    @o000OO_2(value = "has_room", alternate = ["hasRoom"])
    val hasRoom: Boolean = false,
    @o000OO_2(value = "is_open", alternate = ["isOpen"])
    val isOpen: Boolean = false,
    @o000OO_2(value = "room_id", alternate = ["roomId"])
    val roomId: String? = null,
    @o000OO_2(value = "room_type", alternate = ["roomType"])
    val roomType: Int? = null,
    @o000OO_2(value = "room_name", alternate = ["roomName"])
    val roomName: String? = null,
    @o000OO_2(value = "default_room_name", alternate = ["defaultRoomName"])
    val defaultRoomName: String? = null,
    @o000OO_2(value = "name_max_length", alternate = ["nameMaxLength"])
    val nameMaxLength: Int = 15,
    @o000OO_2(value = "rename_cd_seconds", alternate = ["renameCdSeconds"])
    val renameCdSeconds: Int = 300,
    @o000OO_2(value = "audit_pending", alternate = ["auditPending"])
    val auditPending: Boolean = false
) : BaseBean()
