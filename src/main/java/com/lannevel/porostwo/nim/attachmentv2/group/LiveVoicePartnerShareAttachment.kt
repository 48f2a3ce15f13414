/*
 * Maps a partner-share room action between Kotlin properties and the child JSON, using
 * game_room_id, target_user_id and voice_room_id in both directions. The property lantaRenId is
 * stored under the voice_room_id key.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 用户绑定房间和用户
 */
class LiveVoicePartnerShareAttachment(
    override var actionCode: String,
    override var scene: String
) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    @JSONField(name = "game_room_id")
    var gameRoomId: String? = null

    @JSONField(name = "voice_room_id")
    var lantaRenId: String? = null

    @JSONField(name = "target_user_id")
    var targetUserId: String? = null

    override fun packChildAttachData(): JSONObject {
        val child = JSONObject()
        child.put("game_room_id", gameRoomId)
        child.put("target_user_id", targetUserId)
        child.put("voice_room_id", lantaRenId)
        return child
    }

    /**
     * Every read is unconditional, so a missing key sets its property to null rather than keeping
     * the earlier value.
     */
    override fun parseChildData(data: JSONObject) {
        gameRoomId = data.getString("game_room_id")
        targetUserId = data.getString("target_user_id")
        lantaRenId = data.getString("voice_room_id")
    }

    /**
     * Holds the category and action pair for this message as private strings.
     */
    class ActionInfo {
        private val category: String = "room_action"
        private val action: String = "voice_room_partner_share"
    }
}
