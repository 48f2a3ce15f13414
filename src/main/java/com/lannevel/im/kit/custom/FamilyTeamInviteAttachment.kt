/*
 * Carries the invite payload for action code 540 as five optional strings. packData copies the
 * properties into a new JSONObject under fixed keys, and parseData reads the same keys back into
 * the properties.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyTeamInviteAttachment(action: String?) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_TEAM_INVITE = "540"
    }

    private val KEY_AVATAR_URL = "avatar_url"
    private val KEY_RECORD_ID = "record_id"
    private val KEY_NICK_NAME = "nick_name"
    private val KEY_CHANNEL_NAME = "channel_name"
    /**
     * The target_uid property is stored under the key "uid", so the JSON key and the property name
     * differ.
     */
    private val KEY_TARGET_UID = "uid"

    var avatar_url: String? = null
    var record_id: String? = null
    var nick_name: String? = null
    var target_uid: String? = null
    var channel_name: String? = null


    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_AVATAR_URL] = avatar_url
        data[KEY_RECORD_ID] = record_id
        data[KEY_NICK_NAME] = nick_name
        data[KEY_TARGET_UID] = target_uid
        data[KEY_CHANNEL_NAME] = channel_name
        return data
    }

    /**
     * Overwrites every property. A missing key gives null, and a non-string value becomes its
     * toString text, so 42 gives "42".
     */
    override fun parseData(data: JSONObject) {
        avatar_url = data.getString(KEY_AVATAR_URL)
        record_id = data.getString(KEY_RECORD_ID)
        nick_name = data.getString(KEY_NICK_NAME)
        target_uid = data.getString(KEY_TARGET_UID)
        channel_name = data.getString(KEY_CHANNEL_NAME)
    }
}
