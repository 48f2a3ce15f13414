/*
 * Carries a single content string for the family mute or unmute tip (518), and the same class also
 * serves the STORE_LOTTERY_RESULT_SYSTEM and FAMILY_PK_ASK_RESULT_SYSTEM codes, so all three
 * actions share the one field.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *  家族IM群 禁言/解除禁言
 *  */
class FamilyMuteActionAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_CONTENT = "content"
    var content: String? = null

    companion object {
        const val ACTION_FAMILY_MUTE_TIP = "518"
        const val STORE_LOTTERY_RESULT_SYSTEM = "565"
        const val FAMILY_PK_ASK_RESULT_SYSTEM = "569"
    }

    override fun parseData(data: JSONObject) {
        this.content = data.getString(KEY_CONTENT)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_CONTENT] = content
        return data
    }

}
