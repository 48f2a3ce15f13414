/*
 * Describes an invitation tied to a gift. parseChildData fills the gift's id, name, icon and
 * price, a title, the user's id, nickname and avatar, and a room id from server JSON. Field names
 * mirror the JSON keys, and packChildAttachData returns an empty object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class InviteMakePartnerAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var icon: String? = null            //礼物icon
    var nick_name: String? = null       //用户昵称
    var title: String? = null
    var gift_id: Int? = null            //礼物ID
    var avatar_url: String? = null      //用户头像
    var name: String? = null            //礼物名称
    var price: String? = null           //显示礼物金额
    var user_id: String? = null         //用户id
    var room_id : String? = null


    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        // getIntValue turns a missing gift_id into 0, so gift_id is non-null after parsing even
        // though it is declared nullable.
        gift_id = data.getIntValue("gift_id")
        name = data.getString("name")
        icon = data.getString("icon")
        // price is read with getString, so it stays text and is not converted to a number here.
        price = data.getString("price")
        title = data.getString("title")
        user_id = data.getString("user_id")
        nick_name = data.getString("nick_name")
        avatar_url = data.getString("avatar_url")
        room_id = data.getString("room_id")
    }

}
