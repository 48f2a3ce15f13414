/*
 * Converts a party room medal upgrade notice between userId and taskLevel and the user_id and
 * task_level keys of the child JSON.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 蹦迪徽章升级通知
 */
class PartyRoomMedalUpdateAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {
    // 用户ID
    var userId: String? = null

    // 等级
    var taskLevel: Int? = null

    override fun packChildAttachData(): JSONObject {
        val child = JSONObject()
        child.put("user_id", userId)
        child.put("task_level", taskLevel)
        return child
    }

    override fun parseChildData(data: JSONObject) {
        userId = data.getString("user_id")
        // A missing task_level parses as 0 rather than null, so a level of 0 cannot be told apart
        // from an absent one.
        taskLevel = data.getIntValue("task_level")
    }
}
