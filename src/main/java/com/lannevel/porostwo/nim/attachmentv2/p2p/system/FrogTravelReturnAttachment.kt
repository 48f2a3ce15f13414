/*
 * Carries a frog travel return card, holding a stage number and seat icon URL for a user in an
 * activity. It converts these to and from a fastjson JSONObject.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 青蛙游历归来卡片（系统消息）
 */
class FrogTravelReturnAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var activityId = 0
    var userId: String? = null
    var stage = 0
    var seatIconUrl: String? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            set("activity_id", activityId)
            set("user_id", userId)
            set("stage", stage)
            set("seat_icon_url", seatIconUrl)
        }
    }

    /**
     * Each field is overwritten: activityId and stage become 0, and the Strings become null, when
     * their keys are absent.
     */
    override fun parseChildData(data: JSONObject) {
        activityId = data.getIntValue("activity_id")
        userId = data.getString("user_id")
        stage = data.getIntValue("stage")
        seatIconUrl = data.getString("seat_icon_url")
    }

    override fun toString() =
        "FrogTravelReturnAttachment(activityId=$activityId, userId=$userId, " +
                "stage=$stage, seatIconUrl=$seatIconUrl)"
}
