/*
 * Reads a description and a related type and id from the child JSON object, while packing yields
 * an empty object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class TextClickAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var desc: String? = null
    var relate_type: Int? = null
    var relate_id: String? = null
    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        desc = data.getString("desc")
        // getIntValue gives 0 when relate_type is missing, so this field is never null after
        // parsing.
        relate_type = data.getIntValue("relate_type")
        relate_id = data.getString("relate_id")
    }
}
