/*
 * Reads the payload of a pack-distribution success message: an optional display text, plus a
 * pack_info array whose items are each converted into PackItemTemp objects.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.entity.PackItemTemp

/**
 * 赠送收卡包成功
 */
class GiftPackDistrSuccessAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var showText: String? = null
    var packItem:MutableList<PackItemTemp> = ArrayList()

    override fun packChildAttachData(): JSONObject {
        val obj = JSONObject()
        return obj
    }

    override fun parseChildData(data: JSONObject) {
        if (data.containsKey("show_text")) {
            showText = data.getString("show_text")
        }
        if (data.containsKey("pack_info")) {
            val array = data.getJSONArray("pack_info")
            // Items are appended to whatever packItem already holds; it starts empty, and a
            // missing pack_info key leaves it untouched.
            for (i in 0 until array.size) {
                val obj = array.getObject(i, PackItemTemp::class.java)
                packItem.add(obj)
            }
        }
    }
}
