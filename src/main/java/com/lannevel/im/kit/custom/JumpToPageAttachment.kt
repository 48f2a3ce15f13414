/*
 * Reads a clickable system message into a description, a jump type, a related id and a sender id.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 系统消息点击跳转
 */
class JumpToPageAttachment(action : String?) : CustomAttachment(action) {

    companion object {

        const val ACTION_JUMP_TO = "JUMP_TO"
        /**
         * One value jumpType can hold; parseData stores whatever type string arrives without
         * comparing it with this.
         */
        const val KEY_TYPE_ORDER = "REFUND_ORDER_INFO" //退款订单
    }

    var desc: String? = null       // 消息文字描述
    var jumpType: String? = null   // 跳转类型 参照平台KEY_TYPE
    var relateId: String? = null    // 被点击的数据id
    var senderUid: String? = null  // 发出跳转的用户id 目前用于查看订单信息

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        // There are no presence checks or defaults here, so every field is overwritten and a
        // missing key leaves it null.
        desc = data.getString("desc")
        jumpType = data.getString("type")
        relateId = data.getString("relate_id")
        senderUid = data.getString("sender_uid")
    }
    override fun toJson(b: Boolean): String? {
        return null
    }

}
