/*
 * Hosts three fragments in a ViewPager2 with a tab strip above it. The fragments are built once
 * along with the activity, and TabPagerAdapter returns those same instances by position. For that
 * reason the fragments array and the titles array must keep the same length and order. A tap on a
 * tab sets the pager's current item, and pageChangeCallback passes the pager's scroll and
 * selection events back to the indicator so the two stay in step. The callback is registered in
 * setupTabs and removed in onDestroy.
 */
package com.lannevel.porostwo.business.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityRechargeDetailsV2Binding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.account.fragment.BalanceDetailFragment
import com.lannevel.porostwo.business.account.fragment.CoinDetailFragment
import com.lannevel.porostwo.business.account.fragment.PointDetailFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CustomCpLoveValuePagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Router(path = "/poros/recharge_detail_v2")
class RechargeDetailActivityV2 : BaseActivity<ActivityRechargeDetailsV2Binding>() {

    /**
     * Array order fixes page positions 0 to 2 and must match titles.
     */
    private val fragments = arrayOf<Fragment>(
        CoinDetailFragment.newInstance(),
        BalanceDetailFragment.newInstance(),
        PointDetailFragment.create()
    )
    private val titles = arrayOf("金币","余额","积分")
    /**
     * Relays each ViewPager2 event to the tab indicator, which learns of swipes only through this
     * relay. Without it, swiping would change pages but leave the highlighted tab unchanged.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.magicIndicatorTab.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.magicIndicatorTab.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mBinding.magicIndicatorTab.onPageSelected(position)
        }
    }
    override fun getPageId(): String {
        return "p_recharge_details"
    }

    private fun initView() {
        mBinding.vpContainer.adapter = TabPagerAdapter(this)
        // Opens on the first tab.
        mBinding.vpContainer.setCurrentItem(0)
        setupTabs()
    }
    private fun setupTabs() {
        val commpos = object : CommonNavigatorAdapter() {
            // Returning null means no indicator line is drawn; only the title colours mark the
            // selected tab.
            override fun getIndicator(context: Context): Nothing? = null
            // The tab count comes from titles, so it equals the pager's page count only while both
            // arrays have the same size.
            override fun getCount(): Int = titles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    CustomCpLoveValuePagerTitleView(
                        context
                    )
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(Color.parseColor("#1D1E20"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#10D8C8"))
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // Debounced, so repeated taps do not queue several page switches. The resulting
                // page change reaches the indicator through pageChangeCallback.
                simplePagerTitleView.setDebouncedClick {
                    mBinding.vpContainer.currentItem = index
                }
                simplePagerTitleView.gravity = Gravity.CENTER
                return simplePagerTitleView
            }
        }

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip width instead of sizing each one
        // to its text.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = commpos

        mBinding.magicIndicatorTab.navigator = commonNavigator
        // Registered only after the navigator is set, so relayed events always find an attached
        // navigator.
        mBinding.vpContainer.registerOnPageChangeCallback(pageChangeCallback)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Removes the callback registered in setupTabs so the pager stops calling into the destroyed
     * activity's binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.vpContainer.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Hands out the prebuilt instances rather than creating new fragments, so each position always
     * maps to the same object in fragments.
     */
    inner class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
