/*
 * Carries a join-family notice made of a content text and a user id, packed and parsed under the
 * content and user_id keys.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class JoinFamilyAttachment constructor(action: String?) : CustomAttachment(action) {
    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_CONTENT, content)
        jsonObject.put(KEY_USER_ID, userId)
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
        userId = data.getString(KEY_USER_ID)
    }

    var content:String? = null

    var userId:String? = null

    /**
     * The keys are private instance vals, so they are initialized per object when it is
     * constructed rather than kept in the companion.
     */
    private val KEY_CONTENT = "content"
    private val KEY_USER_ID = "user_id"

    companion object {
        const val ACTION_FAMILY_JOIN_FAMILY = "508"
    }
}
