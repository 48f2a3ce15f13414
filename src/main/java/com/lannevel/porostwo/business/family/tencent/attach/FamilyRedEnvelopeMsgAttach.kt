/*
 * Carries a red envelope system message whose entries sit in a list under "contents". packData
 * writes the whole list as one JSON value, and parseData turns each array element into a
 * RedEnvelopeSystemInfoBean.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyRedEnvelopeMsgAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_RED_ENVELOPE_SYSTEM_MSG = "515"
    }

    private val KEY_CONTENTS = "contents"

    var contents: ArrayList<RedEnvelopeSystemInfoBean> = ArrayList()


    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENTS, contents)
        }
    }

    override fun parseData(data: JSONObject) {
        val array: JSONArray = data.getJSONArray(KEY_CONTENTS)
        var index = 0
        val count: Int = array.size
        // Elements are appended in array order: a three-element array adds indexes 0, 1 and 2
        // after whatever contents already holds.
        while (index < count) {
            contents.add(array.getObject(index, RedEnvelopeSystemInfoBean::class.java))
            index++
        }
    }
}
