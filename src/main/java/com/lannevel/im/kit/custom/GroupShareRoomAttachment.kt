/*
 * Carries a shared-room card as a custom IM attachment. packData writes the sharer, room and share
 * fields into a fastjson object under snake_case keys, and parseData reads the same ten keys back
 * into the nullable properties, so a pack-then-parse round trip keeps every field.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class GroupShareRoomAttachment constructor(action: String ) : CustomAttachment(action) {

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", user_id)
        jsonObject.put("nick_name", nick_name)
        jsonObject.put("avatar_url", avatar_url)
        jsonObject.put("room_desc", room_desc)
        jsonObject.put("im_room_id", im_room_id)
        jsonObject.put("room_id", room_id)
        jsonObject.put("share_record_id", share_record_id)
        jsonObject.put("scene", scene)
        jsonObject.put("cover_url", cover_url)
        jsonObject.put("room_type", room_type)
        return jsonObject
    }

    /**
     * Every read uses a safe call, so a null data leaves all ten fields null, and a missing key
     * also gives null.
     */
    override fun parseData(data: JSONObject?) {
        user_id = data?.getString("user_id")
        nick_name = data?.getString("nick_name")
        avatar_url = data?.getString("avatar_url")
        room_desc = data?.getString("room_desc")
        im_room_id = data?.getString("im_room_id")
        room_id = data?.getString("room_id")
        share_record_id = data?.getString("share_record_id")
        cover_url = data?.getString("cover_url")
        // room_type is read with getInteger, so a missing key stays null instead of becoming 0.
        room_type = data?.getInteger("room_type")
        scene = data?.getString("scene")
    }

    var user_id:String? = null
    var nick_name:String? = null
    var avatar_url:String? = null
    var room_desc:String? = null
    var im_room_id:String? = null
    var room_id:String? = null
    var share_record_id:String? = null

    var cover_url:String? = null//房间封面（链接）
    var room_type:Int? = null//房间类型
    var scene:String? = null//分享场景

    companion object {
        /**
         * Two action codes share this class, and nothing here checks which one the instance was
         * built with.
         */
        const val ACTION_SHARE_ROOM = "550"
        const val ACTION_SHARE_CP_PK_ROOM = "556"
        const val KEY_VALUE = "info"
    }
}
