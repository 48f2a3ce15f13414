/*
 * ViewPager2 page source with two GiftWallGiftFragment pages that differ only in status. Each page
 * gets the same userId as its keyword.
 */
package com.lannevel.porostwo.business.giftwall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannevel.porostwo.business.giftwall.fragment.GiftWallGiftFragment

class GiftWallGiftPagerAdapter(activity: FragmentActivity, private var userId: String) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2 // 标签数量

    /**
     * Position 0 gets status 1. Every other position, which with two pages is only 1, gets status
     * 0.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0){
        GiftWallGiftFragment().apply {
            // 参数
            status = 1
            keyword = userId
        }
    } else {
        GiftWallGiftFragment().apply {
            // 参数
            status = 0
            keyword = userId
        }
    }
}
