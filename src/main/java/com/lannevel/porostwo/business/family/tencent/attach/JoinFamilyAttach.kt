/*
 * Round-trips a join-family message through JSON, carrying a user id and a content string under
 * user_id and content, with the action supplied by the caller, such as ACTION_FAMILY_JOIN_FAMILY.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class JoinFamilyAttach(action: String?) : BaseAttach(action) {
    var userId: String? = null
    var content: String? = null

    private val KEY_USER_ID  = "user_id"
    private val KEY_CONTENT  = "content"

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_CONTENT] = content
        jsonObject[KEY_USER_ID] = userId
        return jsonObject
    }

    /**
     * Both fields are overwritten on every call; a missing key leaves null.
     */
    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
        userId = data.getString(KEY_USER_ID)
    }

    companion object {
        const val ACTION_FAMILY_JOIN_FAMILY = "508"
    }
}
