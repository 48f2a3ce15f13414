/*
 * Carries one description text for a box-open invite; toJson only passes through to the base
 * class.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class BoxOpenInviteAttachment(action: String) : CustomAttachment(action) {
    var desc: String? = null

    override fun toJson(send: Boolean): String {
        return super.toJson(send)
    }

    override fun packData(): JSONObject {
        val json = JSONObject()
        json.put("desc", desc)
        return json
    }

    /**
     * Reads from the gift_box_reward_desc key, which differs from the desc key that packData
     * writes.
     */
    override fun parseData(data: JSONObject) {
        desc = data.getString("gift_box_reward_desc")
    }
}
