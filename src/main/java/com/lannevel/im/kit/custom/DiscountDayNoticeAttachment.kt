/*
 * Carries a discount-day notice's icon, main text and sub text, stored in a fastjson object under
 * keys identical to the property names.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class DiscountDayNoticeAttachment(action: String?) : CustomAttachment(action) {
    var icon_pic: String? = null
    var content: String? = null
    var sub_content: String? = null

    override fun packData(): JSONObject = JSONObject().also {
        it["icon_pic"] = icon_pic
        it["content"] = content
        it["sub_content"] = sub_content
    }

    /**
     * Each field becomes null when its key is absent, replacing any earlier value.
     */
    override fun parseData(data: JSONObject) {
        icon_pic = data.getString("icon_pic")
        content = data.getString("content")
        sub_content = data.getString("sub_content")
    }

    companion object{
        const val DISCOUNT_DAY_NOTICE = "DISCOUNT_DAY_NOTICE"
    }
}
