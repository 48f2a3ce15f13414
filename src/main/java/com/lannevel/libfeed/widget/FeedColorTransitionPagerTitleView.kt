/*
 * A pager tab title that shows the selectedBgResId drawable as its background while selected and a
 * fully transparent background once deselected.
 */
package com.lannevel.libfeed.widget

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @description PagerTitleView,
 *              可自定义选中未选中bg
 */
class FeedColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    // 被选中时背景，-1时为无效
    var selectedBgResId: Int? = null

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setBackgroundColor(Color.parseColor("#00000000"))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // Only a positive id is applied, so null, -1 or 0 leave the background as it was.
        if ((selectedBgResId ?: -1) > 0) {
            setBackgroundResource(selectedBgResId ?: 0)
        }
    }
}
