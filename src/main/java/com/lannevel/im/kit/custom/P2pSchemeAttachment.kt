/*
 * Holds a description, an action description and a url read from a message payload. parseData
 * stores each value as given, or null when its key is missing, and toJson returns null.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class P2pSchemeAttachment(action: String?) : CustomAttachment(action) {

    companion object {
        const val P2P_SCHEME_ACTION = "P2P_SCHEME_ACTION"
    }

    var desc: String? = null
    var actionDesc: String? = null
    var url: String? = null

    override fun parseData(data: JSONObject) {
        desc= data.getString("desc")
        actionDesc = data.getString("action_desc")
        url = data.getString("url")
    }

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun toJson(send: Boolean): String? {
        return null
    }
}
