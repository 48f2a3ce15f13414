/*
 * Holds a party room red rain notice and copies rec_id, nick_name, avatar_url and user_id to and
 * from the child JSON. The fields have no @JSONField, so their snake_case keys exist only in these
 * two methods.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 蹦迪红包雨消息通知
 */
class PartyRoomRedRainAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    // 红包雨id
    var recId: String? = null
    // 昵称
    var nickName: String? = null
    // 头像
    var avatarUrl: String? = null
    // 用户id
    var userId: String? = null

    override fun packChildAttachData(): JSONObject {
        val child = JSONObject()
        child.put("rec_id", recId)
        child.put("nick_name", nickName)
        child.put("avatar_url", avatarUrl)
        child.put("user_id", userId)
        return child
    }

    /**
     * Each field is overwritten on parse and becomes null when its key is missing.
     */
    override fun parseChildData(data: JSONObject) {
        recId = data.getString("rec_id")
        nickName = data.getString("nick_name")
        avatarUrl = data.getString("avatar_url")
        userId = data.getString("user_id")
    }

}
