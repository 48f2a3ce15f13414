/*
 * Gson's @SerializedName maps snake_case JSON keys onto camelCase properties. version has no
 * annotation, so it binds to a key literally named version.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default: an empty list, null ids, gameType 0 and version "0".
 */
data class FamilyPopInfoBean(
    @SerializedName("relation_list") val relationList: List<String> = emptyList(),
    @SerializedName("family_team_id") val familyTeamId: String? = null,
    @SerializedName("family_id") val familyId: String? = null,
    @SerializedName("game_type") val gameType: Int = 0,
    @SerializedName("family_im_room_id") val familyImRoomId: String? = null,
    val version: String? = "0"
) : BaseBean()
