/*
 * Carries a frog sign-in card with a stage number, seat icon URL and jump URL. It converts these
 * to and from a fastjson JSONObject, using the same snake_case keys in both directions.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class FrogSignInAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var activityId = 0
    var userId: String? = null
    var stage = 0
    var seatIconUrl: String? = null
    var jumpUrl: String? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            set("activity_id", activityId)
            set("user_id", userId)
            set("stage", stage)
            set("seat_icon_url", seatIconUrl)
            set("jump_url", jumpUrl)
        }
    }

    /**
     * Missing Int keys parse as 0 through getIntValue and missing String keys as null through
     * getString, so a parsed card never keeps earlier values.
     */
    override fun parseChildData(data: JSONObject) {
        activityId = data.getIntValue("activity_id")
        userId = data.getString("user_id")
        stage = data.getIntValue("stage")
        seatIconUrl = data.getString("seat_icon_url")
        jumpUrl = data.getString("jump_url")
    }

    override fun toString() =
        "FrogSignInAttachment(activityId=$activityId, userId=$userId, stage=$stage, " +
                "seatIconUrl=$seatIconUrl, jumpUrl=$jumpUrl)"
}
