/*
 * Carries family rich text. packData writes only content, while parseData also reads an optional
 * "jq-mark-down" object. That object is stored as an org.json JSONObject, built by turning the
 * fastjson value into a string and parsing that string again.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

import org.json.JSONException
import org.json.JSONObject

class FamilyRichTextAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_RICH_TEXT = "600"
    }

    private val KEY_CONTENT = "content"

    private val KEY_MARK_DOWN = "jq-mark-down"

    var content: String? = null

    var markDown: JSONObject? = null


    override fun packData(): com.alibaba.fastjson.JSONObject {
        return com.alibaba.fastjson.JSONObject().apply {
            put(KEY_CONTENT, content)
        }
    }

    /**
     * The org.json constructor throws JSONException on text it cannot parse, so the method
     * declares that exception.
     */
    @Throws(JSONException::class)
    override fun parseData(data: com.alibaba.fastjson.JSONObject) {
        content = data.getString(KEY_CONTENT)
        // Without the key, markDown keeps its earlier value, which is null on a fresh instance.
        if (data.containsKey(KEY_MARK_DOWN)) {
            markDown = JSONObject(data.getJSONObject(KEY_MARK_DOWN).toJSONString())
        }
    }
}
