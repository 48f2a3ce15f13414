/*
 * Sorts a level number into three tiers: 3 or less, 4 to 5, and 6 or more. For the given tier it
 * returns an animation name or a static drawable. Levels of zero or below fall into the first
 * tier.
 */
package com.lannevel.libsprite.provider

import com.lannevel.libsprite.R

enum class GoldenHitAnim(
    val level1Success: String,
    val level1Fail: String,
    val level4Success: String,
    val level4Break: String,
    val level4Fail: String,
    val level6Success: String,
    val level6Fail: String,
    val staticImageArr: List<Int>,
) {

    //祥龙

    Dragon(
        level1Success = "anim_level_1_success_new",
        level1Fail = "anim_level_1_break_new",
        level4Success = "anim_level_2_success_new",
        level4Break = "anim_level_2_break_new",
        level4Fail = "anim_level_2_fail_new",
        level6Success = "anim_level_3_success_new",
        level6Fail = "anim_level_3_fail_new",
        staticImageArr = listOf(
            R.drawable.golden_hit_static_low,
            R.drawable.golden_hit_static_middle,
            R.drawable.golden_hit_static_high
        ),
    );

    open fun getLevelSuccess(level: Int): String {
        // For example, level 5 gives level4Success and level 7 gives level6Success.
        return when {
            level <= 3 -> level1Success
            level >= 4 && level < 6 -> level4Success
            else -> level6Success
        }
    }


    /**
     * 中间等级在 isBreak 为 false 时返回砸碎动画
     */
    open fun getLevelFail(level: Int, isBreak: Boolean = false): String {
        return when {
            level <= 3 -> level1Fail
            // Callers that omit isBreak get level4Break.
            level >= 4 && level < 6 -> if (!isBreak) level4Break else level4Fail
            else -> level6Fail
        }
    }

    /**
     * staticImageArr must hold at least three entries, because the three tiers read indexes 0, 1
     * and 2.
     */
    open fun getStaticImage(level: Int): Int{
        return when {
            level <= 3 -> staticImageArr[0]
            level >= 4 && level < 6 -> staticImageArr[1]
            else -> staticImageArr[2]
        }
    }

}
