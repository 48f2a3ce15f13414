/*
 * Carries a single content string for family system notices, written and read under the "content"
 * key; a missing key parses to null.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 家族系统提示 文案
 */
class FamilySystemNoticeAttach(action: String) : CustomAttachment(action) {

    companion object{
       const val ACTION_FAMILY_SYSTEM_NOTICE="family_system_notice"
    }

    private val KEY_CONTENT = "content"
    var content: String? = null

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_CONTENT] = content
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
    }

}
