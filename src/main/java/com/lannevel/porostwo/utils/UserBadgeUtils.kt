/*
 * Turns a user's gender, charm level and age into drawable and color resources, and wraps some of
 * them in BackgroundImageSpan. Each public choice first asks
 * AppConfigManager.isNormalReleaseUser(): true selects the new resource set, false the old one.
 * Level lookups scan threshold maps in insertion order. Age lookups use five-year ranges.
 */
package com.lannevel.porostwo.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import app.utils.LogUtils2

object UserBadgeUtils {
    private val COLOR_TEAL = "#008779".toColorInt()        // 青绿
    private val COLOR_ORANGE = "#E34D00".toColorInt()      // 橙色
    private val COLOR_WHITE = "#FFFFFF".toColorInt()       // 白色
    private val COLOR_GREEN = "#0E9486".toColorInt()       // 绿色（青绿系变体）
    private val COLOR_BLUE = "#0076E0".toColorInt()        // 蓝色
    private val COLOR_DEEP_ORANGE = "#D04700".toColorInt() // 深橙（橙色系变体）
    private val COLOR_RED = "#EF4300".toColorInt()         // 红色（橙色系变体）

    // 老版本等级配置：最小等级 -> 属性资源
    private val oldLevelIcon = mapOf(
        0 to R.drawable.sf_message_item_level_live_0,
        100 to R.drawable.sf_message_item_level_live_1,
        110 to R.drawable.sf_message_item_level_live_2,
        120 to R.drawable.sf_message_item_level_live_3,
        130 to R.drawable.sf_message_item_level_live_4,
        140 to R.drawable.sf_message_item_level_live_5
    )

    // 老版本等级配置：最小等级 -> 资源
    private val oldLevelTextColor = mapOf(
        0 to R.color.sf_start_0,
        100 to R.color.sf_start_1,
        110 to R.color.sf_start_2,
        120 to R.color.sf_start_3,
        130 to R.color.sf_start_4,
        140 to R.color.sf_start_5
    )

    // 新版本等级配置：最小等级 -> (图标资源, 颜色)
    private val newLevelConfig = mapOf(
        0 to Pair(R.drawable.ic_home_item_level_bg_0_9, COLOR_GREEN),
        10 to Pair(R.drawable.ic_home_item_level_bg_10_15, COLOR_GREEN),
        16 to Pair(R.drawable.ic_home_item_level_bg_16_19, COLOR_TEAL),
        20 to Pair(R.drawable.ic_home_item_level_bg_20_23, COLOR_TEAL),
        24 to Pair(R.drawable.ic_home_item_level_bg_24_32, COLOR_TEAL),
        33 to Pair(R.drawable.ic_home_item_level_bg_33_50, COLOR_BLUE),
        51 to Pair(R.drawable.ic_home_item_level_bg_51_63, COLOR_BLUE),
        64 to Pair(R.drawable.ic_home_item_level_bg_64_72, COLOR_BLUE),
        73 to Pair(R.drawable.ic_home_item_level_bg_73_97, COLOR_DEEP_ORANGE),
        98 to Pair(R.drawable.ic_home_item_level_bg_98_107, COLOR_DEEP_ORANGE),
        108 to Pair(R.drawable.ic_home_item_level_bg_108_124, COLOR_ORANGE),
        125 to Pair(R.drawable.ic_home_item_level_bg_125_137, COLOR_RED),
        138 to Pair(R.drawable.ic_home_item_level_bg_138_149, COLOR_RED),
        150 to Pair(R.drawable.ic_home_item_level_bg_gt_150, COLOR_RED)
    )


    // 获取性别对应的新版背景色
    private fun getNewBadgeRes(gender: String?): Pair<Int, Int> {
        // Only "1" picks the male style. Any other value, including null, picks the female style.
        return if (gender == "1") {
            Pair(R.drawable.ic_message_item_male_info_bg, Color.parseColor("#1095D1"))
        } else {
            Pair(R.drawable.ic_message_item_female_info_bg,  Color.parseColor("#FF6693"))
        }
    }

    // 获取等级对应的新版资源
    private fun getNewLevelRes(level: String?): Pair<Int, Int> {
        val config = newLevelConfig
        // Returned unchanged if no threshold matches or the scan throws.
        var result: Pair<Int, Int> = Pair(R.drawable.ic_home_item_level_bg_0_9, COLOR_TEAL)
        try {
            // mapOf keeps insertion order, and the keys ascend, so the last key not above the
            // level wins. A level parsing to 40 passes 0 through 33 and fails 51. It gets bg_33_50
            // with COLOR_BLUE.
            config.entries.forEach {
                if (level.parseIntOrZero() >= it.key) {
                    result = it.value
                }
            }
        } catch (e: Exception) {
            // Any exception is logged, and the last result found so far is returned.
            LogUtils2.log("getNewUserLevelRes exception ${e.message}")
        }
        return result
    }

    // 获取性别对应的老版背景色
    private fun getOldBadgeRes(gender: String?): Pair<Int, Int> {
        return if (gender == "1") {
            Pair(R.drawable.sf_message_list_item_hanger_bg_old_man, COLOR_WHITE)
        } else {
            Pair(R.drawable.sf_message_list_item_hanger_bg_old_women,  COLOR_WHITE)
        }
    }

    // 获取等级对应的老版资源
    private fun getOldLevelRes(level: String?): Pair<Int, Int> {
        val config = oldLevelIcon
        // Same ascending scan as the new set, over oldLevelIcon. The color is always COLOR_WHITE.
        // A level of 125 lands on the 120 entry, live_3.
        var result: Pair<Int, Int> = Pair(R.drawable.sf_message_item_level_live_0, COLOR_WHITE)
        try {
            config.entries.forEach {
                if (level.parseIntOrZero() >= it.key) {
                    result = Pair(it.value,COLOR_WHITE)
                }
            }
        } catch (ignore: Exception) {
        }
        return result
    }
    //获取性别Icon
    fun genderIconRes(gender: String?):Int{
        // Like the badge resources, "1" selects male and anything else female, in either set.
        return if(AppConfigManager.isNormalReleaseUser()){
            if(gender == "1") R.drawable.ic_message_item_male_info_icon_new
            else R.drawable.ic_message_item_female_info_icon_new
        }else{
           if(gender == "1") R.drawable.ic_message_item_male_info_icon
           else R.drawable.ic_message_item_female_info_icon
        }
    }

     /**
     * 创建带徽章的 BackgroundImageSpan
     */
     fun createBadge(
        context: android.content.Context,
        gender: String,
        height: Int = SizeUtils.dp2px(14f)
    ): BackgroundImageSpan {
        // The badge drawable is loaded from the same resource id that is passed alongside it. The
        // color is the gender color from getBadgeRes.
        val (iconRes,color) = getBadgeRes(gender)
        return BackgroundImageSpan(
            iconRes,
            ContextCompat.getDrawable(context,iconRes),
            height,
            color,
        ).apply {
            // Applies a 15dp left margin in pixels to the span.
            setLeftMargin(SizeUtils.dp2px(15f).toFloat())
        }
    }

    /**
     * 根据是否为新版用户，获取对应版本的徽章资源
     * @param gender 性别，"1" 为男，"0" 为女
     * @return 背景图资源（Pair）
     */
    fun getBadgeRes(gender: String?): Pair<Int, Int> {
        // Returns (background drawable, text color). In the old set the color is always white.
        return if (AppConfigManager.isNormalReleaseUser()) {
            getNewBadgeRes(gender)
        } else {
            getOldBadgeRes(gender)
        }
    }

    /**
     * 格式化显示文案（加前缀 魅）
     * @param level 数值
     * @return 格式化后的字符串，如 "魅5"
     */
    fun formatLevel(level: Int):String{
        // Level 5 gives "魅5" plus two spaces for new users, and "魅·5" plus three spaces for
        // others.
        return if (AppConfigManager.isNormalReleaseUser()) {
            "魅$level" + "  "
        } else {
            "魅·$level" + "   "

        }
    }


    /**
     * 根据等级获取对应版本的等级背景资源
     * @param level 用户等级字符串
     * @return 背景图资源（Pair）
     */
    fun getLevelBadgeRes(level: String?) :Pair<Int,Int>{
        // Returns (background drawable, color), picked by the same release-user check as the
        // gender badge.
        return if (AppConfigManager.isNormalReleaseUser()) {
            getNewLevelRes(level)
        } else {
            getOldLevelRes(level)
        }
    }

    /**
     * "12" becomes "12" plus two spaces for new users, and " Lv.12" plus three spaces otherwise.
     */
    fun formatLevelText(level: String?): String {
        return if(AppConfigManager.isNormalReleaseUser()){
            "$level" + "  "
        }else{
            " Lv.$level" + "   "
        }
    }

    /**
     * The new set is always 16dp. The old set uses 17dp from level 100 up, and 14dp below.
     */
    fun getBadgeSize(level: Int):Float{
        return if(AppConfigManager.isNormalReleaseUser()){
            SizeUtils.dp2px(16f).toFloat()
        }else{
            if(level >= 100){
                SizeUtils.dp2px(17f).toFloat()
            }else{
                SizeUtils.dp2px(14f).toFloat()
            }
        }
    }

     // 根据年龄创建对应背景图的 BackgroundImageSpan
     fun createAgeBadge(
        context: android.content.Context,
        age: String?,
        height: Int = SizeUtils.dp2px(16f)
    ): BackgroundImageSpan {
        // Unlike createBadge, no color or margin is passed to the span.
        val iconRes = ageIconRes(age)
        return BackgroundImageSpan(
            iconRes,
            ContextCompat.getDrawable(context,iconRes),
            height
        )
     }
     private fun ageIconRes(age: String?): Int {
         if (age == null) return R.drawable.sf_message_list_item_tag_all_bg
         // An unparsable age becomes 0, which falls to the else branch, as do null, 0, negatives
         // and anything above 60.
         val ageInt = try {
             age.toInt()
         } catch (e: Exception) {
             0
         }
         // An age of 57 maps to ic_home_age_tag_56_60, and 53 maps to
         // sf_message_list_item_tag_51_60_bg.
         return when (ageInt) {
             in 1..5 -> R.drawable.sf_message_list_item_tag_all_bg
             in 6..10 -> R.drawable.ic_message_age_6_10
             in 11..15 -> R.drawable.ic_home_age_tag_11_15
             in 16..20 -> R.drawable.sf_message_list_item_tag_16_20_bg
             in 21..25 -> R.drawable.sf_message_list_item_tag_21_25_bg
             in 26..30 -> R.drawable.ic_home_age_tag_26_30
             in 31..35 -> R.drawable.ic_home_age_tag_31_35
             in 36..40 -> R.drawable.sf_message_list_item_tag_36_40_bg
             in 41..45 -> R.drawable.ic_home_age_41_45
             in 46..50 -> R.drawable.ic_home_age_tag_46_50
             in 51..55 -> R.drawable.sf_message_list_item_tag_51_60_bg
             in 56..60 -> R.drawable.ic_home_age_tag_56_60
             else -> R.drawable.sf_message_list_item_tag_all_bg
         }
     }
}
