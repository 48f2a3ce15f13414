/*
 * Holds one game seat, found by mic_id: who sits there, their profile, role, keyword, vote data
 * and mute flag. copy fills the seat from another instance and clears isSeatEmpty. markSeatEmpty
 * resets those same fields and sets the flag, so the two calls can alternate on one seat object.
 * getVolumeUid chooses which id the volume monitor checks.
 */
package com.lannevel.porostwo.business.family.spy.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import java.io.Serializable

class WISGameMicUser : Serializable {
    var user_game_status = 0
    var game_role = 0

    var is_team_leader = false

    var mic_id = 0
    var mic_close = false
    var voted = false
    var familyId: String? = "";
    var familyTeamId: String? = "";

    @SerializedName("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null

    @SerializedName("is_bind_phone_test")
    var isBindPhoneTest = false

    @SerializedName("bind_phone")
    var bindPhone= ""

    //游戏麦位上出现的用户
    var user_id: String? = null
    //游戏麦位上出现的用户的房间内id
    var user_id_int32: String? = ""
    //游戏麦位上出现的用户的头像和昵称
    var avatar_url: String? = null
    var nick_name: String? = null
    var keyword: String? = null
    //游戏麦位上用户的投票结果
    var voted_user_mic: List<Int>? = null

    //标记麦位为 空
    var isSeatEmpty = false

    constructor()

    /**
     * Builds a seat at the given position with no occupant data; isSeatEmpty stays false until
     * markSeatEmpty is called.
     */
    constructor(mic_id: Int) {
        this.mic_id = mic_id
    }


    /*****************************语音音量update UID******************************************/
    /**
     * 語音monitor提供的检测对象UID
     */
    fun getVolumeUid(rtcPlatform: Int = 0, isNotTencent: Boolean = true): String? {
        // Platforms 1 and 2 always get user_id. Platform 3 gets user_id_int32 in test mode.
        // Outside test mode it needs isNotTencent as well: (3, false) gives user_id and (3, true)
        // gives user_id_int32. Any other value, including the default 0, gives user_id.
        return when (rtcPlatform) {
            1, 2 -> {
                user_id
            }
            else -> {
                if (AvKitManager.isMvpTest()) {
                    // 测试环境下平台 3 只看平台本身
                    if (rtcPlatform == 3) user_id_int32 else user_id
                } else {
                    if (rtcPlatform == 3 && isNotTencent) user_id_int32 else user_id
                }
            }
        }

    }



    /**
     * Copies only occupant fields. mic_id, familyId, familyTeamId, isBindPhoneTest and bindPhone
     * keep this seat's own values.
     */
    fun copy(data: WISGameMicUser) {
        this.isSeatEmpty = false
        this.user_id = data.user_id
        this.avatar_url = data.avatar_url
        this.nick_name = data.nick_name
        this.user_game_status = data.user_game_status
        this.mic_close = data.mic_close
        this.game_role = data.game_role
        this.keyword = data.keyword
        this.voted_user_mic = data.voted_user_mic
        this.is_team_leader = data.is_team_leader
        this.voted = data.voted
        this.user_id_int32 = data.user_id_int32
        this.avatarFrameInfo = data.avatarFrameInfo
    }

    /**
     * 标记麦位为 空
     */
    fun markSeatEmpty() {
        this.isSeatEmpty = true

        this.user_id = null
        this.avatar_url = null
        this.nick_name = null
        this.user_game_status = 0
        this.mic_close = false
        this.game_role = 0
        this.keyword = null
        this.voted_user_mic = null
        this.is_team_leader = false
        this.voted = false
        // Reset to "" rather than null, matching the field's initial value.
        this.user_id_int32 = ""
        this.avatarFrameInfo = null
    }

}
