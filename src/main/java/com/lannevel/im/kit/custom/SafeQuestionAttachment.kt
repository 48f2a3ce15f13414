/*
 * Survey attachment whose parseData reads the incoming desc and url. packData returns an empty
 * object and toJson returns null, so neither field is written back out.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 安全调查问卷
 */
class SafeQuestionAttachment(action: String?) : CustomAttachment(action) {
    companion object {
        const val ACTION_SAFE_QUESTION = "SAFE_QUESTION"
    }

    var desc: String? = null
    var url: String? = null

    override fun packData(): JSONObject = JSONObject()


    override fun parseData(data: JSONObject) {
        desc = data.getString("desc")
        url = data.getString("url")
    }

    override fun toJson(b: Boolean): String? {
        return null
    }
}
