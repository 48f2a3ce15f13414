/*
 * A MagicIndicator pager title that keeps the base selection behaviour and swaps only the
 * background: a drawable when selected, a fully transparent colour when deselected.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.graphics.Color
import com.lannevel.poros.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class InvitePagerTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setBackgroundColor(Color.parseColor("#00000000"))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.bg_invite_title_selected)
    }
}
