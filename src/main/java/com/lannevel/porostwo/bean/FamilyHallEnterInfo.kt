package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A hall to enter from the union lists: the family, its IM and RTC rooms, its notice, and the
 * operation family whose broadcast the hall carries while in broadcast mode. Built in this order by
 * the union lists (name, icon, notice, notice text, mode, operation family, family id, IM room,
 * IM and RTC platforms, RTC room).
 */
data class FamilyHallEnterInfo(
    var family_name: String? = null,
    var family_icon: String? = null,
    var notice_id: String? = null,
    var notice_content: String? = null,
    @SerializedName("is_operation_broadcast_mode")
    var isOperationBroadcastMode: Boolean? = null,
    @SerializedName("operation_broadcast_rtc_info")
    var operationFamilyInfo: FamilyInfo? = null,
    var family_id: String? = null,
    var im_room_id: String? = null,
    var im_platform: Int? = null,
    var rtc_platform: Int? = null,
    var rtc_room_id: String? = null,
) : Serializable {
    fun isOperationHallBroadcastMode(): Boolean = isOperationBroadcastMode == true
}
