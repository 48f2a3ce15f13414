/*
 * Holds the extra attributes carried with a message (level, charm, family, couple, medal, badge,
 * effect and nickname-color data) as one mutable bean that Gson fills from JSON. Properties with
 * snake_case names match their JSON keys directly, while each camelCase property takes its key
 * from its @SerializedName annotation.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call. A key missing from the JSON then keeps its default, for example announce_cp_type
 * stays 1 and role_attr stays -1, rather than becoming zero or null. The String properties
 * metalList and dynamicBadgeNames are held as plain strings, so Gson reads their keys only as JSON
 * strings, not as arrays.
 */
data class MsgExt(
    var user_level: String? = null,
    var user_charm: String? = null,
    var from: String? = null,
    var family_id: String? = null,
    var family_name: String? = null,
    var team_name: String? = null,
    var ait: String? = null,
    var gender: String? = null,
    var rank_title_info: String? = null,
    var rank_title: RankTitleInfo? = null,
    var role_in_family: String? = null,
    var announce_cp_avatar_url: String? = null,
    var only_cp_info: CpOnlyInfo? = null,
    var only_cp_info_client: String? = null,
    var announce_cp: AnnounceCpInfo? = null,
    @SerializedName(value = "avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null,
    var is_only_cp: Boolean = false,
    var announce_cp_type: Int = 1,
    var only_cp_nick_name: String? = "",
    var onl_cp_levename: String? = "",
    var role_attr: Int = -1,

    var gold_tiger_level: String? = null,
    var ghat: Boolean = false,
    var bubble_level: Int = 0,
    @SerializedName(value = "bubble_level_compact")
    var bubbleLevelCompact:Int?=null,
    @SerializedName(value = "winter_metal")
    var winterMetal: Int = 0,
    @SerializedName(value = "christmas_sprite_metal")
    var christmasSpriteMetal:Int?=null,
    @SerializedName(value = "christmas_dream_metal")
    var christmasDreamMetal:Int?=null,
    @SerializedName(value = "new_year_gold_income_metal")
    var newYearGoldIncomeMetal: Int? = null,
    @SerializedName(value = "new_year_full_of_gold_metal")
    var newYearFullOfGoldMetal: Int? = null,

     @SerializedName(value = "target_user_id")
    var targetUserId: String? = null,
    @SerializedName(value = "show_recall_tip")
    var showRecallTip: Boolean = false,

    @SerializedName(value = "cp_space_vip_metal_level")
    var cpSpaceVipMetalLevel: Int? = null,
    @SerializedName(value = "cp_space_vip_badge_level")
    var cpSpaceVipBadgeLevel: Int? = null,
    @SerializedName(value = "enter_effect_name")
    var enterEffectName: String? = null,
    @SerializedName(value = "ride_effect_name")
    var rideEffectName: String? = null,

 @SerializedName(value = "remote_metal_list")
    var metalList: String? = null,
    @SerializedName(value = "cp_maintain")
    var cpMaintain: Boolean = false,
     @SerializedName(value = "hide_cp_logo")
     var hideCpLogo: Boolean = false,
     @SerializedName(value = "live_voice_is_lucky_leader_test")
    var liveVoiceIsLuckyLeaderTest: Boolean = false,

    @SerializedName(value = "nick_name_color")
    var nickNameColor: List<String?>? = null,

    @SerializedName(value = "dynamic_badge_list")
    var dynamicBadgeNames: String? = null,
)
