/*
 * Packs a family room share sent to a one-to-one chat as flat JSON. parseData reads the team,
 * content, source, family and channel strings and the room type on every call. It replaces is_kin
 * and version only when their keys exist, so payloads without them keep false and 0. packData
 * writes all ten keys.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 家族大厅，房间分享到单聊
 */
class FamilyShareInviteP2PAttachment(action: String) : CustomAttachment(action) {

    private val KEY_FAMILY_TEAM_ID: String = "family_team_id"
    private val KEY_FAMILY_TEAM_NAME: String = "family_team_name"
    private val KEY_CONTENT: String = "content"
    private val KEY_RECORD_ID: String = "record_id"
    private val KEY_SOURCE: String = "source"
    private val KEY_FAMILY_ID: String = "family_id"
    private val KEY_FAMILY_CHANNEL_NAME: String = "channel_name"
    private val KEY_IS_KIN: String = "is_kin"
    /**
     * Holds the "team_type" key, which maps to roomType in both directions.
     */
    private val KEY_ROOM_TYPE: String = "team_type"
    private val KEY_VERSION: String = "version"

    var familyTeamId: String? = null
    var familyTeamName: String? = null
    var content: String? = null
    var recordId: String? = null
    var source: String? = null
    /**
     * Not part of the JSON: neither packData nor parseData touches it, so it holds only what a
     * caller assigns.
     */
    var fromUserId: String? = null
    var familyId: String? = null
    var roomType: Int? = 0
    var familyChannelName: String? = null
    var isKin: Boolean = false
    var version: Int? = 0

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_FAMILY_TEAM_ID] = familyTeamId
        jsonObject[KEY_FAMILY_TEAM_NAME] = familyTeamName
        jsonObject[KEY_CONTENT] = content
        jsonObject[KEY_RECORD_ID] = recordId
        jsonObject[KEY_SOURCE] = source
        jsonObject[KEY_FAMILY_ID] = familyId
        jsonObject[KEY_FAMILY_CHANNEL_NAME] = familyChannelName
        jsonObject[KEY_ROOM_TYPE] = roomType
        jsonObject[KEY_IS_KIN] = isKin
        jsonObject[KEY_VERSION] = version
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
        familyTeamName = data.getString(KEY_FAMILY_TEAM_NAME)
        content = data.getString(KEY_CONTENT)
        recordId = data.getString(KEY_RECORD_ID)
        source = data.getString(KEY_SOURCE)
        familyId = data.getString(KEY_FAMILY_ID)
        // getIntValue turns a missing team_type into 0 instead of null.
        roomType = data.getIntValue(KEY_ROOM_TYPE)
        familyChannelName = data.getString(KEY_FAMILY_CHANNEL_NAME)
        if (data.containsKey(KEY_IS_KIN)) {
            isKin = data.getBoolean(KEY_IS_KIN)
        }
        if (data.containsKey(KEY_VERSION)) {
            version = data.getIntValue(KEY_VERSION)
        }
    }

}
