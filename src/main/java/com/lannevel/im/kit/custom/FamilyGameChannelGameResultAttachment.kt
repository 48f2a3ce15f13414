/*
 * Carries an action 547 game-channel result message with a status code, a result id, a nick name
 * and an avatar URL. These are written to and read from a fastjson JSONObject under fixed keys.
 * The UPLOADING and UPLOADED constants sit alongside the status field but are not referenced in
 * this class.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyGameChannelGameResultAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_GAME_CHANNEL_GAME_RESULT = "547"
        const val UPLOADING = 0
        const val UPLOADED = 1
    }

    private val KEY_STAUTS = "status"
    private val KEY_RESULT_ID = "result_id"
    private val KEY_NICK_NAME = "nick_name"
    private val KEY_AVATAR_URL = "avatar_url"
    /**
     * Nullable, but packData writes 0 in place of null. parseData assigns getIntValue's result,
     * which is 0 when the key is missing, so status is never null after parsing.
     */
    var status: Int? = 0
    var result_id: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_STAUTS, status ?: 0)
            put(KEY_RESULT_ID, result_id)
            put(KEY_AVATAR_URL, avatar_url)
            put(KEY_NICK_NAME, nick_name)
        }
    }

    override fun parseData(data: JSONObject) {
        data.apply {
            status = getIntValue(KEY_STAUTS)
            result_id = getString(KEY_RESULT_ID)
            nick_name = getString(KEY_NICK_NAME)
            avatar_url = getString(KEY_AVATAR_URL)
        }
    }
}
