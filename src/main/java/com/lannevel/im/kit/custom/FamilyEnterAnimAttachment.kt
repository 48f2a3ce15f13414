/*
 * Wraps a FamilyEnterAnimBean under the send_detail key for action 519 messages. packData puts the
 * bean object itself into the JSONObject, and parseData converts the nested value back into a bean
 * with fastjson's getObject.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyEnterAnimBean

class FamilyEnterAnimAttachment(action: String) : CustomAttachment(action) {

    companion object {
        const val ACTION_FAMILY_ENTER_ANIM = "519"
    }

    private val KEY_SEND_DETAIL = "send_detail"
    var send_detail: FamilyEnterAnimBean? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_SEND_DETAIL, send_detail)
        }
    }

    override fun parseData(data: JSONObject) {
        data.let {
            send_detail = it.getObject(
                KEY_SEND_DETAIL,
                FamilyEnterAnimBean::class.java
            )
        }
    }
}
