/*
 * Reads log-upload settings from a message into four fields, and packing returns an empty object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class UpLoadLogAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {


    var opt_type: Int? = null
    var upload_type: Int? = null
    var gift_name: String? = null
    var custom_path: String? = null


    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        // getInteger, unlike getIntValue, leaves a missing key null, so callers can tell an absent
        // type from 0.
        this.opt_type = data.getInteger("opt_type")
        this.upload_type = data.getInteger("upload_type")
        this.gift_name = data.getString("gift_name")
        this.custom_path = data.getString("custom_path")
    }
}
