/*
 * Carries cp relationship data from one JSON object: both users' info, cp and crony flags, medal
 * and background data, tips, and total, recent and today heat figures. levelConfig supplies level
 * score thresholds that nextScore compares with totalIntimacyHeat to find the next score target.
 * Recent and total heat arrive as ints, while today's heat values arrive as strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CpZalreVanBean(
    @SerializedName("cp_bg")
    val cpBg: CpBgBean? = null,
    @SerializedName("cp_bg_normal")
    val cpBgNormal: String? = null,
    @SerializedName("cp_level_id")
    val cpLevelId: Int? = null,
    @SerializedName("cp_medal")
    val cpMedal: CpMedalBean? = null,
    @SerializedName("highest_intimacy_heat")
    val highestIntimacyHeat: Int? = null,
    @SerializedName("highest_level_medal_bar")
    val highestLevelMedalBar: String? = null,
    @SerializedName("is_cp")
    val isCp: Boolean? = null,
    @SerializedName("is_crony")
    val isCrony: Boolean? = null,
    @SerializedName("level_config")
    val levelConfig: List<LevelConfigBean>? = null,
    @SerializedName("medal_bar")
    val medalBar: String? = null,
    @SerializedName("mine_user_info")
    val mineUserInfo: CpHotUserInfoBean? = null,
    @SerializedName("not_cp_tips")
    val notCpTips: String? = null,
    @SerializedName("recent_intimacy_heat")
    val recentIntimacyHeat: Int? = null,
    @SerializedName("recent_intimacy_heat_limit")
    val recentIntimacyHeatLimit: Int? = null,
    @SerializedName("recent_intimacy_heat_desc")
    val recentIntimacyHeatDesc: String? = null,
    @SerializedName("target_user_info")
    val targetUserInfo: CpHotUserInfoBean? = null,
    @SerializedName("total_intimacy_heat")
    val totalIntimacyHeat: Int? = null,
    @SerializedName("total_intimacy_heat_desc")
    val totalIntimacyHeatDesc: String? = null,
    @SerializedName("unbind_cp_tips")
    val unbindCpTips: List<String>? = null,
    @SerializedName("xinwu_info")
    val xinwuInfo: XinwuInfoBean? = null,
    @SerializedName("yinji_info")
    val yinjiInfo: YinJiInfoBean? = null,
    @SerializedName("today_intimacy_heat")
    val todayIntimacyHeat: String? = null,
    @SerializedName("today_intimacy_heat_limit")
    val todayIntimacyHeatLimit: String? = null,
    @SerializedName("today_intimacy_heat_desc")
    val todayIntimacyHeatDesc: String? = null
) : BaseBean() {
    // 第一个高于总热度的等级分数，都不高于时取最后一个等级的分数
    val nextScore: Int
        get() {
            // Stays 0 when levelConfig is null or empty.
            var ret = 0
            // Walks entries in list order, so the first score strictly above the total wins even
            // if the list is unsorted; for scores 100, 300, 600 and total 300 it returns 600,
            // because 300 is not greater than 300.
            levelConfig?.forEach {
                // A null total counts as 0, so the first positive score is returned.
                if (it.scoreInt > (totalIntimacyHeat ?: 0)) {
                    // Because forEach is inline, this returns from the getter itself, not only
                    // from the lambda.
                    return it.scoreInt
                }
            }
            // Reached only when no score exceeds the total; for a total of 900 against 100, 300,
            // 600 this gives 600.
            levelConfig?.lastOrNull()?.scoreInt?.let {
                ret = it
            }
            return ret
        }
}
