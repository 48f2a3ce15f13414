/*
 * Carries extra attributes for a session as a fastjson bean that @Keep protects from shrinking.
 * Each annotated field is bound to a snake_case JSON key. The two fields without annotations,
 * system and targetP2pTips, keep their own property names as keys. Defaults differ from field to
 * field, so a key missing from the input leaves a field as null, zero or false.
 */
package com.lannevel.porostwo.business

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.poros.entity.BaseBean

@Keep
class SessionExt : BaseBean() {

    @JSONField(name = "target_user_id")
    var targetUserId: String? = null

    @JSONField(name = "source_from")
    var sourceFrom: String? = null

    /**
     * Nullable, but it starts at 0, unlike most of the other nullable Int fields here, which start
     * as null.
     */
    @JSONField(name = "bubble_level")
    var bubbleLevel: Int? = 0

    @JSONField(name = "enter_effect_name")
    var enterEffectName: String? = null

    @JSONField(name = "is_vip_msg")
    var isVipMsg: Boolean? = false

    @JSONField(name = "cp_maintain")
    var cpMaintain: Boolean = false

    /**
     * Has no JSONField annotation, so fastjson maps it under its own property name.
     */
    var system = false

    @JSONField(name = "cp_space_vip_metal_level")
    var cpSpaceVipMetalLevel: Int? = null

    @JSONField(name = "cp_space_vip_badge_level")
    var cpSpaceVipBadgeLevel: Int? = null

    @JSONField(name = "bubble_level_compact")
    var bubbleLevelCompact: Int? = null

    /**
     * Kept as one raw string under remote_metal_list; the bean does not parse it into a list.
     */
    @JSONField(name = "remote_metal_list")
    var metalList: String? = null


    @JSONField(name = "version_name")
    var versionName: String? = null


    @JSONField(name = "christmas_dream_metal")
    var christmasDreamMetal: Int? = null

    @JSONField(name = "christmas_sprite_metal")
    var christmasSpriteMetal: Int? = null

    @JSONField(name = "new_year_gold_income_metal")
    var newYearGoldIncomeMetal: Int? = null

    @JSONField(name = "new_year_full_of_gold_metal")
    var newYearFullOfGoldMetal: Int? = null

    /**
     * Non-null and defaults to 0, so an absent key reads as 0, not null.
     */
    @JSONField(name = "winter_metal")
    var winterMetal: Int = 0


    @JSONField(name = "show_uid")
    var showUid: String? = null

    @JSONField(name = "blur_url")
    var blurUrl: String? = null


    @JSONField(name = "live_voice_is_lucky_leader_test")
    var liveVoiceIsLuckyLeaderTest: Boolean = false

    @JSONField(name = "show_recall_tip")
    var showRecallTip: Boolean = false

    var targetP2pTips: String? = null

}
