/*
 * Shows the gift wall in a ViewPager2 whose pages come from GiftWallGiftPagerAdapter. Users switch
 * pages only through two tab text views, because swiping is turned off. The host sets category
 * before the view is created, and setupViewPager passes it to the adapter. A page-change callback
 * then recolors the tabs to match the page on screen.
 */
package com.lannevel.porostwo.business.giftwall.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.databinding.GiftWallAllFragmentBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.giftwall.adapter.GiftWallGiftPagerAdapter
import com.lannevel.porostwo.widgets.setClickListener

class GiftWallAllFragment : BaseFragment<GiftWallAllFragmentBinding>() {

    /**
     * Read only once, in setupViewPager, so changes made after the view is created never reach the
     * adapter; null is passed on as an empty string.
     */
    var category: String? = null

    override fun getPageName(): String {
        return "GiftWallAllFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        val activity = requireActivity()
        val keyword = category ?: ""
        binding.giftViewPager.adapter = GiftWallGiftPagerAdapter(activity, keyword)
        binding.giftViewPager.isUserInputEnabled = false // Disable user swiping
        binding.giftViewPager.offscreenPageLimit = 2 // Keep both tabs in memory

        // With swiping off, these clicks are the only way to change page: lightTabTv goes to page
        // 0, noLightTabTv to page 1, both with an animated scroll.
        binding.lightTabTv.setClickListener {
            binding.giftViewPager.setCurrentItem(0, true)
        }

        binding.noLightTabTv.setClickListener {
            binding.giftViewPager.setCurrentItem(1, true)
        }

        binding.giftViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabColors(position)
            }
        })
    }

    private fun updateTabColors(position: Int) {
        // The selected tab's text is #FFFFE4F9, the other tab's is semi-transparent white (#66FFFFFF)
        binding.noLightTabTv.setTextColor(Color.parseColor(if (position == 0) "#66FFFFFF" else "#FFFFE4F9"))
        binding.lightTabTv.setTextColor(Color.parseColor(if (position == 1) "#66FFFFFF" else "#FFFFE4F9"))
    }
}
