/*
 * Carries a list of system-message entries under the contents key: packData puts the list itself
 * into the JSON object, and parseData turns each array element into a RedEnvelopeSystemInfoBean.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

class PelnoVelSystemMsgAttachment(action:String) : CustomAttachment(action) {
    private val KEY_CONTENTS = "contents"
    var contents = arrayListOf<RedEnvelopeSystemInfoBean>()

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENTS, contents)
        }
    }

    /**
     * Parsed entries are appended to the existing list, so parsing twice into one instance keeps
     * both sets.
     */
    override fun parseData(data: JSONObject) {
        val jsonArray = data.getJSONArray(KEY_CONTENTS)
        for (i in 0 until jsonArray.size) {
            contents.add(jsonArray.getObject(i, RedEnvelopeSystemInfoBean::class.java))
        }
    }
}
