/*
 * Reads an order count from "order_num" when parsed, while packing always yields an empty object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class WZPlaceOrderAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var order_num: Int? = null
    override fun packChildAttachData(): JSONObject? {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        // fastjson's getIntValue gives 0, not null, when the key is missing or its value is null.
        order_num = data.getIntValue("order_num")
    }
}
