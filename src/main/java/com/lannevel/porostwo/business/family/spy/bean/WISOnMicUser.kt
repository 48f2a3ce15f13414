/*
 * Describes a user on a non-game seat, as listed in WISTeamInfo.on_mic_users. Gson maps
 * avatar_frame_details and team_position onto the renamed fields, and teamPosition stays null when
 * the key is missing.
 */
package com.lannevel.porostwo.business.family.spy.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.porostwo.bean.AvatarFrameInfo
import java.io.Serializable

class WISOnMicUser : Serializable{
    var user_id: String? = null
    var mic_close = false
    var avatar_url: String? = null
    var nick_name: String? = null

    @SerializedName("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null

    @SerializedName("team_position")
    var teamPosition: Int?= null

}
