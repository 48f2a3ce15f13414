/*
 * Reads desc, button_desc and room_id from an incoming attachment's JSON, while toJson always
 * returns null, so this attachment produces no serialized form of its own.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class ApplyAnchorAttachment(action: String) : CustomAttachment(action) {

    var desc: String? = null
    var button_desc: String? = null
    var room_id: String? = null

    override fun toJson(b: Boolean): String? {
        return null
    }

    override fun parseData(data: JSONObject) {
        desc = data.getString("desc")
        button_desc = data.getString("button_desc")
        room_id = data.getString("room_id")
    }
}
