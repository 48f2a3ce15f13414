/*
 * Text chat attachment for action "8002". It holds the sender's uid, nickname, message and avatar
 * URL, packed on top of the base action and type and parsed after the base fields.
 */
package com.lannevel.porostwo.business.live.tencent.attach

import com.alibaba.fastjson.JSONObject
import org.json.JSONException

/**
 * 文本聊天消息
 *
 */
class TextAttach : BaseAttach() {

    companion object {

        /**
         * 用户ID
         */
        private const val KEY_UID = "uid"

        /**
         * 用户昵称
         */
        private const val KEY_NICK = "nick"

        /**
         * 内容
         */
        private const val KEY_MESSAGE = "message"

        private const val KEY_AVATAR = "avatar_url"
    }

    var account: String? = null
    var nick: String? = null
    var message: String? = null

    var avatarUrl: String? = null

    init {
        super.action = "8002"
    }

    public override fun packData(): JSONObject {
        val json = super.packData()
        json[KEY_UID] = account
        json[KEY_NICK] = nick
        json[KEY_MESSAGE] = message
        json[KEY_AVATAR] = avatarUrl
        return json
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        // Base parsing runs first, recording the raw JSON, action and msg_ext. fastjson getString
        // returns null for a missing key, so absent fields become null.
        super.parseData(data)
        account = data.getString(
            KEY_UID
        )
        nick = data.getString(
            KEY_NICK
        )
        message = data.getString(
            KEY_MESSAGE
        )
        avatarUrl = data.getString(
            KEY_AVATAR
        )
    }

    /**
     * Serializes packData directly instead of going through packIMData as the base toJson does.
     */
    override fun toJson(send: Boolean): String {
        return packData().toJSONString()
    }
}
