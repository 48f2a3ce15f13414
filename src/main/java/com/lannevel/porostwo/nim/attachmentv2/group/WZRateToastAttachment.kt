/*
 * Carries a toast text and a user id read from the child data under toast_msg and uid; either
 * stays null when its key is absent, and packing adds no fields.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class WZRateToastAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {
    var toastMsg: String? = null
    var uid: String? = null

    override fun parseChildData(data: JSONObject) {
        toastMsg = data.getString("toast_msg")
        uid = data.getString("uid")
    }

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

}
