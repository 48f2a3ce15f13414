/*
 * Forwards each ViewPager2 page-change callback unchanged to the mitTitle indicator in the bound
 * layout, so the tab titles follow the pager's selection and scroll offset.
 */
package com.lannevel.porostwo.business.main

import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.databinding.FragmentVoiceCpRoomBinding

internal class PageChangeListener(private val binding: FragmentVoiceCpRoomBinding): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.mitTitle.onPageSelected(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        binding.mitTitle.onPageScrollStateChanged(state)
    }
}
