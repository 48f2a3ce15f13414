/*
 * Describes one game type of a family room as received in JSON, carrying display text, CP-match
 * and privacy settings, device allow and block flags, time limits and share targets. Annotated
 * fields take their JSON key from @SerializedName, while unannotated ones such as game_type keep
 * the property name as their key. The two helper methods classify the game by comparing game_type
 * with constants from FamilyLantaRenInfo.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys absent from the JSON leave those defaults in place, such as a privacyIntervalTime of 2.
 */
data class FamilyGameTypeInfo(
    var game_type: Int? = 0,
    @SerializedName("s_team_icon")
    var gameIcon: String? = null,
    @SerializedName("name")
    var gameText: String? = null,
    @SerializedName("desc")
    var gameDesc: String? = null,  //游戏描述
    @SerializedName("info_list")
    var gameInfoList: ArrayList<String>? = null,
    @SerializedName("game_id")
    var gameId: Long = 0, //游戏id
    var isSelected: Boolean? = false,
    var isCurrentRoom: Boolean? = false,
    var isShowSai: Boolean? = false,  //是否以赛代聊引导
    var isTipSelected: Boolean? = false,
    var isNewShown: Boolean? = false,//是否展示过NEW
    @SerializedName("is_cp_match")
    var isCpMatchGame: Boolean? = false, //是否是支持CP赛的游戏
    @SerializedName("top_name")
    var topName: String? = null, //房间右上角显示的文本
    @SerializedName("cp_match_rule_desc")
    var cpMatchRuleDesc: String? = null, //cp赛规则描述
    @SerializedName("cp_match_time_desc")
    var cpMatchTimeDesc: String? = null, //cp赛时间描述
    @SerializedName("new_cp_gift")
    var isNewCpGiftGame: Boolean? = false,
    @SerializedName("user_agreement")
    var safeTip: String? = "",
    @SerializedName("score_threshold")
    var deviceScore: Int? = 0,
    @SerializedName("privacy_mode_popup")
    var privacyText: String? = "",  //隐私保护弹窗文案
    @SerializedName("privacy_mode_tip")
    var privacyModeTip: String? = null,  //隐私保护提示
    @SerializedName("privacy_interval_time")
    var privacyIntervalTime: Int? = 2,  //隐私保护间隔时间
    @SerializedName("android_share_app_name")
    var shareAppName: String? = "",  //分享的应用名称
    @SerializedName("max_game_time")
    var maxGameTime: Long? = 0,  //最大游戏时间
    @SerializedName("game_time_out_desc")
    var gameTimeOutDesc: String? = "",  //游戏时间超限提示
    @SerializedName("is_white_device")
    var isWhiteDevice: Boolean = false,  //是否是白名单设备
    @SerializedName("is_black_device")
    var isBlackDevice: Boolean = false,  //是否是黑名单设备
    @SerializedName("rule_description")
    var ruleDescription: String = "", // 规则详情
    @SerializedName("not_support_pop")
    var notSupportPop: String = "", // 不支持游戏提示
    @SerializedName("is_need_real_name_auth")
    var isNeedRealNameAuth: Boolean = false, // 是否需要实名认证
    @SerializedName("share_app_list")
    var shareAppList: java.util.ArrayList<ShareAppInfo>? = null, // 分享应用列表
    @SerializedName("share_app_list_title")
    var shareAppListTitle: String? = null, // 分享应用副标题
) : BaseBean()  {

    // A null game_type never equals the constant, so this returns false rather than throwing.
    fun isShareKingGame(): Boolean {
        return game_type == FamilyLantaRenInfo.SHARE_KING_TYPE
    }

    // Like isShareKingGame, this is a plain equality test on game_type, and a null type yields
    // false.
    fun isShareVideo(): Boolean {
        return game_type == FamilyLantaRenInfo.SHARE_DOUYIN_TYPE
    }
}
