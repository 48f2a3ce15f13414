/*
 * Holds a game order sent by another user, with the sender's profile, the order ID and the game
 * details, all filled by parseChildData. packChildAttachData returns an empty object, so none of
 * these fields is written out.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class WZGameOrderAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var from_user_id: String?= null//发起方用户ID
    var from_user_gender: Int? = null//发起方性别
    var from_user_age: Int? = null//发起方年龄
    var from_user_nick_name: String?= null//发起方昵称
    var from_user_avatar_url: String?= null//发起方头像
    var order_id: String?= null//订单ID
    var game_type: Int? = null//游戏类型
    var source: String?= null
    var desc: String?= null
    var game_name: String?= null//游戏名称
    var game_icon: String?= null

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        return data
    }

    override fun parseChildData(data: JSONObject) {
        from_user_id = data.getString("from_user_id")
        // getIntValue turns a missing key into 0. So after parsing, the Int? fields
        // from_user_gender, from_user_age and game_type hold 0, not null.
        from_user_gender = data.getIntValue("from_user_gender")
        from_user_age = data.getIntValue("from_user_age")
        from_user_nick_name = data.getString("from_user_nick_name")
        from_user_avatar_url = data.getString("from_user_avatar_url")
        order_id = data.getString("order_id")
        game_type = data.getIntValue("game_type")
        source = data.getString("source")
        desc = data.getString("desc")
        game_name = data.getString("game_name")
        game_icon = data.getString("game_icon")
    }
}
