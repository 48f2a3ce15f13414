/*
 * Handles the rejection notice for a CP gift invite: parsing fills only desc, and packing returns
 * an empty child object, so desc is not written out.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class CpGiftInviteRejectAttachment(actionCode: String, scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    override var actionCode: String = actionCode
    override var scene: String = scene
    var desc: String? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        desc = data.getString("desc")
    }

}
