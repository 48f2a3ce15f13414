/*
 * Carries one letter entry read by Gson from snake_case keys: the wall and letter ids, a user's
 * and a cp user's id, nickname and avatar, and a letter template.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.porostwo.bean.AlriNorTempInfo.LetterTempItem

/**
 * Every field defaults to null, so a missing JSON key leaves null. Only letterTpls is var and can
 * be replaced after parsing.
 */
data class WallLetterInfo(
        @SerializedName("love_wall_id")
        val loveWallId: String?=null,
        @SerializedName("letter_id")
        val letterId: String?=null,
        @SerializedName("user_id")
        val userId: String?=null,
        @SerializedName("user_nickname")
        val userNickName: String?=null,
        @SerializedName("user_avatar")
        val userAvatar: String?=null,
        @SerializedName("cp_user_id")
        val cpUserId: String?=null,
        @SerializedName("cp_user_nickname")
        val cpUserNickName: String?=null,
        @SerializedName("cp_user_avatar")
        val cpUserAvatar: String?=null ,
        @SerializedName("letter_tpls")
        var letterTpls : LetterTempItem?=null
)
