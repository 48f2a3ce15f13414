/*
 * Signal-only attachment with no fields of its own: it packs to an empty JSON object and ignores
 * child data, so only actionCode and scene carry meaning.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class XinwuUIChangeAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    override fun packChildAttachData(): JSONObject? {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
    }
}
