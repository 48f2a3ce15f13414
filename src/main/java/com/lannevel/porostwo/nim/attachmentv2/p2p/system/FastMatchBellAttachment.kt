/*
 * Reads a fast-match notice from server JSON into nullable fields about the sending user, a game
 * and an optional nested game-info block. packChildAttachData returns an empty object, so these
 * fields are only filled by parsing and are never written back out.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.entity.BaseBean

class FastMatchBellAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene)  {

    var desc : String? = null
    var fromUserAge : Int? = null
    var fromUserAvatarUrl : String? = null
    var fromUserGender: Int? = null
    var fromUserId : String? = null
    var fromUserNickName : String? = null
    var gameIcon : String? = null
    var gameName : String? = null
    var gamePosition : List<String>? = null
    var gameType : Int? = null
    var rank : List<String>? = null
    var source : String? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        fromUserId = data.getString("from_user_id")
        fromUserNickName = data.getString("from_user_nick_name")
        fromUserAvatarUrl = data.getString("from_user_avatar_url")
        // getIntValue yields 0 rather than null when a key is missing. After parsing,
        // fromUserGender, fromUserAge and gameType are therefore never null, and a missing gender
        // reads as 0.
        fromUserGender = data.getIntValue("from_user_gender")
        fromUserAge = data.getIntValue("from_user_age")
        gameName = data.getString("game_name")
        gameIcon = data.getString("game_icon")
        gameType = data.getIntValue("game_type")
        desc = data.getString("desc")
        source = data.getString("source")

        // wz_game_info is read as a string and decoded separately by Gson. The safe calls below
        // leave gamePosition and rank null when nothing is decoded.
        val wzGameInfo = GsonUtils.fromJson(data.getString("wz_game_info"), WzGameInfo::class.java)
        gamePosition = wzGameInfo?.play_role
        rank = wzGameInfo?.rank
    }

    /**
     * This is the Gson target for the wz_game_info block; its snake_case property names match the
     * JSON keys directly.
     */
    class WzGameInfo(val play_role : List<String>? = null, val rank : List<String>? = null) : BaseBean()
}
