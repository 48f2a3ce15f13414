/*
 * Attachment for action "8001", sent when a user joins the room. It adds uid, nick and avatar_url
 * to the base fields when packing and when parsing.
 */
package com.lannevel.porostwo.business.live.tencent.attach

import com.alibaba.fastjson.JSONObject
import org.json.JSONException

/**
 * 进入房间 通道
 */
class JoinRoomAttach : BaseAttach() {

    companion object {

        /**
         * 用户ID
         */
        private const val KEY_UID = "uid"

        /**
         * 昵称
         */
        private const val KEY_NICK = "nick"

        private const val KEY_AVATAR = "avatar_url"
    }

    var account: String? = null

    var nick: String? = null

    var avatarUrl: String? = null

    init {
        super.action = "8001"
    }

    /**
     * 是否小程序用户
     */
    fun isMiniUser(): Boolean {
        // True only when msg_ext was parsed and its platformName is exactly "mini"; a missing
        // msg_ext gives false.
        return msgExt?.platformName == "mini"
    }

    public override fun packData(): JSONObject {
        val json = super.packData()
        json[KEY_UID] = account
        json[KEY_NICK] = nick
        json[KEY_AVATAR] = avatarUrl
        return json
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        super.parseData(data)
        account = data.getString(KEY_UID)
        nick = data.getString(KEY_NICK)
        avatarUrl = data.getString(KEY_AVATAR)
    }

    /**
     * Returns the flat packData JSON without the packIMData wrapper that BaseAttach.toJson uses.
     */
    override fun toJson(send: Boolean): String {
        return packData().toJSONString()
    }
}
