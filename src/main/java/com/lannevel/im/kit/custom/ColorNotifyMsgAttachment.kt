/*
 * Carries a list of RedEnvelopeSystemInfoBean under the "contents" key for the
 * VOICE_CHANNEL_ACTION / COLOR_NOTIFY attachment. packData writes the list as it is, and parseData
 * turns each array element back into a bean.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

class ColorNotifyMsgAttachment : CustomAttachment(
    "VOICE_CHANNEL_ACTION",
    "COLOR_NOTIFY") {
    var contents: ArrayList<RedEnvelopeSystemInfoBean> = ArrayList()
    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENTS, contents)
        }
    }

    /**
     * parseData appends to contents instead of replacing it, so parsing twice into the same
     * instance yields each entry twice.
     */
    override fun parseData(data: JSONObject) {
        val jsonArray = data.getJSONArray(KEY_CONTENTS)
        for (i in 0 until jsonArray.size) {
            contents.add(jsonArray.getObject(i, RedEnvelopeSystemInfoBean::class.java))
        }
    }

    companion object {
        private const val KEY_CONTENTS = "contents"
    }
}
