/*
 * Reads remind_id and content from the child data and writes them back under the same keys. The
 * keys are repeated as literals in both methods, so a rename must change both places.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class BirthdayRemindAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var remindId: String? = null
    var content: String? = null

    override fun parseChildData(data: JSONObject) {
        remindId = data.getString("remind_id")
        content = data.getString("content")
    }

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            put("remind_id", remindId)
            put("content", content)
        }
    }

}
