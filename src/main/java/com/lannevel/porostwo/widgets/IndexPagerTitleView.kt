package com.lannevel.porostwo.widgets

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Both arrays are read by tag, so tag must be an Int from 0 to 3. Any other type or index throws.
 */
class IndexPagerTitleView(mContext: Context) : SimplePagerTitleView(mContext) {
    private var normalBackgroundIds = arrayOf(
        2131689657,
        2131689740,
        2131689807,
        2131689810
    )
    private var selectedBackgroundIds = arrayOf(
        2131689652,
        2131689738,
        2131689806,
        2131689809
    )

    override fun onDeselected(index: Int, totalCount: Int) {
        //默认状态
        setBackgroundResource(0)

        super.onDeselected(index, totalCount)
        val position = tag as Int

        setBackgroundResource(selectedBackgroundIds[position])

    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        val position = tag as Int
        setBackgroundResource(normalBackgroundIds[position])
    }

}
