/*
 * Wraps a QuickMatchBellInfo bean, converted to the child JSON object on packing and rebuilt from
 * it on parsing.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchBellInfo
import com.lannevel.porostwo.toJsonObject

class QuickMatchBellAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var info: QuickMatchBellInfo? = null
    var msgId: String? = null
    override fun packChildAttachData() = toJsonObject(info)
    override fun parseChildData(data: JSONObject) {
        // Reparsing the object's JSON text yields a fresh QuickMatchBellInfo bound by fastjson.
        info = JSON.parseObject(data.toJSONString(), QuickMatchBellInfo::class.java)
    }
}
