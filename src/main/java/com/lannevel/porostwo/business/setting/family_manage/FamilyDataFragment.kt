/*
 * Hosts a three-tab pager in which each tab holds a FamilyActualDataFragment built with the key
 * "today", "yesterday" or "week". setupTabs attaches a CommonNavigator title strip to mitTitle and
 * a FragmentStateAdapter to vpContent. Clicking a title sets the pager's current item, and
 * PageChangeCallback passes the pager's scroll and selection events back to mitTitle. The tabs
 * list supplies the titles, the page count and the page ids.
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
import com.lannevel.poros.databinding.FragmentFamilyDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class FamilyDataFragment : BaseFragment<FragmentFamilyDataBinding>() {

    /**
     * The id picks which page fragment is built and also serves as the pager's stable item id.
     */
    private class TabItem(val id: Long, val title: String) {}
    private val tabs = listOf(
        TabItem(0, "今日"),
        TabItem(1, "昨日"),
        TabItem(2, "前7日"),
    )

    override fun getPageName(): String {
        return "p_family_data"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() {
        binding.run {
            mitTitle.setNavigator(CommonNavigator(requireContext()).apply {
                adapter = TabTitleAdapter()
            })
            // Gives mitTitle the pager's page events; without this callback mitTitle is not told
            // about swipes.
            vpContent.registerOnPageChangeCallback(PageChangeCallback(binding))
            // TabPagerAdapter reads viewLifecycleOwner when it is built, so setup has to run after
            // the view exists, as it does from onViewCreated.
            vpContent.adapter = TabPagerAdapter(requireActivity())
            // There are three tabs, so a limit of 3 keeps every page alive on either side of the
            // current one, and switching tabs does not rebuild them.
            vpContent.offscreenPageLimit = 3
        }
    }

    inner class TabTitleAdapter() : PageAdapterBase() {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageInfo(context: Context): PageChangeListener {
            return WrapPagerIndicator(context).apply {
                // ARGB colour: the leading alpha 1f (31 of 255, about 12%) gives a faint fill in
                // the selected title colour 25D4D0.
                fillColor = Color.parseColor("#1f25d4d0")
                roundRadius = DensityUtils.dpToPxInt(10).toFloat()
            }
        }

        override fun createPage(context: Context, index: Int): ItemChangeListener {
            return ColorTransitionPagerTitleView(context).apply {
                text = tabs[index].title
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                normalColor = Color.parseColor("#8B8688")
                selectedColor = Color.parseColor("#25D4D0")
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER_VERTICAL
                setPadding(DensityUtils.dpToPxInt(10), 0, DensityUtils.dpToPxInt(10), 0)
                includeFontPadding = false
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setDebouncedClick {
                    // Only moves the pager; PageChangeCallback then passes the selection on to the
                    // title strip.
                    binding.vpContent.currentItem = index
                }
            }
        }

    }

    inner class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Chosen by tab id rather than position, so reordering tabs keeps each title paired
            // with its data key.
            return when (tabs[position].id) {
                0L -> FamilyActualDataFragment.newInstance("today")
                1L -> FamilyActualDataFragment.newInstance("yesterday")
                2L -> FamilyActualDataFragment.newInstance("week")
                else -> {
                    FamilyActualDataFragment.newInstance("today")
                }
            }
        }

        override fun getItemCount(): Int = tabs.size
        /**
         * Ids 0, 1 and 2 equal the positions, which fits FragmentStateAdapter's default
         * containsItem check against the item count.
         */
        override fun getItemId(position: Int): Long = tabs[position].id

    }

    companion object
}
