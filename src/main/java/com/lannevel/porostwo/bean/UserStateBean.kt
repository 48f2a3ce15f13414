package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Open because UserInviteStateBean extends it; UserStateInfo carries a list of these.
 */
open class UserStateBean : BaseBean() {
    @o000OO_2(value = "avatar_url")
    var avatarUrl: String? = null

    // 是否是高分用户
    @o000OO_2(value = "is_highscore")
    var isHighscore: Boolean = false

    @o000OO_2(value = "is_mini_user")
    var isMiniUser: Boolean = false

    /**
     * Nullable, unlike most flags here, so a missing value stays distinct from false.
     */
    @o000OO_2(value = "p2p_match_subsidy_label")
    var quickMatchBonusLabel: Boolean? = null

    /**
     * Also nullable; check for null before using it as a Boolean.
     */
    @o000OO_2(value = "sys_match_label")
    var sysMatchLabel: Boolean? = null

    // 性别
    var gender: Int = 0

    @o000OO_2(value = "is_h5_user")
    var isH5User: Boolean = false

    // 是否在语音房
    @o000OO_2(value = "is_in_voice_room")
    var isInLantaRen: Boolean = false

    @o000OO_2(value = "is_on_mic")
    var isOnMic: Boolean = false

    // 是否在视频中
    @o000OO_2(value = "is_on_video")
    var isOnVideo: Boolean = false

    // 是否在线
    @o000OO_2(value = "is_online")
    var isOnline: Boolean = false

    // 互相关注
    @o000OO_2(value = "mutual_friend_tag")
    var mutualFriendTag: Boolean = false

    // 昵称
    @o000OO_2(value = "nick_name")
    var nickName: String? = null

    // 昵称颜色
    @o000OO_2(value = "nick_name_color")
    var nickNameColor: List<String>? = null

    // 显示状态
    @o000OO_2(value = "show_state")
    var showState: Int = 0
    @o000OO_2(value = "show_text")
    var showText: String? = null

    // 用户ID
    @o000OO_2(value = "user_id")
    var userId: String? = null

    // 用户角色
    @o000OO_2(value = "user_role")
    var userRole: Int = 0
}
