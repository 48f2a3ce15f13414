/*
 * Carries a CP task reminder that points at a room, and unlike the other notices here it
 * round-trips. packChildAttachData writes the same seven keys that parseChildData reads, so a
 * reminder that is packed and then parsed keeps its values.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class CpTaskReminderAttachment(actionCode: String, scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    override var actionCode: String = actionCode
    override var scene: String = scene
    var taskType: String? = null
    /**
     * Plain Int, not nullable: parsing uses getIntValue, so a missing or null room_category
     * becomes 0 rather than null.
     */
    var roomCategory = 0
    var avatarUrl: String? = null
    var roomId: String? = null
    var roomTypeName: String? = null
    var desc: String? = null
    var imRoomId: String? = null

    /**
     * Keys here must stay identical to those in parseChildData, or a packed reminder would parse
     * back with nulls.
     */
    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            put("task_type", taskType)
            put("room_category", roomCategory)
            put("avatar_url", avatarUrl)
            put("room_id", roomId)
            put("room_type_name", roomTypeName)
            put("desc", desc)
            put("im_room_id", imRoomId)
        }
    }

    override fun parseChildData(data: JSONObject) {
        this.taskType = data.getString("task_type")
        this.roomCategory = data.getIntValue("room_category")
        this.avatarUrl = data.getString("avatar_url")
        this.roomId = data.getString("room_id")
        this.roomTypeName = data.getString("room_type_name")
        this.desc = data.getString("desc")
        this.imRoomId = data.getString("im_room_id")
    }

    override fun toString(): String {
        return "CpTaskReminderAttachment(actionCode='$actionCode', scene='$scene', taskType=$taskType, roomCategory=$roomCategory, avatarUrl=$avatarUrl, roomId=$roomId, roomTypeName=$roomTypeName, desc=$desc, imRoomId=$imRoomId)"
    }


}
