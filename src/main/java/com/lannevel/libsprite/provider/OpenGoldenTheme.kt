/*
 * Enum of visual themes for the golden-egg opening screen; each theme bundles colors, drawable
 * resource ids, one title string and one ready-built background Drawable. Each entry passes its
 * twenty values by position, so an argument's meaning comes only from where it sits in the
 * constructor list. The Drawable and the title string are built once, when the enum class is first
 * initialized, and every reader of a theme shares those same values.
 */
package com.lannevel.libsprite.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.lannevel.base.ext.toStringResOrEmpty
import com.lannevel.base.ext.createGradientDrawable
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.libsprite.R

/****
 *    开金蛋主题配置
 */
enum class OpenGoldenTheme constructor(
    val llGoldenCoinBg: Drawable, //中间金蛋区域背景
    val tvGiftCoinsColor: Int,//礼物价值金币文字颜色

    val tvEndOpenBg: Int,//退出按钮背景图
    val tvEndOpenTextColor: Int,//退出按钮文案颜色

    val tvTipsTextColor: Int,//顶部倒计时文案颜色

    val ivBg: Int,//背景icon
    val ivLevelBg: Int,//精灵level背景
    val tvLevelTextColor: Int,//精灵level文字颜色

    val ivRewardsBg: Int,//收益内容背景
    val tvRewardsTextColor: Int,//收益文字颜色
    val tvRewardsTitleTextColor: Int,//收益标题文字颜色

    val ivOpenTigerBg: Int,//开金蛋底部背景
    val tvGoldenHitTitleText: String,//金蛋标题文字
    val tvGoldenHitTitleTextColor: Int,//金蛋标题颜色

    val tvNeedCoinTextColor: Int,//抵押金币金额文字颜色

    val tvPutBagTextColor: Int,//放入背包文字颜色
    val tvPutBagBg: Int,//放入背包按钮背景图

    //家族挖中文字跳转区
    val flForwardBg: Int,//跳转区背景图
    val tvGoFamilyHitTextColor: Int,//前往家族文字颜色
    val tvGoFamilyHitDrawableEnd: Int,//前往家族-end-icon
) {
    /**
     * Dragon is the only theme. Its middle background is a gradient Drawable with a
     * semi-transparent fill, a 16dp corner radius and a 1dp stroke. The two #E60000 arguments are
     * the title color and the pledged-coin amount color, fourteenth and fifteenth in order.
     */
    Dragon(
        createGradientDrawable(
            color = Color.parseColor("#88FF0000"),
            radius = 16f.dpToPx(),
            strokeColor = Color.parseColor("#4DFFFFFF"),
            strokeWidth = dpToPxInt(1)
        ),
        Color.parseColor("#FFE666"),
        R.drawable.bg_golden_end_open,
        Color.parseColor("#E41515"),
        Color.parseColor("#FFF259"),
        R.drawable.bg_golden_theme,
        R.drawable.bg_golden_level,
        Color.parseColor("#CD0000"),
        R.drawable.bg_golden_rewards,
        Color.parseColor("#FEEBA8"),
        Color.parseColor("#FF4800"),
        R.drawable.bg_golden_open_tiger,
        R.string.golden_hit_title.toStringResOrEmpty(),
        Color.parseColor("#E60000"),
        Color.parseColor("#E60000"),
        Color.parseColor("#666666"),
        R.drawable.bg_golden_put_bag,
        R.drawable.bg_golden_forward,
        Color.parseColor("#E41515"),
        R.drawable.ic_golden_go_family_end
    ),
}
