/*
 * Serializes and parses a switch-game-room notice that carries a game room type, a target user, a
 * matched game user and a voice room id. packChildAttachData and parseChildData use the same four
 * keys, with lantaRenId stored under voice_room_id.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 发出切换游戏房间弹窗通知
 */
class LiveVoiceSwitchGameRoomAttachment(
    override var actionCode: String,
    override var scene: String
) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    @JSONField(name = "game_room_type")
    var gameRoomType: Int? = 0

    @JSONField(name = "target_user_id")
    var targetUserId: String? = null

    @JSONField(name = "match_game_user_id")
    var matchGameUserId: String? = null

    @JSONField(name = "voice_room_id")
    var lantaRenId: String? = null

    override fun packChildAttachData(): JSONObject {
        val child = JSONObject()
        child.put("game_room_type", gameRoomType)
        child.put("target_user_id", targetUserId)
        child.put("voice_room_id", lantaRenId)
        child.put("match_game_user_id", matchGameUserId)
        return child
    }

    override fun parseChildData(data: JSONObject) {
        // getIntValue turns a missing or null game_room_type into 0, so gameRoomType is never null
        // after parsing. The string fields become null when their keys are absent.
        gameRoomType = data.getIntValue("game_room_type")
        targetUserId = data.getString("target_user_id")
        matchGameUserId = data.getString("match_game_user_id")
        lantaRenId = data.getString("voice_room_id")
    }

    /**
     * Holds category room_action and action voice_room_switch_game_room as private strings.
     */
    class ActionInfo {
        private val category: String = "room_action"
        private val action: String = "voice_room_switch_game_room"
    }
}
