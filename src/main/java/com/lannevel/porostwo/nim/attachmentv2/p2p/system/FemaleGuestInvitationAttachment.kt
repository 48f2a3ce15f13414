/*
 * Holds a room invitation sent to a user. parseChildData copies five string keys from server JSON
 * into the fields, and each field stays null when its key is absent. packChildAttachData returns
 * an empty object, so nothing is written back.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class FemaleGuestInvitationAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    // 房间号
    var roomId: String? = null

    // 邀请文本
    var text: String? = null

    // 用户ID
    var userId: String? = null

    // 用户昵称
    var userNickName: String? = null

    // 用户头像
    var userAvatarUrl: String? = null
    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        roomId = data.getString("room_id")
        text = data.getString("text")
        userId = data.getString("user_id")
        userNickName = data.getString("user_nick_name")
        userAvatarUrl = data.getString("user_avatar_url")
    }
}
