/*
 * Carries a game match card: the user's id, nickname and avatar, a title, an icon and a room
 * number. packChildAttachData and parseChildData use the same six keys, so a packed card parses
 * back into the same values.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class GameMatchCardAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    @JSONField(name = "user_id")
    var userId:String? = null

    @JSONField(name = "user_nick_name")
    var userNickName:String? = null

    @JSONField(name = "user_avatar_url")
    var userAvatarUrl:String? = null

    @JSONField(name = "title")
    var title:String? = null

    @JSONField(name = "icon")
    var icon:String? = null

    // 房间号
    @JSONField(name = "room_id")
    var roomId:String? = null

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data.put("user_id",userId)
        data.put("user_nick_name",userNickName)
        data.put("user_avatar_url",userAvatarUrl)
        data.put("title",title)
        data.put("icon",icon)
        data.put("room_id",roomId)
        return data
    }

    /**
     * Assigns every field unconditionally, so a key missing from the payload sets its field to
     * null.
     */
    override fun parseChildData(data: JSONObject) {
        userId = data.getString("user_id")
        userNickName = data.getString("user_nick_name")
        userAvatarUrl = data.getString("user_avatar_url")
        title = data.getString("title")
        icon = data.getString("icon")
        roomId = data.getString("room_id")
    }
}
