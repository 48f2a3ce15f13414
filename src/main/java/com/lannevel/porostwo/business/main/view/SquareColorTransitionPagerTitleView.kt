/*
 * A pager tab title that keeps the parent's colour transition and also switches its text size,
 * large when entering and small when leaving.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import com.lannevel.base.ext.dpToPxInt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SquareColorTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, percent, leftToRight)
        // The size changes only once percent passes 0.2; at 0.1 the text keeps whatever size the
        // previous callback set.
        if (percent > 0.2f) {
            setTextSize(COMPLEX_UNIT_SP, 22f)
        }
        gravity = Gravity.CENTER
        // Height and centring are reapplied on every callback, keeping the tab height at 22dp
        // whatever the text size.
        height = 22.dpToPxInt()
    }

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, percent, leftToRight)
        if (percent > 0.2f) {
            setTextSize(COMPLEX_UNIT_SP, 18f)
        }
        gravity = Gravity.CENTER
        height = 22.dpToPxInt()
    }
}
