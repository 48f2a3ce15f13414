/*
 * Parses a family coloured system notice whose contents key holds an array of
 * RedEnvelopeSystemInfoBean entries. packData writes the same list back under that key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

/**
 * 家族彩色系统通知消息
 */
class FamilyColorNotifyMsgAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_COLOR_NOTIFY_SYSTEM_MSG = "527"
    }

    private val KEY_CONTENTS = "contents"

    var contents: ArrayList<RedEnvelopeSystemInfoBean> = arrayListOf()

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_CONTENTS] = contents
        return data
    }

    override fun parseData(data: JSONObject) {
        val arr = data.getJSONArray(KEY_CONTENTS)
        // Entries are appended to the existing list, so calling parseData twice on one instance
        // puts the second batch after the first.
        for (i in 0 until arr.size) {
            contents.add(
                arr.getObject(
                    i,
                    RedEnvelopeSystemInfoBean::class.java
                )
            )
        }
    }
}
