/*
 * Fills one shared tabs list in onViewCreated, then hangs a ViewPager2 and a MagicIndicator title
 * strip on it. Both adapters read that list by index, so the pager and the strip always show the
 * same number of tabs in the same order. Page-change callbacks are passed on to the indicator so
 * the strip follows swipes, and a title tap sets the pager's page, which comes back through the
 * same callbacks.
 */
package com.lannevel.porostwo.business.main

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentSquareTabBinding
import com.lannevel.poros.entity.TabIndex
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.main.gamecompetition.TabGameCompetitionFragment
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase

/**
 * The home screen's square tab (tab type 12): its pages as the base config's square_tab_config
 * lists them, type 1 the games to play together, 2 finding a game partner, 3 the game
 * competitions; without that list, the first two.
 */
class SquareTabFragment : BaseFragment<FragmentSquareTabBinding>() {

    companion object {
        fun newInstance() = SquareTabFragment()
    }

    private val tabs = mutableListOf<TabIndex>()

    override fun getPageName(): String = "home_square_tab"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be recreated while this fragment instance and its tabs list survive, so the
        // list is cleared first; otherwise each recreation would append the tabs again.
        tabs.clear()
        // ifEmpty runs after the filter, so a config that lists only unknown types (say a single
        // type 5) also falls back to the two default tabs, and createFragment never sees a type
        // outside 1..3.
        tabs.addAll(AppConfigManager.getBaseConfig()?.squareTabConfig.orEmpty().filter { it.type in 1..3 }
            .ifEmpty { listOf(TabIndex("一起玩", 1), TabIndex("找搭子", 2)) })
        val navigator = CommonNavigator(context)
        navigator.setAdapter(TitleAdapter())
        binding.mitTitle.navigator = navigator
        // The adapter is set only after tabs is filled, because getItemCount reads tabs.size when
        // the pager asks for it.
        binding.vpContent.adapter = PageAdapter(this)
        // ViewPager2 is not bound to the indicator on its own; passing on all three callbacks
        // moves the title underline and colors along with a swipe.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) = binding.mitTitle.onPageScrollStateChanged(state)
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            override fun onPageSelected(position: Int) = binding.mitTitle.onPageSelected(position)
        })
    }

    private inner class PageAdapter(host: Fragment) : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = tabs.size

        /**
         * Since the filter keeps only 1..3, the else branch here in practice serves type 1.
         */
        override fun createFragment(position: Int): Fragment = when (tabs[position].type) {
            2 -> GamePartnerFragment()
            3 -> TabGameCompetitionFragment()
            else -> GameSquareFragment.newInstance()
        }
    }

    private inner class TitleAdapter : PageAdapterBase() {
        override fun getCount(): Int = tabs.size

        override fun getPageInfo(context: Context): Nothing? = null

        /**
         * Titles are created by index from the same tabs list as the pages, so title n always
         * opens page n.
         */
        override fun createPage(context: Context, index: Int): ItemChangeListener =
            ColorTransitionPagerTitleView(context).apply {
                text = tabs[index].name
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                normalColor = ResourcesCompat.getColor(resources, R.color.color_8B9097, null)
                selectedColor = ResourcesCompat.getColor(resources, R.color.color_1F2329, null)
                // Setting currentItem fires onPageSelected, which the pager callback hands back to
                // the indicator to mark this title as selected.
                setDebouncedClick { binding.vpContent.currentItem = index }
            }
    }
}
