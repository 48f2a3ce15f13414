/*
 * Carries a family system notice whose only payload is a content string, written to and read from
 * the "content" key.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.CustomAttachment

/**
 * Des: 家族系统通知
 */
class FamilySystemNoticeAttach(action: String?) : CustomAttachment(action) {
    var content: String? = null
    private val KEY_CONTENT = "content"

    companion object {
        const val ACTION_FAMILY_SYSTEM_NOTICE = "family_system_notice"
    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_CONTENT, content)

        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // A missing key leaves content null.
        content = data.getString(KEY_CONTENT)
    }
}
