/*
 * Same bean-list attachment as ColorNotifyMsgAttachment, but built with the single action "1002".
 * packData writes the list under "contents", and parseData maps each array element back to a
 * RedEnvelopeSystemInfoBean.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

class ColorViolationNotifyMsgAttachment : CustomAttachment("1002") {
    var contents: ArrayList<RedEnvelopeSystemInfoBean> = ArrayList()
    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENTS, contents)
        }
    }

    /**
     * Elements are added to the existing list, so a second parse on the same instance duplicates
     * the entries.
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
