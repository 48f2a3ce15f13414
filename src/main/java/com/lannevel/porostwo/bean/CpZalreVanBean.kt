package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable and defaults to null, so readers must handle absence. Heat totals are
 * Int, but the today_* heat values are String.
 */
class CpZalreVanBean(
    @o000OO_2("cp_bg")
    val cpBg: CpBgBean? = null,
    @o000OO_2("cp_bg_normal")
    val cpBgNormal: String? = null,
    @o000OO_2("cp_level_id")
    val cpLevelId: Int? = null,
    @o000OO_2("cp_medal")
    val cpMedal: CpMedalBean? = null,
    @o000OO_2("highest_intimacy_heat")
    val highestIntimacyHeat: Int? = null,
    @o000OO_2("highest_level_medal_bar")
    val highestLevelMedalBar: String? = null,
    @o000OO_2("is_cp")
    val isCp: Boolean? = null,
    @o000OO_2("is_crony")
    val isCrony: Boolean? = null,
    @o000OO_2("level_config")
    val levelConfig: List<LevelConfigBean>? = null,
    @o000OO_2("medal_bar")
    val medalBar: String? = null,
    @o000OO_2("mine_user_info")
    val mineUserInfo: CpHotUserInfoBean? = null,
    @o000OO_2("not_cp_tips")
    val notCpTips: String? = null,
    @o000OO_2("recent_intimacy_heat")
    val recentIntimacyHeat: Int? = null,
    @o000OO_2("recent_intimacy_heat_limit")
    val recentIntimacyHeatLimit: Int? = null,
    @o000OO_2("recent_intimacy_heat_desc")
    val recentIntimacyHeatDesc: String? = null,
    @o000OO_2("target_user_info")
    val targetUserInfo: CpHotUserInfoBean? = null,
    @o000OO_2("total_intimacy_heat")
    val totalIntimacyHeat: Int? = null,
    @o000OO_2("total_intimacy_heat_desc")
    val totalIntimacyHeatDesc: String? = null,
    @o000OO_2("unbind_cp_tips")
    val unbindCpTips: List<String>? = null,
    @o000OO_2("xinwu_info")
    val xinwuInfo: XinwuInfoBean? = null,
    @o000OO_2("yinji_info")
    val yinjiInfo: YinJiInfoBean? = null,
    @o000OO_2("today_intimacy_heat")
    val todayIntimacyHeat: String? = null,
    @o000OO_2("today_intimacy_heat_limit")
    val todayIntimacyHeatLimit: String? = null,
    @o000OO_2("today_intimacy_heat_desc")
    val todayIntimacyHeatDesc: String? = null
) : BaseBean() {
    // 第一个高于总热度的等级分数，都不高于时取最后一个等级的分数
    val nextScore: Int
        get() {
            // Stays 0 when levelConfig is null or empty.
            var ret = 0
            levelConfig?.forEach {
                // The comparison is strict and follows list order. With levels 100, 500 and 1000,
                // a total of 500 gives 1000. A null total counts as 0.
                if (it.scoreInt > (totalIntimacyHeat ?: 0)) {
                    return it.scoreInt
                }
            }
            // Reached only when no level exceeds the total. For example, a total of 1200 gives
            // 1000.
            levelConfig?.lastOrNull()?.scoreInt?.let {
                ret = it
            }
            return ret
        }
}
