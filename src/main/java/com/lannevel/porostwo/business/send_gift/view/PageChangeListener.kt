/*
 * Refreshes the bag pager's page when the ViewPager selects it. A null adapter ignores the
 * selection.
 */
package com.lannevel.porostwo.business.send_gift.view

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val adapter: CpGiftSendFragment.BagViewPagerAdapter?) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        adapter?.refreshPage(position)
    }

}
