/*
 * Carries a family team share payload as flat JSON fields and offers two action constants for
 * callers to pass into the constructor. packData and parseData use the same nine keys, so a packed
 * object parses back to the same values. Each parse overwrites every field, whether or not its key
 * is present.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyShareAttachment(action: String) : CustomAttachment(action) {

    companion object {
        const val ACTION_FAMILY_PLATFORM_ACTIVITY_SHARE = "family_team_share"
        const val ACTION_FAMILY_SHARE_TEAM = "542"
    }

    private val KEY_FAMILY_TEAM_ID: String = "family_team_id"
    private val KEY_FAMILY_TEAM_NAME: String = "team_name"
    private val KEY_CONTENT: String = "content"
    private val KEY_RECORD_ID: String = "record_id"
    private val KEY_SOURCE: String = "source"
    private val KEY_TEAM_CNT: String = "family_team_cnt"
    /**
     * Holds the "game_type" key, which both methods pair with the game_type field.
     */
    private val KEY_TEAM_VERSION: String = "game_type"
    private val KEY_GAME_COVER: String = "game_cover"
    private val KEY_VERSION: String = "version"

    var familyTeamId: String? = null
    var familyTeamName: String? = null
    var content: String? = null
    var recordId: String? = null
    var source: String? = null
    /**
     * These Ints are nullable, but parseData always stores a non-null value because it uses
     * getIntValue.
     */
    var teamCnt: Int? = 0
    var game_type: Int? = 0
    var gameCover: String? = null
    var version: Int? = 0

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_FAMILY_TEAM_ID] = familyTeamId
        jsonObject[KEY_FAMILY_TEAM_NAME] = familyTeamName
        jsonObject[KEY_CONTENT] = content
        jsonObject[KEY_RECORD_ID] = recordId
        jsonObject[KEY_SOURCE] = source
        jsonObject[KEY_TEAM_VERSION] = game_type
        jsonObject[KEY_GAME_COVER] = gameCover
        jsonObject[KEY_TEAM_CNT] = teamCnt
        jsonObject[KEY_VERSION] = version
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // getString gives null and getIntValue gives 0 for a missing key, so an absent
        // family_team_cnt parses as 0, not null.
        familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
        familyTeamName = data.getString(KEY_FAMILY_TEAM_NAME)
        content = data.getString(KEY_CONTENT)
        recordId = data.getString(KEY_RECORD_ID)
        source = data.getString(KEY_SOURCE)
        game_type = data.getIntValue(KEY_TEAM_VERSION)
        gameCover = data.getString(KEY_GAME_COVER)
        teamCnt = data.getIntValue(KEY_TEAM_CNT)
        version = data.getIntValue(KEY_VERSION)
    }
}
