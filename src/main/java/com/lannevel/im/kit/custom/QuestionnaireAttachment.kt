/*
 * Reads a message carrying a text, a skip text and a skip url. parseData copies each key straight
 * into its field, leaving null for any absent key, and toJson returns null.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class QuestionnaireAttachment(action: String?) : CustomAttachment(action) {
    companion object{
        const val ACTION_INTERFACE_MESSAGE="INTERFACE_MESSAGE"
    }
    var skip_url:String?=null
    var skip_text:String?=null
    var text:String?=null
    override fun parseData(data: JSONObject) {
        skip_url=data.getString("skip_url")
        skip_text=data.getString("skip_text")
        text=data.getString("text")
    }

    override fun toJson(send: Boolean): String? {
        return null
    }
}
