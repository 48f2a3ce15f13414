/*
 * Carries a team-share message. packData builds a fresh JSON object from the team, content,
 * source, game and count fields without calling BaseAttach. parseData reads the same keys back and
 * overwrites every field on each call, so absent strings become null and absent numbers become 0.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * Des: 分享战队消息
 */
class FamilyShareAttach(action: String?) : BaseAttach(action) {
    var familyTeamId: String? = null
    var familyTeamName: String? = null
    var content: String? = null
    var recordId: String?=null//唯一id
    var source : String?=null//来源
    var game_type : Int? = 0 //游戏类型
    var gameCover : String?=null//游戏封面
    var teamCnt : Int? = 0//战队数量
    var version : Int? = 0//版本

    private val KEY_FAMILY_TEAM_ID = "family_team_id"
    private val KEY_FAMILY_TEAM_NAME = "team_name"
    private val KEY_CONTENT = "content"
    private val KEY_RECORD_ID = "record_id"
    private val KEY_SOURCE = "source"
    private val KEY_TEAM_CNT="family_team_cnt"
    /**
     * Holds the JSON key "game_type", which both packData and parseData use for game_type; version
     * goes under KEY_VERSION.
     */
    private val KEY_TEAM_VERSION ="game_type"
    private val KEY_GAME_COVER="game_cover"
    private val KEY_VERSION="version"

    /**
     * Maps a null game_type to 0, so callers always get a plain Int.
     */
    fun getGameType() : Int{
        return game_type ?:0
    }



    companion object {
        const val ACTION_FAMILY_SHARE_TEAM = "542"//分享
    }

    override fun packData(): JSONObject {
        // Starts from an empty object, so none of BaseAttach's packed data is included.
        val jsonObject = JSONObject()
        jsonObject.put(KEY_FAMILY_TEAM_ID, familyTeamId)
        jsonObject.put(KEY_FAMILY_TEAM_NAME, familyTeamName)
        jsonObject.put(KEY_CONTENT, content)
        jsonObject.put(KEY_RECORD_ID, recordId)
        jsonObject.put(KEY_SOURCE, source)
        jsonObject.put(KEY_TEAM_VERSION,game_type)
        jsonObject.put(KEY_GAME_COVER, gameCover)
        jsonObject.put(KEY_TEAM_CNT, teamCnt)
        jsonObject.put(KEY_VERSION, version)
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
        familyTeamName = data.getString(KEY_FAMILY_TEAM_NAME)
        content = data.getString(KEY_CONTENT)
        recordId= data.getString(KEY_RECORD_ID)
        source= data.getString(KEY_SOURCE)
        // getIntValue gives 0 for a missing key, so game_type, teamCnt and version are never null
        // after parsing.
        game_type= data.getIntValue(KEY_TEAM_VERSION)
        gameCover= data.getString(KEY_GAME_COVER)
        teamCnt= data.getIntValue(KEY_TEAM_CNT)
        version= data.getIntValue(KEY_VERSION)

    }
}
