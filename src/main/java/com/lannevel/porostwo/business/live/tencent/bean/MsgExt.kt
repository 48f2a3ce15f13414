/*
 * Models the extension data carried with a message: sender profile and level fields, CP details,
 * medals, effects, and reply and rank payloads. Properties whose JSON key differs from the Kotlin
 * name are mapped with fastjson @JSONField, and the rest take their key from the property name.
 * Some values arrive as nested JSON held in strings, which rank_title and repliedMsgInfo decode
 * with GsonUtils, while dynamicBadges passes the badge string to BadgeParser.
 */
package com.lannevel.porostwo.business.live.tencent.bean

import com.alibaba.fastjson.annotation.JSONField
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.bean.AnnounceCpInfo
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.im.extension.BadgeParser

/**
 * Every property is a var with a default, so the class gets a no-arg constructor that a JSON
 * mapper can build before it fills the fields.
 */
class MsgExt {

    @JSONField(name = "avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null // 头像框

    @JSONField(name = "avatar_url")
    var avatarUrl: String? = null

    var bubble_level: Int = 0 // 气泡

    /**
     * Nullable, so a missing key can be told apart from level 0, unlike bubble_level.
     */
    @JSONField(name = "bubble_level_compact")
    var bubbleLevelCompact: Int? = null // 气泡

    var family_id: String? = null // 家族id

    var family_name: String? = null // 家族名字

    @JSONField(name = "platform_name")
    var platformName: String? = null


    var from: String? = null


    var gender: String? = null

    var gold_tiger_level: String? = null

    var user_level: String? = null


    var is_only_cp: Boolean = false // 是否为情侣包厢

    var onl_cp_levename : String? = ""

    var only_cp_levelname: String? = null

    var only_cp_nick_name: String? = null

    var only_cp_avatar_url: String? = null

    var only_cp_user_id: String? = null

    @JSONField(name = "party_medal_list")
    var partyMedalListJson: String? = null


    var role_in_family: String? = null

    var show_only_cp: Boolean = false

    var ait: String? = null

    var replyMsg: String? = null

    var rank_title_info: String? = null

    var user_charm: String? = null

    /**
     * Parsed afresh from rank_title_info on every read with nothing cached, so repeated access
     * repeats the parse.
     */
    val rank_title: RankTitleInfo?
        get() = GsonUtils.fromJson(rank_title_info, RankTitleInfo::class.java)

    /**
     * Decodes replyMsg into a RepliedMsgInfo on each access, in the same way as rank_title.
     */
    val repliedMsgInfo: RepliedMsgInfo?
        get() = GsonUtils.fromJson(replyMsg, RepliedMsgInfo::class.java)

    /**
     * Starts at -1, so a message without this key reads as -1 rather than 0.
     */
    var role_attr: Int = -1 // 角色

    @JSONField(name = "enter_effect_name")
    var enterEffectName: String? = null // 进场特效

    @JSONField(name = "christmas_dream_metal")
    var christmasDreamMetal: Int? = null // 圣诞活动

    @JSONField(name = "christmas_sprite_metal")
    var christmasSpriteMetal: Int? = null // 圣诞活动

    @JSONField(name = "new_year_gold_income_metal")
    var newYearGoldIncomeMetal: Int? = null // 新年活动

    @JSONField(name = "new_year_full_of_gold_metal")
    var newYearFullOfGoldMetal: Int? = null // 新年活动

    /**
     * Non-null with a 0 default, unlike the nullable event medals above, so an absent key and zero
     * look alike.
     */
    @JSONField(name = "winter_metal")
    var winterMetal: Int = 0

    var announce_cp_type: String? = null

    /** The sender takes part in the lucky-leader test of the voice rooms (a badge in the chat). */
    var liveVoiceIsLuckyLeaderTest: Boolean? = null

    var announce_cp: AnnounceCpInfo? = null

    var announce_cp_avatar_url: String? = null // 头像

    @JSONField(name = "cp_space_vip_metal_level")
    var cpSpaceVipMetalLevel: Int? = null // cp空间会员

    @JSONField(name = "cp_space_vip_badge_level")
    var cpSpaceVipBadgeLevel: Int? = null

    @JSONField(name = "cp_maintain")
    var cpMaintain: Boolean = false

    @JSONField(name = "remote_metal_list")
    var metalList: String? = null

    @JSONField(name = "nick_name")
    var nickName: String? = null //自定义的昵称字段

    var only_cp_info: CpOnlyInfo? = null //自定义的CP信息字段

    @JSONField(name = "nick_name_color")
    var nickNameColor: List<String>? = null // 昵称颜色

    @JSONField(name = "target_user_id")
    var targetUserId: String? = null // 目标用户id

    var team_name: String? = null

    @JSONField(name = "img_msg_type_ext_key")
    var imgMsgType: String? = null // 图片类型值

    @JSONField(name = "hide_cp_logo")
    var hideCpLogo: Boolean = false

    @JSONField(name = "sub_msg_type")
    var subMsgType: String? = null // 混合消息子类型

    @JSONField(name = "ride_effect_name")
    var rideEffectName: String? = null

    @JSONField(name = "show_recall_tip")
    var showRecallTip: Boolean = false

    /** 动态徽章名称列表 */
    @JSONField(name = "dynamic_badge_list")
    var dynamicBadgeNames: String? = null

    /** 解析动态徽章列表 */
    fun dynamicBadges(): List<DynamicBadge> {
        // The elvis fallback means callers get an empty list, never null, when BadgeParser yields
        // null.
        return BadgeParser.parseBadges(dynamicBadgeNames) ?: emptyList()
    }

    /**
     * A plain string, kept separate from the typed only_cp_info field above.
     */
    var only_cp_info_client: String? = null
}
