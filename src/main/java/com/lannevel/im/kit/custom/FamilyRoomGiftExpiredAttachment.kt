/*
 * Carries a single target user id for game-room gift-expiry and free-box-clearing messages, read
 * and written under the target_user_id key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyRoomGiftExpiredAttachment(action: String) : CustomAttachment(action) {

    var target_user_id: String? = null

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData["target_user_id"] = target_user_id
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // target_user_id becomes null if the key is absent.
        target_user_id = data.getString("target_user_id")
    }

    companion object {
        // 家族游戏房礼物过期
        const val ACTION_FAMILY_ROOM_GIFT_EXPIRED = "5500"
        // 家族游戏房聊天区自由宝箱清除
        const val ACTION_FAMILY_ROOM_CHAT_CHANNEL_FREE_BOX_CLEAR = "5505"
    }
}
