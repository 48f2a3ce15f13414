/*
 * Holds an intercepted family group message (action 509) as two strings, content and show_uid;
 * parseData reads them, packData writes them back under the same keys, and a missing key gives
 * null.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *  家族IM群 违禁词
 *  */
class FamilyInterceptedMsgAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_CONTENT = "content"
    private val KEY_SHOW_UID = "show_uid"

    var content: String? = null
    var showUid: String? = null

    companion object {
        const val ACTION_FAMILY_INTERCEPTED_MSG = "509"
    }

    override fun parseData(data: JSONObject) {
        this.content = data.getString(KEY_CONTENT)
        this.showUid = data.getString(KEY_SHOW_UID)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_CONTENT] = content
        data[KEY_SHOW_UID] = showUid
        return data
    }

}
