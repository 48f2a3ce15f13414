/*
 * Supplies the tab titles and underline for a MagicIndicator CommonNavigator, building one bold
 * single-line title per entry of topTitle and reporting each tap through callBack with its index.
 * It keeps the title view built for index 1 so that updateTitleCount can later rewrite that tab's
 * text with a count. Until that title has been built, the update does nothing. When
 * noHaveIndicator is true the indicator is still returned, but with zero size and a transparent
 * color.
 */
package com.lannevel.porostwo.business.live.music.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class DialogLiveVoiceKTVTapAdapter(
   private var topTitle: List<String>,
   private var fontSize: Float = 16f,
   private var noHaveIndicator: Boolean = false,
   /**
    * TAB点击
    */
   var callBack: (index: Int) -> Unit
) : CommonNavigatorAdapter() {

    private var defaultTitleView: ColorTransitionPagerTitleView? = null

    /**
     * Fixed position of the tab whose view is kept; with three titles, the second tab's view is
     * stored.
     */
    private val selectedIndex = 1

    fun updateTitleCount(count: Int) {
        // Replaces the whole title, not just a number, with the application string for that id
        // formatted with count.
        defaultTitleView?.text = PorosApplication.instance.getString(2131886183, count)
    }

    override fun getCount(): Int {
        return topTitle.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(if (noHaveIndicator) Color.TRANSPARENT else Color.parseColor("#10D8C8"))//设置选中颜色
        linePagerIndicator.lineWidth = if (noHaveIndicator) 0f else DensityUtil.dpToPx(18f)//设置下标宽度
        linePagerIndicator.lineHeight = if (noHaveIndicator) 0f else DensityUtil.dpToPx(3f)//设置下表高度
        linePagerIndicator.roundRadius = if (noHaveIndicator) 0f else DensityUtil.dpToPx(2f)// 设置指示器圆角
        //设置下标位置（距离底部）
        linePagerIndicator.yOffset = if (noHaveIndicator) 0f else DensityUtil.dpToPx(3f)
        // Exact mode keeps the line at lineWidth, 18dp, instead of stretching it to the title
        // width.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY//指示器宽度固定为lineWidth
        return linePagerIndicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = topTitle[index] ?: ""
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.color_4dffffff)
        simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.color_46ffdc)
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.includeFontPadding = false
        simplePagerTitleView.setSingleLine()
        simplePagerTitleView.ellipsize = TextUtils.TruncateAt.END
        simplePagerTitleView.setDebouncedClickListener {
            callBack.invoke(index)
        }
        // If the navigator rebuilds its titles, the newer index 1 view replaces the stored one and
        // shows the plain title until the next update.
        if (index == selectedIndex) {
            defaultTitleView = simplePagerTitleView
        }
        return simplePagerTitleView
    }
}
