/*
 * Carries a room interaction intimacy notice parsed by Gson from snake_case JSON keys, plus fields
 * filled after parsing, such as the room, target user and notice type.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * 房间互动亲密度消息
 */
data class RoomInteractionNoticeBean(
    /**
     * 增加值
     */
    @SerializedName("room_interactive_value")
    var roomInteractiveValue: Int = 0,

    /**
     * 是否弹窗
     */
    @SerializedName("pop_up")
    var popUp: Boolean = false,

    /**
     * 弹窗文本
     */
    @SerializedName("pop_up_text")
    var popupText: String? = null
) : BaseBean(){
    /**
     * 保存房间id
     */
    var roomId: String? = null
    /**
     * 保存目标用户id
     */
    var targetUserId: String? = null
    /**
     * 保存消息类型
     */
    var noticeType: String? = null
    /**
     * As a body property like roomId, targetUserId and noticeType, num is left out of the data
     * class's equals, hashCode, copy and toString, which use only the three constructor
     * properties.
     */
    var num: Int = 0
}
