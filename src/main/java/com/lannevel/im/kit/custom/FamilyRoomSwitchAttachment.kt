/*
 * Describes a game-type switch in a family game room. parseData reads two integers and an optional
 * list of user ids, while packData writes only the integers, turning nulls into 0.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * 家族游戏房游戏切换全房
 */
class FamilyRoomSwitchAttachment(action: String) : CustomAttachment(action) {

    var new_game_type: Int? = 0

    var action_type: Int? = 0

    var accepted_but_out_line: List<String>? = null

    /**
     * A derived flag: an action_type of 2 gives true, while 0, any other value or null gives
     * false.
     */
    val isShareTimeOut: Boolean
        get() = action_type?.equals(2) ?: false

    private val KEY_NEW_GAME_TYPE = "new_game_type"
    private val ACCEPTED_BUT_OUT_LINE = "accepted_but_out_line"
    private val KEY_ACTION_TYPE = "action_type"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_NEW_GAME_TYPE] = new_game_type ?: 0
        jsonData[KEY_ACTION_TYPE] = action_type ?: 0
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // getIntValue returns 0 for a missing or null key, so after parsing neither field is null.
        new_game_type = data.getIntValue(KEY_NEW_GAME_TYPE)
        action_type = data.getIntValue(KEY_ACTION_TYPE)
        // The array is read as its JSON text, then parsed into strings. Without the key, the
        // previous list is kept.
        val acceptedTargetListStr = data.getString(ACCEPTED_BUT_OUT_LINE)
        if (acceptedTargetListStr != null) {
            accepted_but_out_line = JSON.parseArray(acceptedTargetListStr, String::class.java)
        }
    }

    companion object {
        // 游戏类型切换成功
        const val ACTION_FAMILY_ROOM_SWITCH_SUCCESS = "549"
    }
}
