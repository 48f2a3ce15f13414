/*
 * Holds a game invite with the inviting user's profile, the game type and an order count, filled
 * only by parseChildData. Packing gives an empty object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class WZInviteOrderAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var user_id: String?= null//用户ID
    var gender: Int? = null//性别
    var order_num: Int? = null
    var avatar_url: String?= null//头像
    var nick_name: String?= null//昵称
    var game_type: Int? = null//游戏类型

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        return data
    }

    override fun parseChildData(data: JSONObject) {
        user_id = data.getString("user_id")
        nick_name = data.getString("nick_name")
        // A missing gender, game_type or order_num becomes 0, not null, even though the fields are
        // nullable.
        gender = data.getIntValue("gender")
        avatar_url = data.getString("avatar_url")
        game_type = data.getIntValue("game_type")
        order_num = data.getIntValue("order_num")
    }
}
