/*
 * Hosts three period tabs (today, yesterday, previous 7 days) over a ViewPager2, with a title
 * strip in mitTitle. The single tabs list drives both the title views and the pages. Tapping a
 * title sets the pager's current item. PageChangeCallback forwards every pager event to mitTitle
 * so the indicator follows swipes. The pager creates one FamilyReceptionActualDataFragment per
 * tab, and each loads its own period. setupTabs runs from onViewCreated because the pager adapter
 * needs viewLifecycleOwner, which is available only once the view exists.
 */
package com.lannevel.porostwo.business.setting.family_manage

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.databinding.FragmentFamilyReceptionDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

/** 家族长-接待数据，按今日/昨日/前7日分页 */
class FamilyReceptionDataFragment : BaseFragment<FragmentFamilyReceptionDataBinding>() {

    override fun getPageName(): String = "p_family_leader_data"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() {
        val titleView = binding.mitTitle
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = TabNavigatorAdapter()
        titleView.navigator = navigator

        binding.vpContent.registerOnPageChangeCallback(PageChangeCallback(binding))
        // Page fragments belong to this fragment's child FragmentManager and follow its view lifecycle.
        binding.vpContent.adapter = PagerAdapter(requireActivity())
        // A limit of 3 is at least the number of pages, so once created all three tab pages stay
        // attached while swiping.
        binding.vpContent.offscreenPageLimit = 3
    }

    /**
     * Declared inner so it can read tabs and binding from the enclosing fragment.
     */
    inner class TabNavigatorAdapter : PageAdapterBase() {
        override fun getCount() = tabs.size

        /**
         * The indicator is a filled rounded background behind the selected title, with a 10dp
         * corner radius.
         */
        override fun getPageInfo(context: Context): PageChangeListener {
            return WrapPagerIndicator(context).apply {
                fillColor = Color.parseColor("#1f25d4d0")
                roundRadius = DensityUtils.dpToPxInt(10).toFloat()
            }
        }

        /**
         * Builds one title per tab; its colour moves between the normal and selected colours as
         * the pager scrolls.
         */
        override fun createPage(context: Context, position: Int): ItemChangeListener {
            val titleView = ColorTransitionPagerTitleView(context).apply {
                text = tabs[position].title
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setNormalColor(Color.parseColor("#8B8688"))
                setSelectedColor(Color.parseColor("#25D4D0"))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER_VERTICAL
                setPadding(
                    DensityUtils.dpToPxInt(10),
                    0,
                    DensityUtils.dpToPxInt(10),
                    0
                )
                includeFontPadding = false
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            }
            titleView.setDebouncedClick {
                // Without a second argument, setCurrentItem scrolls to the tapped page with
                // animation.
                binding.vpContent.setCurrentItem(position)
            }
            return titleView
        }
    }

    /**
     * Forwards scroll, selection and scroll-state events unchanged to mitTitle. Both ends share
     * the tabs order, so the same position means the same tab on each.
     */
    private class PageChangeCallback(
        private val binding: FragmentFamilyReceptionDataBinding
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.mitTitle.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            binding.mitTitle.onPageScrollStateChanged(state)
        }
    }

    inner class PagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(
        this@FamilyReceptionDataFragment.childFragmentManager,
        this@FamilyReceptionDataFragment.viewLifecycleOwner.lifecycle
    ) {
        /**
         * The tab id, not the position, picks the period: position 2 has id 2, which gives "week".
         * Any id other than 0, 1 or 2 falls back to "today".
         */
        override fun createFragment(position: Int): Fragment =
            when (tabs[position].id) {
                0L -> FamilyReceptionActualDataFragment.newInstance("today")
                1L -> FamilyReceptionActualDataFragment.newInstance("yesterday")
                2L -> FamilyReceptionActualDataFragment.newInstance("week")
                else -> FamilyReceptionActualDataFragment.newInstance("today")
            }

        override fun getItemCount(): Int = tabs.size

        /**
         * Item ids are the tab ids 0, 1 and 2. The default containsItem accepts ids from 0 to
         * getItemCount() - 1, so with three tabs every id is recognised when pages are kept or
         * restored.
         */
        override fun getItemId(position: Int): Long = tabs[position].id
    }

    private class TabItem(
        val id: Long,
        val title: String
    )

    /**
     * The order here sets both the title order and the page order. Each id must stay unique,
     * because FragmentStateAdapter keys its fragments by item id.
     */
    private val tabs = listOf(
        TabItem(0, "今日"),
        TabItem(1, "昨日"),
        TabItem(2, "前7日")
    )

    companion object
}
