/*
 * A voice channel room info refresh signal whose meaning comes only from actionCode and scene; it
 * reads no child fields.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class VoiceChannelRefreshRoomInfoAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        return data
    }

    override fun parseChildData(data: JSONObject) {
    }
}
