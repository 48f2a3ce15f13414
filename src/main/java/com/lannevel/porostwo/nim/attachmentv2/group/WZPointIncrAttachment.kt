/*
 * Carries a point increase for a user, read from the message's "incr_point" and "uid" keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class WZPointIncrAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var incrPoint: Int? = null
    var uid: String? = null

    override fun packChildAttachData(): JSONObject {
        val object1 = JSONObject()
        return object1
    }

    override fun parseChildData(data: JSONObject) {
        // getIntValue gives 0 when the key is missing, so incrPoint is not null after a parse.
        incrPoint = data.getIntValue("incr_point")
        uid = data.getString("uid")
    }
}
