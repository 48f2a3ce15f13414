/*
 * Describes a successful match's room with its rtm and rtc channel ids and platforms, mapped for
 * both fastjson and Gson. isValid decides whether the result can be used by requiring all five
 * strings.
 */
package com.lannevel.porostwo.business.quickmatch.bean

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

// 匹配成功信息
class MatchSuccessInfo: BaseBean() {
    // 房间id
    @JSONField(name = "room_id")
    @SerializedName(value = "room_id")
    var roomId: String? = null
    // rtm房间id
    @JSONField(name = "im_room_id")
    @SerializedName(value = "im_room_id")
    var imRoomId: String? = null
    // rtm平台
    @JSONField(name = "im_platform")
    @SerializedName(value = "im_platform")
    var imPlatform: String? = null
    // agora房间id
    @JSONField(name = "rtc_room_id")
    @SerializedName(value = "rtc_room_id")
    var talteTorId: String? = null
    // agora平台
    @JSONField(name = "rtc_platform")
    @SerializedName(value = "rtc_platform")
    var rtcPlatform: String? = null

    // 服务器没有返回agora相关字段的匹配失败情况
    fun isValid(): Boolean {
        // Null, empty and whitespace-only values all count as missing, so a blank rtc_platform
        // alone makes the result invalid.
        return !roomId.isNullOrBlank()
                && !imRoomId.isNullOrBlank()
                && !imPlatform.isNullOrBlank()
                && !talteTorId.isNullOrBlank()
                && !rtcPlatform.isNullOrBlank()
    }
}
