/*
 * Styles the hit result screen. Each constant carries images and text colours, and overrides only
 * the text methods that fit its outcome. The base methods return null, so callers read the success
 * title from the success constant and the fail title from the fail constant.
 */
package com.lannevel.libsprite.provider

import android.graphics.Color
import com.lannevel.base.ext.formatStringResOrEmpty
import com.lannevel.libsprite.R

enum class HitGoldenResultTheme(
    val ivTitleRsc: Int,
    val tvTopTitleTextColor: Int,
    val tvTitleTextColor: Int,
    val ivBgRsc: Int,
    val ivResultRsc: Int
) {

    // 祥龙
    DragonSuccess(
        ivTitleRsc = R.drawable.golden_result_success_title,
        tvTopTitleTextColor = Color.parseColor("#FFF0A6"),
        tvTitleTextColor = Color.parseColor("#FFF259"),
        ivBgRsc = R.drawable.golden_result_success_bg,
        ivResultRsc = R.drawable.golden_hit_static_high,
    ) {
        override fun getSuccessTitle(coin: Int?, successTitle: String?): String? {
            // A null or empty successTitle uses the coin-only string. Otherwise both the coin and
            // the text are formatted into the longer string.
            return if (successTitle.isNullOrEmpty()) {
                R.string.golden_success_title_coin.formatStringResOrEmpty(coin)
            } else {
                R.string.golden_success_title_coin_with_text.formatStringResOrEmpty(coin, successTitle)
            }
        }

        override fun tvTopTitleText(spriteName: String): String? {
            return R.string.golden_success_top_title.formatStringResOrEmpty(spriteName)
        }
    },
    DragonFail(
        ivTitleRsc = R.drawable.golden_result_fail_title,
        tvTopTitleTextColor = Color.WHITE,
        tvTitleTextColor = Color.parseColor("#FFF259"),
        ivBgRsc = R.drawable.golden_result_fail_bg,
        ivResultRsc = R.drawable.golden_result_fail_image,
    ) {
        override fun getFailTitle(coin: Int?): String? {
            return R.string.golden_fail_title_coin.formatStringResOrEmpty(coin)
        }

        override fun tvTopTitleText(spriteName: String): String? {
            return R.string.golden_fail_top_title.formatStringResOrEmpty(spriteName)
        }
    },



    /**
     * This semicolon ends the constant list so that member functions can follow.
     */
    ;

    /**
     * Only DragonFail overrides this, so DragonSuccess.getFailTitle returns null.
     */
    open fun getFailTitle(coin: Int?): String? {
        return null
    }

    /**
     * Only DragonSuccess overrides this, so DragonFail.getSuccessTitle returns null.
     */
    open fun getSuccessTitle(coin: Int?, successTitle: String?): String? {
        return null
    }

    /**
     * Both constants override this, so neither of them ever reaches this null.
     */
    open fun tvTopTitleText(spriteName: String): String? {
        return null
    }


}
