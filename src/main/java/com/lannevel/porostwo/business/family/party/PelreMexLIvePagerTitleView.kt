/*
 * Tab title view that marks the selected tab with a drawable background and bold text, and resets
 * both to no background and normal weight on deselection; the base class handles the rest of the
 * selection change.
 */
package com.lannevel.porostwo.business.family.party

import android.content.Context
import android.graphics.Typeface
import com.lannevel.poros.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PelreMexLIvePagerTitleView : SimplePagerTitleView {
    private val context: Context

    constructor(mContext: Context) : super(mContext) {
        context = mContext
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // A resource id of 0 removes the background.
        setBackgroundResource(0)
        typeface = Typeface.DEFAULT
        super.onDeselected(index, totalCount)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.bg_live_pager_check)
        typeface = Typeface.DEFAULT_BOLD
    }
}
