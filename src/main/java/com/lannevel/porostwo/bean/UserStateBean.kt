/*
 * Holds one user's presence and profile state, with Gson mapping each snake_case JSON key onto a
 * field through @SerializedName. Fields keep their initial values when a key is missing, so flags
 * read false, numbers 0 and strings null. The class is open so that richer state beans can extend
 * it.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

open class UserStateBean : BaseBean() {
    @SerializedName(value = "avatar_url")
    var avatarUrl: String? = null

    // 是否是高分用户
    @SerializedName(value = "is_highscore")
    var isHighscore: Boolean = false

    @SerializedName(value = "is_mini_user")
    var isMiniUser: Boolean = false

    /**
     * Nullable unlike the other flags, so null means the key was absent while false means the
     * server sent false.
     */
    @SerializedName(value = "p2p_match_subsidy_label")
    var quickMatchBonusLabel: Boolean? = null

    /**
     * Also nullable, which keeps an absent key apart from false.
     */
    @SerializedName(value = "sys_match_label")
    var sysMatchLabel: Boolean? = null

    // 性别
    var gender: Int = 0

    @SerializedName(value = "is_h5_user")
    var isH5User: Boolean = false

    // 是否在语音房
    @SerializedName(value = "is_in_voice_room")
    var isInLantaRen: Boolean = false

    @SerializedName(value = "is_on_mic")
    var isOnMic: Boolean = false

    // 是否在视频中
    @SerializedName(value = "is_on_video")
    var isOnVideo: Boolean = false

    // 是否在线
    @SerializedName(value = "is_online")
    var isOnline: Boolean = false

    // 互相关注
    @SerializedName(value = "mutual_friend_tag")
    var mutualFriendTag: Boolean = false

    // 昵称
    @SerializedName(value = "nick_name")
    var nickName: String? = null

    // 昵称颜色
    @SerializedName(value = "nick_name_color")
    var nickNameColor: List<String>? = null

    // 显示状态
    @SerializedName(value = "show_state")
    var showState: Int = 0
    @SerializedName(value = "show_text")
    var showText: String? = null

    // 用户ID
    @SerializedName(value = "user_id")
    var userId: String? = null

    // 用户角色
    @SerializedName(value = "user_role")
    var userRole: Int = 0
}
