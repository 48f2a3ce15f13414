/*
 * Models a quick-match room: its rtm and rtc channel ids, plus a nested RoundInfo with timers,
 * both users, questions, the light-up and friend lists, and optional cp, gift box and group data.
 * Only Gson annotations are used. The nested classes carry @Keep so that shrinking keeps the names
 * Gson reads by reflection.
 */
package com.lannevel.porostwo.business.quickmatch.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.quickmatch.view.BaseRoundView

// 点心光速速配界面需要的信息
class QuickMatchRoomInfo: BaseBean() {
    /**
     * These are the same room, rtm and rtc keys as in MatchSuccessInfo. No validity check is
     * applied here, so each may arrive null or blank.
     */
    @SerializedName(value = "room_id")
    var roomId: String? = null

    // rtm相关
    @SerializedName(value = "im_room_id")
    var imRoomId: String? = null
    /**
     * Platform key for the rtm channel, paired with imRoomId.
     */
    @SerializedName(value = "im_platform")
    var imPlatform: String? = null

    // rtc相关
    @SerializedName(value = "rtc_room_id")
    var talteTorId: String? = null
    /**
     * Platform key for the rtc channel; talteTorId holds its rtc_room_id.
     */
    @SerializedName(value = "rtc_platform")
    var rtcPlatform: String? = null

    // 当前轮信息
    @SerializedName(value = "round_info")
    var roundInfo: RoundInfo? = null

    // 扩展字段, 用来判断刷新是否需要有动效
    var source: BaseRoundView.RefreshSource? = null // default: null

    /**
     * Per-round payload. Durations are Int seconds, while the round index and coin amounts stay
     * strings. Any key the server leaves out stays null, apart from fields with defaults. The
     * user-id lists hold string ids comparable with UserInfo.userId.
     */
    @Keep
    class RoundInfo {
        // 当前轮次
        @SerializedName(value = "match_round")
        var roundIndex: String? = null

        // 总共多少秒
        @SerializedName(value = "round_total_duration")
        var totalSeconds: Int? = null

        // 倒计时
        @SerializedName(value = "round_countdown")
        var leftSeconds: Int? = null

        // 制作CP用的时间
        @SerializedName(value = "cp_duration")
        var makeCpDuration: Int? = null

        // 送礼盲盒时长(0表示没有送礼盲盒)
        @SerializedName(value = "box_duration")
        var friendBoxDuration: Int? = null

        // 自己的信息
        var user: UserInfo? = null

        // 目标用户的信息
        @SerializedName(value = "target_user")
        var targetUser: UserInfo? = null

        // 问题列表
        @SerializedName(value = "question_list")
        var questionList: List<String>? = null

        // 心动列表
        @SerializedName(value = "light_user_ids")
        var lightUserUserIds: List<String>? = null

        // 点亮钻数
        @SerializedName(value = "light_coin")
        var lightUpCoin: String? = null

        // 好友列表
        @SerializedName(value = "friend_user_ids")
        var addFriendUserIds: List<String>? = null

        // 添加好友文案
        @SerializedName(value = "add_friend_desc")
        var addFriendDesc: String? = null

        // 添加好友钻数
        @SerializedName(value = "add_friend_coin")
        var addFriendCoin: String? = null

        // CP信息
        @SerializedName(value = "cp_info")
        var cpInfo: CpInfo? = null

        // 一键加好友盲盒信息
        @SerializedName(value = "gift_box_info")
        var giftBoxInfo: GiftBoxInfo? = null

        // 群组速配轮用户选择信息
        @SerializedName(value = "group_cp_info")
        var groupCpInfo: GroupCpInfo? = null
    }

    /**
     * Shared shape for both user and targetUser. agoraUserId keeps user_id_int32 as a string, and
     * micStatus, bindPhone and roleAttr stay null when absent.
     */
    @Keep
    class UserInfo {
        // 用户id
        @SerializedName(value = "user_id")
        var userId: String? = null
        // agora uid
        @SerializedName("user_id_int32")
        var agoraUserId: String? = null
        // 用户名称
        @SerializedName(value = "nick_name")
        var userName: String? = null
        // 用户头像
        @SerializedName(value = "avatar_url")
        var userAvatar: String? = null
        // 麦位信息
        @SerializedName(value = "mic_status")
        var micStatus: String? = null
        // 绑手机号?
        @SerializedName(value = "bind_phone")
        var bindPhone: Boolean? = null
        // 角色属性
        @SerializedName(value = "role_attr")
        var roleAttr: Int? = null
    }

    // 乱速cp信息
    @Keep
    class CpInfo {
        // 是否cp双方
        @SerializedName(value = "is_cp")
        var isCP: Boolean? = false
        // cp标记
        @SerializedName(value = "cp_tag")
        var cpTag: String? = null
        // cp标签文本
        @SerializedName(value = "cp_tag_text")
        var cpTagText: String? = null
        // cp头像框地址
        @SerializedName(value = "cp_avatar_frame")
        var cpAvatarFrame: String? = null
    }

    // 礼物盲盒信息
    @Keep
    class GiftBoxInfo {
        // 是否免费
        @SerializedName(value = "is_free")
        var isFree: Boolean? = null
        // 礼物id
        @SerializedName(value = "box_gift_id")
        var giftId: String? = null
        // 礼物价格
        var coin: String? = null
    }

    // 群组速配轮信息
    @Keep
    class GroupCpInfo {
        // 主持人输出的文字
        var text: String? = null

        // 该轮是否已经选择疑似cp
        @SerializedName("is_send_cp")
        var hasSendCp: Boolean? = null
    }
}
