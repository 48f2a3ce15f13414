/*
 * Carries the user id for a game-room channel mic-on or mic-off change, stored under the user_id
 * key by packData and restored by parseData.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 游戏房频道麦位权限变更
 */
class FamilyRoomGameChannelMicChangeAttachment(action: String) : CustomAttachment(action) {

    var targetUserId: String? = null

    private val KEY_TARGET_USER_ID = "user_id"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_TARGET_USER_ID] = targetUserId
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // targetUserId becomes null when the payload has no user_id key.
        targetUserId = data.getString(KEY_TARGET_USER_ID)
    }

    companion object {
        // 上麦
        const val ACTION_FAMILY_ROOM_GAME_CHANNEL_MIC_ON = "5501"
        // 下麦
        const val ACTION_FAMILY_ROOM_GAME_CHANNEL_MIC_OFF = "5502"
    }
}
