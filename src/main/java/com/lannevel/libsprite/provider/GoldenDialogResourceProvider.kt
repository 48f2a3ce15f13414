/*
 * Holds the images, colors and texts for the sprite result dialogs in a single enum constant, and
 * builds the formatted dialog strings from string resources on each call. The constructor's text
 * fields are resolved once, with no format arguments, when the enum is loaded. Most open methods
 * share a name and a resource with one of those fields, but they re-read the resource through
 * formatStringResOrEmpty to fill in the sprite name, level or coin amount. The constructor also
 * carries two OK-button styles: a cancel pair that Dragon sets to white text and
 * sprite_dialog_btn_cancel_bg, and a default pair with defaults of #E41515 text and
 * sprite_dialog_btn_ok_bg.
 */
package com.lannevel.libsprite.provider

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.lannevel.base.ext.formatStringResOrEmpty
import com.lannevel.base.ext.toStringResOrEmpty
import com.lannevel.libsprite.R

/**
 * 精灵各个弹框提示内容
 */
enum class GoldenDialogResourceProvider(
    //开仓成功，命中精灵蛋
    @DrawableRes
    val hitLevelSuccessTopImage: Int,
    val hitLevelFailText: String,
    //开仓失败，打破精灵蛋
    @DrawableRes
    val hitLevelFailTopImage: Int,
    //开仓成功，黄金马上来了
    val goldenRunText: String,

    @DrawableRes
    val goldenRunTopImage: Int,
    //开仓成功，但是黄金跑了
    val cancelHitGoldenText: String,

    @DrawableRes
    val cancelHitGoldenTopImage: Int,
    @ColorInt
    val okButtonTextColorForCancel: Int,
    @DrawableRes
    val okButtonBgResForCancel: Int,
    val defaultOkText: String = R.string.sprite_default_ok.toStringResOrEmpty(),
    @ColorInt
    val defaultOkButtonTextColor: Int = Color.parseColor("#E41515"),
    val defaultOkButtonBg: Int = R.drawable.sprite_dialog_btn_ok_bg,
    val putInBagHint: String,
    val redPacketRainText: String,
    val noRedPacketRainText: String,
    @DrawableRes
    val redPacketRainTopImage: Int,
    @DrawableRes
    val noRedPacketRainTopImage: Int,
    val goldenHitLateText: String,
    @DrawableRes
    val goldenHitLateTopImage: Int,
    val cpHitGoldenText: String,
    @DrawableRes
    val cpHitGoldenTopImage: Int
) {
    /**
     * This is the only constant. Its text fields are read with toStringResOrEmpty when the enum is
     * first initialized, so they keep the strings resolved at that moment.
     */
    Dragon(
        hitLevelSuccessTopImage = R.drawable.sprite_dialog_top_success,
        hitLevelFailText = R.string.sprite_hit_level_fail.toStringResOrEmpty(),
        hitLevelFailTopImage = R.drawable.sprite_dialog_top_normal,
        goldenRunText = R.string.sprite_golden_run.toStringResOrEmpty(),
        goldenRunTopImage = R.drawable.sprite_dialog_top_normal,
        cancelHitGoldenText = R.string.sprite_cancel_hit_golden.toStringResOrEmpty(),
        cancelHitGoldenTopImage = R.drawable.sprite_dialog_top_cancel,
        okButtonTextColorForCancel = Color.WHITE,
        okButtonBgResForCancel = R.drawable.sprite_dialog_btn_cancel_bg,
        putInBagHint = R.string.sprite_put_in_bag_hint.toStringResOrEmpty(),
        redPacketRainText = R.string.sprite_red_packet_rain.toStringResOrEmpty(),
        noRedPacketRainText = R.string.sprite_no_red_packet_rain.toStringResOrEmpty(),
        redPacketRainTopImage = R.drawable.sprite_dialog_top_red_packet_rain, //红包雨待发
        noRedPacketRainTopImage = R.drawable.sprite_dialog_top_no_red_packet_rain, //红包雨无待发
        goldenHitLateText = R.string.sprite_golden_hit_late.toStringResOrEmpty(),
        goldenHitLateTopImage = R.drawable.sprite_dialog_top_normal,
        cpHitGoldenText = R.string.sprite_cp_hit_golden.toStringResOrEmpty(),
        cpHitGoldenTopImage = R.drawable.sprite_dialog_top_success
    );

    /**
     * 获取开仓失败弹窗的文案
     * @param coin 本金
     * @return 文案
     */
    open fun hitLevelFailCoinText(coin: Int, failedDesc: String?): String {
        // When failedDesc is present, it is prefixed with a newline; null gives an empty string.
        // For example, coin 100 with failedDesc "x" formats the resource with 100 and "\nx", while
        // coin 100 with null gives 100 and "".
        return (
            R.string.sprite_hit_level_fail_coin).formatStringResOrEmpty(
            coin,
            failedDesc?.run {
                "\n$this"
            } ?: "")
    }

    /**
     * 命中精灵蛋文案
     * @param level 命中了几号精灵蛋
     */
    open fun hitLevelSuccessText(level: Int, spriteName: String): String {
        // Level is the first format argument and spriteName the second. There is no matching
        // constructor field for this text.
        return R.string.sprite_hit_level_success.formatStringResOrEmpty(level, spriteName)
    }

    /**
     * 金币文案
     * @param coin 本金
     * @return 文案
     */
    open fun goldenRunCoinText(coin: String?): String {
        // Here coin is a nullable String, unlike the Int taken by hitLevelFailCoinText, and it
        // goes to the formatter unchanged.
        return R.string.sprite_golden_run_coin.formatStringResOrEmpty(coin)
    }

    /**
     * 黄金马上来
     * @param spriteName 精灵昵称
     */
    open fun goldenRunText(spriteName: String): String {
        // This uses the same resource as the goldenRunText field, but fills in spriteName instead
        // of keeping the unformatted text resolved at load time.
        return R.string.sprite_golden_run.formatStringResOrEmpty(spriteName)
    }

    /**
     * 打破精灵蛋
     * @param spriteName 精灵昵称
     */
    open fun hitLevelFailText(spriteName: String): String {
        // This shares sprite_hit_level_fail with the hitLevelFailText field; only this version
        // fills in the sprite name.
        return R.string.sprite_hit_level_fail.formatStringResOrEmpty(spriteName)
    }

    /**
     * @param spriteName 精灵昵称
     */
    open fun cancelHitGoldenText(spriteName: String): String {
        return R.string.sprite_cancel_hit_golden.formatStringResOrEmpty(spriteName)
    }

    /**
     * @param spriteName 精灵昵称
     */
    open fun putInBagHint(spriteName: String): String {
        return R.string.sprite_put_in_bag_hint.formatStringResOrEmpty(spriteName)
    }

    /**
     * 红包雨金币袋子待发
     * @param spriteName 精灵昵称
     */
    open fun redPacketRainText(spriteName: String): String {
        return R.string.sprite_red_packet_rain.formatStringResOrEmpty(spriteName)
    }

    /**
     * 红包雨金币袋子无待发
     * @param spriteName 精灵昵称
     */
    open fun noRedPacketRainText(spriteName: String): String {
        // spriteName is passed twice, as both the first and second format arguments, whereas most
        // single-name methods here pass it once.
        return R.string.sprite_no_red_packet_rain.formatStringResOrEmpty(spriteName, spriteName)
    }

    /**
     * 已被对方领取
     * @param spriteName 精灵昵称
     */
    open fun goldenHitLateText(spriteName: String): String {
        return R.string.sprite_golden_hit_late.formatStringResOrEmpty(spriteName)
    }

    /**
     * 已转给对方
     * @param spriteName 精灵昵称
     */
    open fun cpHitGoldenText(spriteName: String): String {
        // Like noRedPacketRainText, this passes spriteName as both the first and second format
        // arguments.
        return R.string.sprite_cp_hit_golden.formatStringResOrEmpty(spriteName, spriteName)
    }


}
