/*
 * Test attachment carrying a user id and a toast text, packed and parsed under the toast and
 * user_id keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class P2pTestAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var user_id:String? = null
    var toast:String? = null


    /**
     * The return type is nullable, yet this override always returns a new object.
     */
    override fun packChildAttachData(): JSONObject? {
        val obj = JSONObject()
        obj.put("toast", toast)
        obj.put("user_id", user_id)
        return obj
    }

    override fun parseChildData(data: JSONObject) {
        toast = data.getString("toast")
        user_id = data.getString("user_id")
    }
}
