/*
 * Holds shared helpers for the winter dress activity. They map a medal level to its drawable and
 * append it to a SpanUtils chain, and they read the current user's level from AccountUtil. They
 * also open activity or banner URLs through AppRouter and log an exposure event tagged with an
 * Entrance.
 */
package com.lannevel.porostwo.business.dress

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SessionBanner
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

object WinterDressManager {
    /**
     * Returns the same SpanUtils in every case. A 4dp space and the icon are appended only for a
     * non-null level that has a drawable, for example 2 but not 7.
     */
    fun appendMetalIcon(span: SpanUtils, metal: Int?): SpanUtils {
        if (metal == null) {
            return span
        }
        val metalIconResId = getIconResId(metal)
        if (metalIconResId != null) {
            return span.appendSpace(DensityUtils.dpToPxInt(4)).appendImage(metalIconResId, 2)
        }
        return span
    }

    fun getMetalCount(): Int {
        return AccountUtil.getUserInfo()?.winterMetal ?: 0
    }

    /**
     * A null argument falls back to the logged-in user's winterMetal, and to 0 if there is no
     * user. Since 0 has no entry it gives null, while 3 gives the gold drawable.
     */
    fun getIconResId(metal: Int?): Int? {
        return (metal ?: getMetalCount()).let { metalIconResId.firstOrNull { pair -> pair.first == it }?.second }
    }

    enum class Entrance(val nameStr: String) {
        Banner("p2p_banner"),
        Family("family_announcement"),
        LantaRen("voice_room_icon")
    }

    /**
     * Does nothing without an info or a URL. The log is sent only when an entrance is given, and a
     * null id is logged as an empty string.
     */
    fun openActivity(activityInfo: ActivityInfo?, entrance: Entrance?) {
        activityInfo ?: return
        val url = activityInfo.url ?: return
        AppRouter.navigate(url)
        if (entrance != null) {
            StatisticsUtils.sendLog(
                "b_winter_activity_page_exposure",
                mapOf(
                    "entrance" to entrance.nameStr,
                    "activity_id" to (activityInfo.id?.toString() ?: "")
                )
            )
        }
    }

    fun openBanner(sessionBanner: SessionBanner?, entrance: Entrance?) {
        sessionBanner ?: return
        val activityUrl = sessionBanner.activityUrl ?: return
        AppRouter.navigate(activityUrl)
        if (entrance != null) {
            StatisticsUtils.sendLog(
                "b_winter_activity_page_exposure",
                mapOf(
                    "entrance" to entrance.nameStr,
                    "activity_id" to sessionBanner.id.toString()
                )
            )
        }
    }

    /**
     * The level-to-drawable table covers levels 1 to 4. It is searched in order with firstOrNull,
     * so for a duplicate level the first entry wins.
     */
    private val metalIconResId = listOf(
        1 to R.drawable.ic_metal_bronze,
        2 to R.drawable.ic_metal_silver,
        3 to R.drawable.ic_metal_gold,
        4 to R.drawable.ic_metal_crystal,
    )
}
