/*
 * Carries a user id and a text for a gift-wall change.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 用户更换礼物墙
 */
class GiftWallChangeAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var userId: String? = null
    var text: String? = null

    override fun packChildAttachData(): JSONObject {
        val obj = JSONObject()
        obj.put("user_id", userId)
        obj.put("text", text)
        return obj
    }

    override fun parseChildData(data: JSONObject) {
        // A missing key yields null here, which matches the nullable fields, and the keys mirror
        // those written when packing.
        userId = data.getString("user_id")
        text = data.getString("text")
    }
}
