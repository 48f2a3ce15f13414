/*
 * Carries an evolve announcement card with the user id, nickname, avatar URL, resulting stage
 * number and name, and announce text. It converts these to and from a fastjson JSONObject. Both
 * directions use the same snake_case keys, so pack and parse must be changed together.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class FrogEvolveAnnounceAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    /**
     * activityId and stageAfter default to 0 and parse with getIntValue, so a missing key also
     * reads as 0 and cannot be told apart from a real 0.
     */
    var activityId = 0
    var userId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var stageAfter = 0
    var stageAfterName: String? = null
    var announceText: String? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            set("activity_id", activityId)
            set("user_id", userId)
            set("nick_name", nickName)
            set("avatar_url", avatarUrl)
            set("stage_after", stageAfter)
            set("stage_after_name", stageAfterName)
            set("announce_text", announceText)
        }
    }

    override fun parseChildData(data: JSONObject) {
        activityId = data.getIntValue("activity_id")
        userId = data.getString("user_id")
        nickName = data.getString("nick_name")
        avatarUrl = data.getString("avatar_url")
        stageAfter = data.getIntValue("stage_after")
        stageAfterName = data.getString("stage_after_name")
        announceText = data.getString("announce_text")
    }

    /**
     * avatarUrl is omitted from this string.
     */
    override fun toString() =
        "FrogEvolveAnnounceAttachment(activityId=$activityId, userId=$userId, nickName=$nickName, " +
                "stageAfter=$stageAfter, stageAfterName=$stageAfterName, announceText=$announceText)"
}
