/*
 * Register this on a ViewPager2 so the MagicIndicator follows page scrolls and selection. Each
 * callback passes its arguments unchanged to the indicator method of the same name, so positions
 * and offsets keep ViewPager2's meaning.
 */
package com.lannevel.porostwo.business.send_gift

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 将 ViewPager2 的页面滚动/选中回调，统一转发给 MagicIndicator。
 */
class IndicatorPageListener(
    private val indicator: MagicIndicator
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }
}
