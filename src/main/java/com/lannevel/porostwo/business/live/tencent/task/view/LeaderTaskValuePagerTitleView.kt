/*
 * Highlights a pager tab with a gradient background while it is selected and removes that
 * background when it is deselected, around the base class's own selection handling.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import com.lannevel.poros.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class LeaderTaskValuePagerTitleView(mContext: Context) : SimplePagerTitleView(mContext) {
    override fun onDeselected(index: Int, totalCount: Int) {
        setBackgroundResource(0)
        super.onDeselected(index, totalCount)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.bg_btn_gradient_r15_f70454_f52458)
    }
}
