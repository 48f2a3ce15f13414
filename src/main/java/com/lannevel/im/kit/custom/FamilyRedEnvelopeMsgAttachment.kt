/*
 * Holds the red-envelope system entries for an opened-envelope message. parseData reads the
 * contents array element by element into RedEnvelopeSystemInfoBean, and packData writes the list
 * back under the same key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

import java.util.ArrayList

// 红包领取成功消息
class FamilyRedEnvelopeMsgAttachment(action: String) : CustomAttachment(action) {

    var contents = ArrayList<RedEnvelopeSystemInfoBean>()

    // json keys
    private val KEY_CONTENTS = "contents"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_CONTENTS] = contents
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // A missing contents key gives null and leaves the list untouched. Parsed items are
        // appended, so calling parseData twice on one instance adds the same entries again.
        val redEnvelopeContents: JSONArray? = data.getJSONArray(KEY_CONTENTS)
        redEnvelopeContents?.let {
            for (i in 0 until it.size) {
                contents.add(it.getObject(i, RedEnvelopeSystemInfoBean::class.java))
            }
        }
    }

    companion object {
        // 打开红包消息
        const val ACTION_FAMILY_RED_ENVELOPE_SYSTEM_MSG = "515"
    }
}
