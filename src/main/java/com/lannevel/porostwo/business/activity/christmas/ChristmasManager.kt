/*
 * Reads the two Christmas metal counts from the cached user info, giving 0 when the user info or
 * the count is missing. It also opens the Christmas page through AppRouter, logging a page
 * exposure only when an entrance is given.
 */
package com.lannevel.porostwo.business.activity.christmas

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils

class ChristmasManager {
    enum class Entrance(val nameStr: String) {
        Banner("p2p_banner"),
        Family("family_hall_icon"),
    }
    
    companion object {
        fun getDreamMetalCount(): Int {
            return AccountUtil.getUserInfo()?.christmasDreamMetal ?: 0
        }

        fun getSpriteMetalCount(): Int {
            return AccountUtil.getUserInfo()?.christmasSpriteMetal ?: 0
        }

        fun openChristmasPage(url: String?, entrance: Entrance?) {
            // A null url neither navigates nor logs anything.
            url ?: return
            AppRouter.navigate(url)
            val entranceNonNull = entrance ?: return
            StatisticsUtils.trackEvent(
                "b_Christmas_activity_page_exposure",
                mapOf("entrance" to entranceNonNull.nameStr),
            )
        }
    }
}
