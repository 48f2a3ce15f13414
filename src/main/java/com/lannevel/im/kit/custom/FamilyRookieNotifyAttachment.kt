/*
 * Holds a referral invite notice with four string fields, which packData writes and parseData
 * reads under matching keys. needConfirm reports whether the invite status asks the user to
 * confirm.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

// 老带新活动通知
class FamilyRookieNotifyAttachment(action: String) : CustomAttachment(action) {

    var desc: String? = null

    var invite_id: String? = null

    var invite_status: String? = null

    var family_id: String? = null

    // json keys
    private val KEY_DESC = "desc"
    private val KEY_INVITE_ID = "invite_id"
    private val KEY_INVITE_STATUS = "invite_status"
    private val KEY_FAMILY_ID = "family_id"

    /**
     * This is true only when invite_status equals need_confirm exactly. A null status, including
     * one left by an absent key, or any other value gives false.
     */
    fun needConfirm(): Boolean {
        return invite_status == "need_confirm"
    }

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_DESC] = desc
        jsonData[KEY_INVITE_ID] = invite_id
        jsonData[KEY_INVITE_STATUS] = invite_status
        jsonData[KEY_FAMILY_ID] = family_id
        return jsonData
    }

    /**
     * A null data object is accepted; in that case all four fields are reset to null rather than
     * kept.
     */
    override fun parseData(data: JSONObject?) {
        desc = data?.getString(KEY_DESC)
        invite_id = data?.getString(KEY_INVITE_ID)
        invite_status = data?.getString(KEY_INVITE_STATUS)
        family_id = data?.getString(KEY_FAMILY_ID)
    }

    companion object {
        // 老带新活动通知
        const val ACTION_FAMILY_ROOKIE_ACTIVITY = "FAMILY_ROOKIE_ACTIVITY"
    }
}
