/*
 * Carries the fields of a shared-room message as a JSON attachment. packData copies each of the
 * ten properties into a new JSONObject under a snake_case key, and parseData reads the same keys
 * back, so parsing a packed object restores every field. The caller picks the action code, for
 * example ACTION_SHARE_ROOM or ACTION_SHARE_CP_PK_ROOM.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class GroupShareRoomAttach(action: String) : BaseAttach(action) {
    var user_id: String?=null
    var nick_name: String?=null
    var avatar_url: String?=null
    var room_desc: String?=null

    //腾讯im房间id
    var im_room_id: String?=null
    var room_id: String?=null
    var share_record_id: String?=null
    var cover_url: String?=null

    /**
     * Kept as a nullable Int so an absent room_type stays null after parsing, via getInteger,
     * instead of turning into 0.
     */
    var room_type: Int?=null
    var scene: String?=null

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["user_id"] = user_id
        jsonObject["nick_name"] = nick_name
        jsonObject["avatar_url"] = avatar_url
        jsonObject["room_desc"] = room_desc
        jsonObject["im_room_id"] = im_room_id
        jsonObject["room_id"] = room_id
        jsonObject["share_record_id"] = share_record_id
        jsonObject["scene"] = scene
        jsonObject["cover_url"] = cover_url
        jsonObject["room_type"] = room_type
        return jsonObject
    }

    /**
     * Every field is overwritten here, so a key missing from data resets that field to null rather
     * than keeping its earlier value.
     */
    override fun parseData(data: JSONObject) {
        user_id = data.getString("user_id")
        nick_name = data.getString("nick_name")
        avatar_url = data.getString("avatar_url")
        room_desc = data.getString("room_desc")
        im_room_id = data.getString("im_room_id")
        room_id = data.getString("room_id")
        share_record_id = data.getString("share_record_id")
        cover_url = data.getString("cover_url")
        room_type = data.getInteger("room_type")
        scene = data.getString("scene")
    }

    companion object{
        const val KEY_VALUE = "info"
        const val ACTION_SHARE_ROOM = "550"
        const val ACTION_SHARE_CP_PK_ROOM = "556"
    }
}
