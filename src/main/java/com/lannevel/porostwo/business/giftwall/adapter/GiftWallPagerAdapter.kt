/*
 * ViewPager2 page source with two pages: a GiftWallSetFragment first and a GiftWallAllFragment
 * second, each given the nullable userId.
 */
package com.lannevel.porostwo.business.giftwall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannevel.porostwo.business.giftwall.fragment.GiftWallAllFragment
import com.lannevel.porostwo.business.giftwall.fragment.GiftWallSetFragment

class GiftWallPagerAdapter(activity: FragmentActivity, private var userId: String?) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2 // 标签数量

    /**
     * The set page receives userId through setKeyword and the all page through its category
     * property. A null userId is passed through unchanged.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0){
        GiftWallSetFragment().apply {
            // 参数
            setKeyword(userId)
        }
    } else {
        GiftWallAllFragment().apply {
            // 参数
            category = userId
        }
    }
}
