/*
 * Maps a frog box drop system card between its fields and a fastjson JSONObject.
 * packChildAttachData writes each field under a snake_case key, and parseChildData reads the same
 * keys back. Int fields start at 0 and parse with getIntValue, which gives 0 for absent keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 发青蛙宝箱卡片（系统消息）
 */
class FrogBoxDropAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var activityId = 0
    var userId: String? = null
    var boxId: String? = null
    var boxIcon: String? = null
    var boxType = 0
    var expireSeconds = 0

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            set("activity_id", activityId)
            set("user_id", userId)
            set("box_id", boxId)
            set("box_type", boxType)
            set("box_icon", boxIcon)
            set("expire_seconds", expireSeconds)
        }
    }

    /**
     * Fields are read in a different order than they are packed, and JSON keys are unordered, so
     * only the key names must match.
     */
    override fun parseChildData(data: JSONObject) {
        activityId = data.getIntValue("activity_id")
        userId = data.getString("user_id")
        boxId = data.getString("box_id")
        boxIcon = data.getString("box_icon")
        boxType = data.getIntValue("box_type")
        expireSeconds = data.getIntValue("expire_seconds")
    }

    /**
     * boxIcon is left out of this log string.
     */
    override fun toString() =
        "FrogBoxDropAttachment(activityId=$activityId, userId=$userId, boxId=$boxId, " +
                "boxType=$boxType, expireSeconds=$expireSeconds)"
}
