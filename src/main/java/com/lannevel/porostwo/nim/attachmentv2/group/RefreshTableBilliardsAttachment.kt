/*
 * Carries a table-billiards refresh message with a single room_id, which is written and read under
 * the same key.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class RefreshTableBilliardsAttachment(
    override var actionCode: String,
    override var scene: String
) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    var room_id: String? = null

    override fun packChildAttachData(): JSONObject {
        val child = JSONObject()
        child.put("room_id", room_id)
        return child
    }

    override fun parseChildData(data: JSONObject) {
        // A missing room_id sets the property to null.
        room_id = data.getString("room_id")
    }
}
