/*
 * Relays each ViewPager2 page event unchanged to mitTitle so the indicator tracks the pager.
 * FamilyDataFragment registers it on vpContent.
 */
package com.lannevel.porostwo.business.setting.family_manage

import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.databinding.FragmentFamilyDataBinding

/** Forwards ViewPager2 page events to the tab indicator. */
class PageChangeCallback(private val binding: FragmentFamilyDataBinding) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        binding.mitTitle.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset runs from 0 toward 1 while moving to the next page, so the indicator can
        // slide between titles.
        binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        binding.mitTitle.onPageSelected(position)
    }
}
