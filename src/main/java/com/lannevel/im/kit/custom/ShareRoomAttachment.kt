/*
 * Carries a shared room as a custom message whose action comes from the caller, such as
 * ACTION_SHARE_ROOM or ACTION_SHARE_CP_PK_ROOM. packData writes every field under a key equal to
 * its name, and parseData reads those same keys back, so the two stay symmetric.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 分享语音房信息，包含房间ID
 */
class ShareRoomAttachment(action: String) : CustomAttachment(action) {


    companion object {
        const val ACTION_SHARE_ROOM = "action_share_room"
        const val ACTION_SHARE_CP_PK_ROOM = "action_share_cp_pk_room"
    }


    var user_id: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null
    var room_desc: String? = null
    var im_room_id: String? = null
    var room_id: String? = null
    var share_record_id: String? = null
    var cover_url: String? = null
    var room_type: Int? = null
    var scene: String? = null

    /**
     * Any field added here needs a matching read under the same key in parseData.
     */
    override fun packData(): JSONObject = JSONObject().apply {
        put("user_id", user_id)
        put("nick_name", nick_name)
        put("avatar_url", avatar_url)
        put("room_desc", room_desc)
        put("im_room_id", im_room_id)
        put("room_id", room_id)
        put("share_record_id", share_record_id)
        put("scene", scene)
        put("cover_url", cover_url)
        put("room_type", room_type)
    }

    /**
     * A null data object sets every field to null. room_type is also null when its key is missing,
     * because getInteger supplies no default.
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
        room_type = data?.getInteger("room_type")
        scene = data?.getString("scene")
    }
}
