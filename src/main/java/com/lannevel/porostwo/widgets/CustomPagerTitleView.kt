/*
 * Extends a pager title view so that, on top of the base selection styling, the tab swaps in an
 * optional typeface and text size when it is selected or deselected.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CustomPagerTitleView(val mContext: Context) : SimplePagerTitleView(mContext) {

    /**
     * A size of zero or less, or a null typeface, leaves that attribute as the base class set it.
     */
    var selectTextSize: Float = 0F
    var normalTextSize: Float = 0F
    var selectTypeface: Typeface? = null
    var normalTypeface: Typeface? = null

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        this.normalTypeface?.let {
            setTypeface(it)
        }
        if (normalTextSize > 0) {
            textSize = normalTextSize
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        this.selectTypeface?.let {
            setTypeface(it)
        }
        if (selectTextSize > 0) {
            textSize = selectTextSize
        }
    }
}
