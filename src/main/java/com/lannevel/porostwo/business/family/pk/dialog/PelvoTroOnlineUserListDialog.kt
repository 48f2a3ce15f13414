/*
 * Shows a tabbed dialog with one online-user list page per PK family plus a trailing all entry.
 * The companion show passes the family list, ids and selectFirst through updateFamilies before
 * showing. onShowing then sets the pager adapter, builds one fragment per tab, wires the tab
 * navigator and page callback in setupTabs, and selects the start page. The fragments list is
 * shared: PageAdapter serves its entries as pages, and the page callback calls loadData on the
 * fragment whose page is selected, so a page fetches its data on selection.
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
import com.lannevel.poros.databinding.DialogPelvoTroOnlineUserListBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PKFamilyInfo
import com.lannevel.porostwo.business.family.pk.fragment.PelvoTroOnlineUserListFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PelvoTroOnlineUserListDialog(
    context: Context,
) : BaseDialog(context) {
    lateinit var mBinding: DialogPelvoTroOnlineUserListBinding
    private var navigator: CommonNavigator? = null
    private var adapter: CommonNavigatorAdapter? = null
    private var activeId: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var currentPage = 0
    private val fragments = ArrayList<PelvoTroOnlineUserListFragment>()
    private var families = ArrayList<PKFamilyInfo>()
    private var selectFirst = true
    /**
     * Reads fragments directly from the dialog's list, so its count and pages follow that list.
     */
    inner class PageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    /**
     * Forwards pager scroll and selection events to the tab indicator so the tab highlight follows
     * the swipe.
     */
    private val pageChangeListener  =object : ViewPager2.OnPageChangeCallback(){
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.indicaTitle.onPageScrollStateChanged(state)
            // Any scroll state change clears the stored start page back to 0.
            if(currentPage>0){
                currentPage = 0
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.indicaTitle.onPageScrolled(position,positionOffset,positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Selection triggers loadData on that page's fragment; position indexes fragments,
            // which has one entry per tab.
            fragments[position].loadData()
            mBinding.indicaTitle.onPageSelected(position)
        }
    }
    /**
     * Must run after fragments and families are filled, because the tab count is families.size and
     * the callback indexes fragments.
     */
    private fun setupTabs() {
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return families.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DimensionUtils.dpToPx(4f)
                indicator.lineWidth = DimensionUtils.dpToPx(10f)
                indicator.roundRadius = DimensionUtils.dpToPx(2f)
                indicator.setColors(
                    ColorUtils.getColor(R.color.color_8B7CE0),
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = SimplePagerTitleView(context)
                val item = families[index]
                view.text = item?.family_name
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                view.normalColor = Color.parseColor("#999999")
                view.setSelectedColor(Color.parseColor("#181E25"))
                // Tapping a title switches the pager to the same index, since tabs and pages share
                // one order.
                view.setDebouncedClick {
                    mBinding.vpList.currentItem = index
                }
                return view
            }
        }
        navigator = CommonNavigator(context)
        navigator?.apply {
            isAdjustMode = true
            adapter = this@PelvoTroOnlineUserListDialog.adapter
        }
        mBinding.indicaTitle.navigator = navigator
        // Registered before onShowing sets the start page, so a selection change from that call
        // reaches onPageSelected.
        mBinding.vpList.registerOnPageChangeCallback(pageChangeListener)
    }

    companion object {
        fun show(
            context: Context,
            list: List<PKFamilyInfo>?,
            title: String?,
            activeId: String?,
            subtitle: String?,
            selectFirst: Boolean,
        ) {
            val dialog = PelvoTroOnlineUserListDialog(context)
            dialog.updateFamilies(list, title, activeId, subtitle, selectFirst)
            dialog.showPopupWindow()
        }
    }
    private fun updateFamilies(
        list: List<PKFamilyInfo>?,
        title: String?,
        activeId: String?,
        subtitle: String?,
        selectFirst: Boolean,
    ) {
        // A null or empty list leaves families empty and the ids unset, and onShowing then builds
        // no pages. A non-empty list replaces any earlier families and gains a final 全部 entry, so
        // two families become three tabs.
        if (!list.isNullOrEmpty()) {
            families.clear()
            families.addAll(list)
            families.add(PKFamilyInfo().apply {
                family_name = "全部"
            })
            this@PelvoTroOnlineUserListDialog.activeId = activeId
            this@PelvoTroOnlineUserListDialog.subtitle = subtitle
            this@PelvoTroOnlineUserListDialog.title = title
        }
        // selectFirst is stored even when the list is empty.
        this@PelvoTroOnlineUserListDialog.selectFirst = selectFirst
    }
    init {
        this.setBackgroundColor(Color.parseColor("#9c000000"))
        setContentView(R.layout.dialog_family_pk_online_user_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.mBinding = DialogPelvoTroOnlineUserListBinding.bind(contentView)

    }

    /**
     * Unregisters the page callback that setupTabs attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.vpList.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onShowing() {
        super.onShowing()
        if(families.size>0){
            // Keeps every page alive off screen, one per family tab.
            mBinding.vpList.offscreenPageLimit = families.size
            // The cast requires the dialog's context to be a FragmentActivity; any other context
            // throws ClassCastException here.
            mBinding.vpList.adapter = PageAdapter(this.context as FragmentActivity)
            // This local shadows the field. It is page 0 when selectFirst is true, else page 1,
            // which is the second family, or the all entry when only one family was passed.
            var currentPage = if(selectFirst) 0 else 1
            for (i in families.indices) {
                // Type by index: 0 gives 1, 1 gives 2, and any later index gives 0. With two
                // families the tabs get 1, 2 and 0, the last being the all entry.
                val type = when (i) {
                    0 -> {
                        1

                    }

                    1 -> {
                        2

                    }

                    else -> {
                        0

                    }
                }
                fragments.add(
                    PelvoTroOnlineUserListFragment.newInstance(
                        familyId = families[i]?.family_id,
                        pkFamilyId = subtitle,
                        activeId = activeId,
                        multiPkUserType = type

                    )
                )
            }
            // Only a non-zero start page is copied to the field.
            if (currentPage > 0) {
                this.currentPage = currentPage
            }
            setupTabs()
            mBinding.vpList.setCurrentItem(currentPage)

        }

    }


}
