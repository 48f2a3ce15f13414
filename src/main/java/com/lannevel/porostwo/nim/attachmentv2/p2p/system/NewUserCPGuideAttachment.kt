/*
 * Wraps a NewUserCPGuideRewardTipInfo as the attachment's child data and converts it to and from
 * JSON through JsonUtils.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.bean.NewUserCPGuideRewardTipInfo
import app.text.JsonUtils

/**
 * description：新用户cp引导
 */
class NewUserCPGuideAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var info: NewUserCPGuideRewardTipInfo? = null

    override fun packChildAttachData(): JSONObject {
        // Round-trips info through a JSON string to get a JSONObject, and the inner return exits
        // the function directly. A null info falls through to the elvis and yields an empty
        // object.
        return info?.run {
            return JsonUtils.fromJson(JsonUtils.toJson(this), JSONObject::class.java)
        } ?: JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        // The whole child object is mapped onto the info type at once, so that type's field names
        // decide which keys are read.
        info = JsonUtils.fromJson(data.toString(), NewUserCPGuideRewardTipInfo::class.java)
    }
}
