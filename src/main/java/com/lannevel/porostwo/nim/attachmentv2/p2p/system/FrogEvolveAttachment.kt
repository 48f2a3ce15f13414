/*
 * Carries a frog evolve card with the stage before and after, the name of the new stage and a
 * growth value. It converts these to and from a fastjson JSONObject under matching snake_case
 * keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class FrogEvolveAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var activityId = 0
    var userId: String? = null
    var stageBefore = 0
    var stageAfter = 0
    var stageAfterName: String? = null
    var growthValue = 0

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            set("activity_id", activityId)
            set("user_id", userId)
            set("stage_before", stageBefore)
            set("stage_after", stageAfter)
            set("stage_after_name", stageAfterName)
            set("growth_value", growthValue)
        }
    }

    /**
     * Every field is reassigned here. Absent Int keys give 0 through getIntValue, and absent
     * userId or stageAfterName give null, rather than keeping earlier values.
     */
    override fun parseChildData(data: JSONObject) {
        activityId = data.getIntValue("activity_id")
        userId = data.getString("user_id")
        stageBefore = data.getIntValue("stage_before")
        stageAfter = data.getIntValue("stage_after")
        stageAfterName = data.getString("stage_after_name")
        growthValue = data.getIntValue("growth_value")
    }

    override fun toString() =
        "FrogEvolveAttachment(activityId=$activityId, userId=$userId, stageBefore=$stageBefore, " +
                "stageAfter=$stageAfter, stageAfterName=$stageAfterName, growthValue=$growthValue)"
}
