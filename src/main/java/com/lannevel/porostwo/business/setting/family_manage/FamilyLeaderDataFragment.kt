/*
 * Hosts three FamilyLeaderActualDataFragment pages ("today", "yesterday", "week") in a ViewPager2
 * under a tab strip, with a rank label that opens a filter popup. setupTabs builds the tab
 * navigator and then wires the pager, and the pages list is filled right after in the same call,
 * before the pager asks for fragments. The page-change callback forwards scroll and selection to
 * the tab strip so the highlight follows swipes, and tapping a tab moves the pager. A filter
 * picked in the popup goes to every page and its title replaces the label text.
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
import com.lannevel.poros.databinding.FragmentFamilyLeaderDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.setting.dialog.FamilyLeaderFilterDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class FamilyLeaderDataFragment : BaseFragment<FragmentFamilyLeaderDataBinding>() {
    override fun getPageName(): String {
        return "p_family_leader_data"
    }

    companion object

    /**
     * Set only in onPageSelected.
     */
    private var currentPage: FamilyLeaderActualDataFragment? = null

    /**
     * Lazy, so the popup is built on the first tap, when a context is available; the callback
     * receives the chosen filter type and its display title.
     */
    private val filterDialog: FamilyLeaderFilterDialog by lazy {
        FamilyLeaderFilterDialog(requireContext()) { type, title ->
            // Every page keeps the chosen filter, so the rank label matches whichever page shows.
            pages.forEach { it.applyFilter(type) }
            binding.tvRank.text = title
        }
    }

    /**
     * Each id is used both by createFragment to pick a page and as the pager's stable item id;
     * position i carries id i.
     */
    private val tabTitles = listOf(
        RankTab(0, "今日"),
        RankTab(1, "昨日"),
        RankTab(2, "前7日")
    )

    /**
     * Order must match tabTitles: index 0 is "today", 1 "yesterday" and 2 "week".
     */
    private val pages = ArrayList<FamilyLeaderActualDataFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
        pages.add(FamilyLeaderActualDataFragment.newInstance("today"))
        pages.add(FamilyLeaderActualDataFragment.newInstance("yesterday"))
        pages.add(FamilyLeaderActualDataFragment.newInstance("week"))

        binding.tvRank.setClickListener {
            showFilterPopup(it)
        }
    }

    private fun setupTabs() {
        binding.mitTitle.navigator = CommonNavigator(requireContext()).apply {
            adapter = TitleAdapter()
        }
        setupPager()
    }

    private fun setupPager() {
        val pagerBinding = binding
        // Each override passes the pager event straight to mitTitle, which keeps the indicator and
        // title colours in step with the visible page.
        pagerBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                pagerBinding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                pagerBinding.mitTitle.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                pagerBinding.mitTitle.onPageSelected(position)
                // Indexes pages by position, which relies on pages having the same order as the
                // tabs.
                currentPage = pages[position];
            }
        })
        val adapter = PagerAdapter2(requireActivity())
        pagerBinding.vpContent.adapter = adapter
        // With three pages, a limit of 3 on each side keeps every created page alive across
        // swipes, so each page keeps its loaded list and filter.
        pagerBinding.vpContent.offscreenPageLimit = 3
    }

    private fun showFilterPopup(anchor: View) {
        // The popup is anchored to the rank label.
        filterDialog.showPopupWindow(binding.tvRank)
    }

    /**
     * Long id, so it can be returned directly from getItemId.
     */
    private class RankTab(val id: Long, val title: String)

    inner class TitleAdapter : PageAdapterBase() {
        /**
         * The tab count comes from the same list as the pager's item count, so the two always
         * match.
         */
        override fun getCount(): Int = tabTitles.size

        override fun createPage(
            context: Context,
            index: Int
        ): ItemChangeListener {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.text = tabTitles[index].title
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            colorTransitionPagerTitleView.normalColor = Color.parseColor("#8B8688")
            colorTransitionPagerTitleView.selectedColor = Color.parseColor("#25D4D0")
            colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
            colorTransitionPagerTitleView.gravity = Gravity.CENTER_VERTICAL
            colorTransitionPagerTitleView.setPadding(10.dp, 0, 10.dp, 0)
            colorTransitionPagerTitleView.includeFontPadding = false
            colorTransitionPagerTitleView.setSingleLine()
            colorTransitionPagerTitleView.ellipsize = TextUtils.TruncateAt.END
            // Debounced, so rapid taps on a title set the pager page only once.
            colorTransitionPagerTitleView.setDebouncedClick {
                binding.vpContent.setCurrentItem(index)
            }
            return colorTransitionPagerTitleView
        }

        override fun getPageInfo(context: Context): PageChangeListener {
            // Draws a translucent rounded fill behind the selected title, with corners of 10dp.
            return WrapPagerIndicator(context).apply {
                fillColor = Color.parseColor("#1f25d4d0")
                roundRadius = 10.dp.toFloat()
            }
        }
    }


    inner class PagerAdapter2(
        fragment: FragmentActivity
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Returns the instance already held in pages rather than a new one, so applyFilter from
         * the popup reaches the fragment the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            // Unknown ids fall back to the first page
            return when (tabTitles[position].id) {
                0L -> {
                    pages[0]
                }

                1L -> {
                    pages[1]
                }

                2L -> {
                    pages[2]
                }

                else -> {
                    pages[0]
                }
            }
        }

        override fun getItemCount(): Int = tabTitles.size


        /**
         * Returns ids 0 to 2, which here equal the positions.
         */
        override fun getItemId(position: Int): Long {
            return tabTitles[position].id
        }
    }
}
