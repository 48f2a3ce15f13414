/*
 * Shows a pager of session pages under a MagicIndicator title strip, where the id-0 tab is always
 * first and the rest come from the session list. setupViews gives the pager adapter and the title
 * navigator the same tabs list, so both always see the same count and order. Each resume asks the
 * view model for sessions; observeSessions rebuilds the list and, only when it differs, swaps it
 * in and notifies both adapters. TitlePageSync passes pager scroll events to the title strip, and
 * a title click sets the pager's current item, which keeps the two in step. Pages are chosen by
 * tab id, so sessionTypeIds and createFragment's branches must agree.
 */
package com.lannevel.porostwo.business.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentHomeMessageBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.main.view.SquareTabIndicator
import com.lannevel.porostwo.business.main.viewmodel.SessionIndexViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeMessageFragment : BaseFragment<FragmentHomeMessageBinding>() {

    companion object {
        /**
         * Fixed ids for the session item types that createFragment has pages for. Ids 1 to 3 must
         * match its branches, and 0 is kept for the built-in first tab.
         */
        private val sessionTypeIds = mapOf(
            "game_mate_enter" to 1L,
            "student" to 2L,
            "master" to 3L
        )
    }

    private val viewModel: SessionIndexViewModel by lazy {
        getFragmentViewModel(SessionIndexViewModel::class.java)
    }

    /**
     * Shared by both adapters. It starts with the id-0 tab so the pager has a page before any
     * sessions arrive, and observeSessions is the only place that replaces its contents.
     */
    private val tabs = mutableListOf(TabInfo(id = 0, title = "消息"))

    /**
     * Holds the indicator most recently built by TabTitleAdapter.getIndicator.
     */
    private var indicator: SquareTabIndicator? = null


    private fun setupViews() {
        binding.apply {
            BarUtils.addMarginTopEqualStatusBarHeight(mitTitle)
            val navigator = CommonNavigator(context)
            navigator.setAdapter(TabTitleAdapter())
            mitTitle.navigator = navigator
            vpContent.apply {
                // Keeps one page on each side of the visible page alive.
                offscreenPageLimit = 1
                registerOnPageChangeCallback(TitlePageSync(binding))
                adapter = TabPagerAdapter(this@HomeMessageFragment)

            }
            searchIv.setClickListener {
                AppRouter.routeToSearchUser()
            }
        }
    }

    override fun getPageName(): String {
        return "home_message_tab"
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the tabs can change when the user returns to this screen.
        // Results that match the current tabs are dropped in observeSessions.
        viewModel.loadSessions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeSessions()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeSessions() {
        viewModel.sessionLiveData.observe(this) { info ->
            val newTabs = mutableListOf(TabInfo(id = 0, title = "消息"))
            info.sessionList?.forEach { session ->
                // Known session types map to fixed ids, others fall back to the type's hash
                val id = sessionTypeIds[session.itemType ?: ""]
                    ?: session.itemType?.hashCode()?.toLong() ?: -1L
                // For example, item type "student" gives id 2. An unknown type gets its string
                // hash, and a null type gets -1, which createFragment turns into an empty
                // Fragment. A null name becomes an empty title.
                newTabs.add(TabInfo(id = id, title = session.name ?: ""))
            }
            // TabInfo is a data class, so this compares ids and titles in order. An unchanged
            // session list therefore causes no adapter refresh and no page recreation.
            if (tabs != newTabs) {
                tabs.clear()
                tabs.addAll(newTabs)
                // After a full refresh, FragmentStateAdapter uses getItemId and containsItem to
                // keep fragments whose ids are still present and drop the others.
                binding.vpContent.adapter?.notifyDataSetChanged()
                binding.mitTitle.navigator.notifyDataSetChanged()
            }
        }
    }

    /**
     * Data-class equality on id and title drives the change check in observeSessions, and id also
     * serves as the stable pager item id.
     */
    private data class TabInfo(val id: Long, val title: String)

    /**
     * Passes each ViewPager2 callback to the title strip so the indicator follows swipes.
     */
    private class TitlePageSync(private val binding: FragmentHomeMessageBinding) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            binding.mitTitle.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.mitTitle.onPageSelected(position)
        }
    }

    private inner class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Must agree with getItemId. After a data change, FragmentStateAdapter asks this to decide
         * whether a saved fragment is still valid.
         */
        override fun containsItem(itemId: Long): Boolean = tabs.any { it.id == itemId }

        /**
         * Picks the page by tab id, not by position, so reordered tabs keep their page types. Any
         * id without a branch gets a plain empty Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            val id = tabs[position].id
            if (0L == id) {
                return MessageTabFragment()
            }
            if (1L == id) {
                return PartnerListFragment()
            }
            if (2L == id) {
                return ApprenticeFragment()
            }
            if (3L == id) {
                return MasterDetailFragment()
            }
            return Fragment()
        }

        override fun getItemCount(): Int = tabs.size

        override fun getItemId(position: Int): Long = tabs[position].id
    }

    private inner class TabTitleAdapter : CommonNavigatorAdapter() {

        override fun getCount(): Int = tabs.size

        override fun getIndicator(context: Context): IPagerIndicator {
            // Builds a new indicator on each call and stores it in the field before returning it.
            indicator = SquareTabIndicator(requireContext(), R.drawable.ic_home_indicator)
            indicator?.lineHeight = DensityUtils.dpToPx(21f)
            indicator?.lineWidth = DensityUtils.dpToPx(44f)
            indicator?.xOffset = DensityUtils.dpToPxInt(6).toFloat()
            indicator?.yOffset = -DensityUtils.dpToPxInt(2).toFloat()
            return indicator!!
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                text = tabs[index].title
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                normalColor = ResourcesCompat.getColor(this@HomeMessageFragment.resources, R.color.color_8B9097, null)
                selectedColor = ResourcesCompat.getColor(this@HomeMessageFragment.resources, R.color.color_1F2329, null)
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                setPadding(DensityUtils.dpToPxInt(10), 0, DensityUtils.dpToPxInt(10), 0)
                includeFontPadding = false
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                // A click moves the pager to this title's index, and TitlePageSync then updates
                // the strip.
                setDebouncedClick {
                    binding.vpContent.currentItem = index
                }
            }
        }
    }
}
