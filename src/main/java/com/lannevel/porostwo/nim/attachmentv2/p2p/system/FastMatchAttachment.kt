/*
 * Describes a fast-match result between a user and a target user, with the room and mode they land
 * in. parseChildData fills each side's id, nickname, avatar, age and gender, plus the match,
 * source and room data. Packing returns an empty object, so none of this is sent. isCompetition
 * derives from matchType, so it reads false until parsing sets match_type to daily_compet.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class FastMatchAttachment(actionCode: String, scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    override var actionCode: String = actionCode
    override var scene: String = scene
    var matchType: String? = null //daily_compet 日常竞价
    val isCompetition: Boolean
        get() = matchType == "daily_compet"
    var userId: String? = null //用户ID
    var userNickName: String? = null //用户昵称
    var userAvatarUrl: String? = null //用户头像
    /**
     * Age and gender are kept as strings whatever type the payload sends, since getString converts
     * the value.
     */
    var userAge: String? = null //用户年龄
    var userGender: String? = null //用户性别

    var targetUserId: String? = null //目标用户ID
    var targetUserNickName: String? = null //目标用户昵称
    var targetUserAvatarUrl: String? = null //目标用户头像
    var targetUserAge: String? = null //目标用户年龄
    var targetUserGender: String? = null //目标用户性别
    var sourceType: String? = null
    var roomId: String? = null // 房间ID
    /**
     * Declared nullable but parsed with getIntValue, so after parseChildData both roomMatchType
     * and gameType hold 0 for a missing key, never null.
     */
    var roomMatchType: Int? =0 //模式
    var gameType:Int? =0

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        userId = data.getString("user_id")
        userNickName = data.getString("user_nick_name")
        userAvatarUrl = data.getString("user_avatar_url")
        targetUserId = data.getString("target_user_id")
        targetUserNickName = data.getString("target_user_nick_name")
        targetUserAvatarUrl = data.getString("target_user_avatar_url")
        matchType = data.getString("match_type")
        targetUserGender = data.getString("target_user_gender")
        targetUserAge = data.getString("target_user_age")
        userAge = data.getString("user_age")
        userGender = data.getString("user_gender")
        sourceType = data.getString("source_type")
        roomId = data.getString("room_id")
        roomMatchType=data.getIntValue("room_match_type")
        gameType=data.getIntValue("game_type")


    }

}
