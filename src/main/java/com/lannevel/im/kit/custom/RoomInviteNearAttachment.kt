/*
 * Carries a nearby room invitation as a custom message tagged with ACTION_ROOM_INVITE_NEAR.
 * packData writes each field under a snake_case key, and parseData reads the same keys back, so a
 * packed object parses into the same values. onlyLantaRen travels under the only_voice_room key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 房间邀请自定义消息
 */
class RoomInviteNearAttachment : CustomAttachment(ACTION_ROOM_INVITE_NEAR) {


    companion object {
        const val ACTION_ROOM_INVITE_NEAR = "room_invite_near"
    }


    var femaleId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    /**
     * The 0 defaults last only until parseData runs. getInteger returns null for a missing key, so
     * age, near_score, mic_pos and room_type can become null.
     */
    var age: Int? = 0
    var roomId: String? = null
    var imRoomId: String? = null
    var content: String? = null
    var onlyLantaRen = false
    var near_score: Int? = 0  //亲密度
    var mic_pos: Int? = 0     //麦位
    var room_type: Int? = 0   //房间类型
    var pop_from: String? = null //弹窗来源

    override fun packData(): JSONObject = JSONObject().apply {
        put("female_id", femaleId)
        put("nick_name", nickName)
        put("avatar_url", avatarUrl)
        put("age", age)
        put("room_id", roomId)
        put("im_room_id", imRoomId)
        put("content", content)
        put("only_voice_room", onlyLantaRen)
        put("pop_from", pop_from)
        put("near_score", near_score)
        put("mic_pos", mic_pos)
        put("room_type", room_type)
    }

    /**
     * Null data clears every field to null, with onlyLantaRen set to false.
     */
    override fun parseData(data: JSONObject?) {
        femaleId = data?.getString("female_id")
        nickName = data?.getString("nick_name")
        avatarUrl = data?.getString("avatar_url")
        age = data?.getInteger("age")
        roomId = data?.getString("room_id")
        imRoomId = data?.getString("im_room_id")
        content = data?.getString("content")
        // Comparing with true turns a missing, null or false value into false.
        onlyLantaRen = data?.getBoolean("only_voice_room") == true
        room_type = data?.getInteger("room_type")
        near_score = data?.getInteger("near_score")
        mic_pos = data?.getInteger("mic_pos")
        pop_from = data?.getString("pop_from")
    }
}
