/*
 * Round-trips two strings, a toast text and a user id. Both are written by packChildAttachData and
 * read back by parseChildData under the same keys, and missing keys become null.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class GroupTestAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    var toast:String? = null

    var user_id:String? = null

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data.put("toast",toast)
        data.put("user_id",user_id)
        return data
    }

    override fun parseChildData(data: JSONObject) {
        toast = data.getString("toast")
        user_id = data.getString("user_id")
    }
}
