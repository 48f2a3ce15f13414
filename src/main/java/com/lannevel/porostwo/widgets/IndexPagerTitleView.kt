/*
 * Pager title that swaps in a per-tab background image on selection and deselection, choosing the
 * image by the tab position stored in its tag.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import com.lannevel.poros.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class IndexPagerTitleView(mContext: Context) : SimplePagerTitleView(mContext) {
    /**
     * Read by onSelected; its entry order must match the tab order.
     */
    private var normalBackgroundIds = arrayOf(
        R.mipmap.bg_cp_selected,
        R.mipmap.bg_game_selected,
        R.mipmap.bg_party_selected,
        R.mipmap.bg_pk_selected
    )
    /**
     * Read by onDeselected, in the same tab order as the other array.
     */
    private var selectedBackgroundIds = arrayOf(
        R.mipmap.bg_cp_normal,
        R.mipmap.bg_game_normal,
        R.mipmap.bg_party_normal,
        R.mipmap.bg_pk_normal
    )

    override fun onDeselected(index: Int, totalCount: Int) {
        //默认状态
        setBackgroundResource(0)

        super.onDeselected(index, totalCount)
        // The tag must hold an Int from 0 to 3; otherwise the cast or the array lookup throws.
        val position = tag as Int

        setBackgroundResource(selectedBackgroundIds[position])

    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        val position = tag as Int
        setBackgroundResource(normalBackgroundIds[position])
    }

}
