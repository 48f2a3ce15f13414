/*
 * Reads an order-grab success message describing the master who took the order: identity, avatar,
 * age, room, two descriptions, dispatch type and a bell-test flag.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 抢单成功
 */
class MasterGrabSuccessAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var master_id: String? = null
    var master_nick_name: String? = null
    var master_avatar: String? = null
    var age: Int? = null
    var room_id: String? = null
    var desc: String? = null
    var popup_desc: String? = null
    var dispatch_type: Int? = null
    var master_bell_test: Boolean? = null

    override fun packChildAttachData(): JSONObject {
        val obj = JSONObject()
        return obj
    }

    override fun parseChildData(data: JSONObject) {
        // String fields come back null when their key is absent.
        master_id = data.getString("master_id")
        master_nick_name = data.getString("master_nick_name")
        master_avatar = data.getString("master_avatar")
        // getIntValue yields 0 for a missing or null age, so age is never null after parsing; the
        // same holds for dispatch_type, and getBooleanValue yields false for master_bell_test.
        age = data.getIntValue("age")
        room_id = data.getString("room_id")
        desc = data.getString("desc")
        popup_desc = data.getString("popup_desc")
        dispatch_type = data.getIntValue("dispatch_type")
        master_bell_test = data.getBooleanValue("master_bell_test")
    }
}
