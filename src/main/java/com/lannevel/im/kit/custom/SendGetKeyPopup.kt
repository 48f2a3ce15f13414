/*
 * Keyword popup attachment that packs title and every_day as integers and parses them back from
 * the same keys. Either one becomes null when its key is missing.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 【关键词弹框】💎
 */
class SendGetKeyPopup(action: String?) : CustomAttachment(action) {

    var title: Int? = null
    var every_day: Int? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put("title", title)
            put("every_day", every_day)
        }
    }

    override fun parseData(data: JSONObject) {
        title = data.getInteger("title")
        every_day = data.getInteger("every_day")
    }
}
