/*
 * Carries a banquet invitation card under a fixed action and the TYPE passed to CustomAttachment.
 * packData writes the seven properties under snake_case keys and parseData reads the same keys
 * back, so a key renamed in one method must be renamed in the other.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class BanquetInviteAttach : CustomAttachment("VOICE_CHANNEL_ACTION", TYPE) {

    companion object {
        const val TYPE = "banquet_card"
    }

    var banquetStartTime: String? = null
    var userAvatarUrl: String? = null
    var userNickName: String? = null
    var bindUserAvatarUrl: String? = null
    var bindUserNickName: String? = null
    var place: String? = null
    var desc: String? = null

    /**
     * Each property is put even when it is null, so the object always holds all seven keys.
     */
    override fun packData(): JSONObject {
        val json = JSONObject()
        json.put("banquet_start_time", banquetStartTime)
        json.put("user_avatar_url", userAvatarUrl)
        json.put("user_nick_name", userNickName)
        json.put("bind_user_avatar_url", bindUserAvatarUrl)
        json.put("bind_user_nick_name", bindUserNickName)
        json.put("place", place)
        json.put("desc", desc)
        return json
    }

    /**
     * With null data every safe call yields null, which clears any values set earlier instead of
     * throwing.
     */
    override fun parseData(data: JSONObject?) {
        banquetStartTime = data?.getString("banquet_start_time")
        userAvatarUrl = data?.getString("user_avatar_url")
        userNickName = data?.getString("user_nick_name")
        bindUserAvatarUrl = data?.getString("bind_user_avatar_url")
        bindUserNickName = data?.getString("bind_user_nick_name")
        place = data?.getString("place")
        desc = data?.getString("desc")
    }

}
