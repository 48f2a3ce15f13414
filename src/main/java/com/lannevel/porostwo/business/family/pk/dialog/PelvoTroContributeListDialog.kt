/*
 * Shows a paged list of per-family contribution fragments with a tab strip of family names above
 * it. The companion show passes the data through applyData, then shows the popup; onShowing builds
 * one fragment per family, the pager adapter and the tab navigator. One page-change callback
 * forwards pager scroll and selection events to the tab strip and tells the selected fragment to
 * load its data. The host context must be a FragmentActivity, because the pager adapter is built
 * from it.
 */
package com.lannevel.porostwo.business.family.pk.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPelvoTroContribuListBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PKFamilyInfo
import com.lannevel.porostwo.business.family.pk.fragment.PelvoTroContributeListFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PelvoTroContributeListDialog(context: Context) : BaseDialog(context) {

    lateinit var mBinding: DialogPelvoTroContribuListBinding
    /**
     * Holds the page chosen on opening until the first scroll-state change resets it to zero.
     */
    private var currentPage = 0

    private var navigatorAdapter: CommonNavigatorAdapter? = null
    private var navigator: CommonNavigator? = null
    private var title: String? = null
    private var subtitle: String? = null
    private val fragments = ArrayList<PelvoTroContributeListFragment>()
    /**
     * Entries may be null; a null entry gives an untitled tab and a null family id for its
     * fragment.
     */
    private var familyInfos = ArrayList<PKFamilyInfo?>()

    init {
        setBackgroundColor(Color.parseColor("#9c000000"))
        setContentView(R.layout.dialog_family_pk_contribu_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPelvoTroContribuListBinding.bind(contentView)
    }

    private fun setupIndicator() {
        // Builds one tab per family, in list order, so tab i and page i refer to the same family.
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return familyInfos.size
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicatorView = LinePagerIndicator(context)
                // In exact mode the indicator uses the set line width, giving a 10dp by 4dp bar
                // with 2dp rounded corners.
                indicatorView.mode = LinePagerIndicator.MODE_EXACTLY
                indicatorView.lineHeight = DensityUtils.dpToPx(4.toFloat()).toFloat()
                indicatorView.lineWidth = DensityUtils.dpToPx(10.toFloat()).toFloat()
                indicatorView.roundRadius = DensityUtils.dpToPx(2.toFloat()).toFloat()
                indicatorView.setColors(ColorUtils.getColor(R.color.color_share))
                return indicatorView
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                val stringsBean = familyInfos[i]
                simplePagerTitleView.text = stringsBean?.family_name
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#181E25")
                // A debounced tab tap moves the pager to that page, which then updates the strip
                // through the callback.
                simplePagerTitleView.setDebouncedClick() { mBinding.vpList.currentItem = i }
                return simplePagerTitleView
            }
        }
        navigator = CommonNavigator(context)
        // In adjust mode the navigator splits its width among the tabs.
        navigator!!.isAdjustMode = true
        navigator!!.adapter = navigatorAdapter
        mBinding.indicaTitle.setNavigator(navigator)
        // Registered before onShowing calls setCurrentItem, so a page change made there already
        // goes through the callback.
        mBinding.vpList.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun applyData(
        list: List<PKFamilyInfo?>?,
        title: String?,
        subtitle: String?,
        selectFirst: Boolean
    ) {
        // A null or empty list keeps whatever data was there, so onShowing builds no pages; the
        // selection flag is stored either way.
        if (list != null && list.isNotEmpty()) {
            familyInfos.clear()
            familyInfos.addAll(list)
            this.subtitle = subtitle
            this.title = title
        }
        this.selectFirst = selectFirst
    }

    private var selectFirst = true

    override fun onShowing() {
        super.onShowing()
        // Nothing is built when there are no families.
        if (familyInfos.size > 0) {
            // A limit equal to the page count keeps every family page alive rather than recreating
            // it on swipes.
            mBinding.vpList.offscreenPageLimit = familyInfos.size
            mBinding.vpList.adapter = PkPagerAdapter(context as FragmentActivity)
            // Open on the second page unless the first one is requested
            var select = if (!selectFirst) 1 else 0
            familyInfos.forEachIndexed { index, pkFamilyInfo ->
                fragments.add(PelvoTroContributeListFragment.newInstance(pkFamilyInfo?.family_id,subtitle,index == 0))
            }
            if (select > 0) {
                currentPage = select
            }
            setupIndicator()
            mBinding.vpList.setCurrentItem(select)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in setupIndicator so it no longer reaches the binding after
        // the dialog ends.
        mBinding.vpList.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.indicaTitle.onPageScrollStateChanged(state)
            // Any scroll-state change after opening drops the stored opening page back to zero.
            if (currentPage > 0) {
                currentPage = 0
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.indicaTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Uses the same index as the adapter, which serves pages straight from this list.
            fragments[position].loadData()
            mBinding.indicaTitle.onPageSelected(position)
        }
    }

    companion object {
        fun show(
            context: Context,
            list: List<PKFamilyInfo?>?,
            title: String?,
            subtitle: String?,
            selectFirst: Boolean
        ) {
            val displayPotsoList = PelvoTroContributeListDialog(context)
            displayPotsoList.applyData(list, title, subtitle,selectFirst)
            displayPotsoList.showPopupWindow()
        }
    }

    /**
     * Hands out the already built fragments by position instead of making new ones, so the
     * callback and the pager share the same instances.
     */
    inner class PkPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
