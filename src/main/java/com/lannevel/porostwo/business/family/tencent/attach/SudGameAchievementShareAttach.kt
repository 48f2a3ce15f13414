/*
 * Carries a game achievement share for a family team: family id, team id, game type and text. The
 * setters are private, so parseData is the only way to fill the fields, and packData on a fresh
 * instance yields empty strings and a game type of 0.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class SudGameAchievementShareAttach : BaseAttach(SUD_ACHIEVE_SHARE) {
    var familyId: String = ""
        private set
    var familyTeamId: String = ""
        private set
    var gameType: Int = 0
        private set
    var text: String = ""
        private set

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_FAMILY_ID, familyId)
        jsonObject.put(KEY_FAMILY_TEAM_ID, familyTeamId)
        jsonObject.put(KEY_GAME_TYPE, gameType)
        jsonObject.put(KEY_TEXT, text)
        return jsonObject;
    }

    /**
     * Missing keys fall back to empty strings, and to 0 for gameType through getIntValue, so the
     * non-null properties never receive null.
     */
    override fun parseData(data: JSONObject) {
        familyId = data.getString(KEY_FAMILY_ID) ?: ""
        familyTeamId = data.getString(KEY_FAMILY_TEAM_ID) ?: ""
        gameType = data.getIntValue(KEY_GAME_TYPE)
        text = data.getString(KEY_TEXT) ?: ""
    }

    companion object {
        private const val KEY_FAMILY_ID = "family_id"
        private const val KEY_FAMILY_TEAM_ID = "family_team_id"
        private const val KEY_FAMILY_TEAM_NAME = "team_name"
        private const val KEY_GAME_TYPE = "game_type"
        private const val KEY_TEXT = "content"

        const val SUD_ACHIEVE_SHARE = "5529"
    }
}
