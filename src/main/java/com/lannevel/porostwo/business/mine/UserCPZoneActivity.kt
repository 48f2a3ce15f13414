/*
 * Shows a CP zone screen: a header view bound to the target user, a ViewPager2 of three or four
 * tab fragments, and a MagicIndicator tab bar that the pager drives through a page-change
 * callback. Zone info comes from an activity-scoped view model. Its first value plays a background
 * effect and decides whether the privilege guide appears. App-wide LiveData signals reload tasks,
 * reload zone info or jump to the privilege tab. The guide's local flag lives in MMKV and is
 * cleared once the privilege tab is selected.
 */
package com.lannevel.porostwo.business.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityUserCpZoneBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.mine.fragment.CPRomanticCheckListFragment
import com.lannevel.porostwo.business.mine.fragment.CPZoneAchievementFragment
import com.lannevel.porostwo.business.mine.fragment.CPZonePrivilegeFragment
import com.lannevel.porostwo.business.mine.fragment.CPZoneTaskFragment
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.appendQueryParams
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.dpToPxInt
import app.extras.extraDelegate
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import app.config2.UrlConfig
import analytics.EventReporter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Router(path = "/poros/cp_zone_info")
class UserCPZoneActivity : BaseActivity<ActivityUserCpZoneBinding>() {

    /**
     * Read from the intent extras and may be null; fragments and the view model get it as is,
     * while the header gets an empty string instead.
     */
    var targetId by extraDelegate<String>("targetId")

    /** 从哪个入口打开 CP 空间：privilege=跳转CP特权tab */
    var source by extraDelegate<String>("source")

    /**
     * Evaluated once when the activity is constructed. When true, the romantic list tab is
     * inserted at index 1, which shifts the achievement and privilege tabs up by one and changes
     * the title weights.
     */
    private val isRomanticEntrance: Boolean =
        AccountUtil.getUserInfo()?.romanticDetail?.entrance == true

    override fun needTransparent(): Boolean = true

    override fun getPageId(): String = ""

    private val viewModel: CpZoneViewModel by lazyNone {
        getActivityViewModel(CpZoneViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clContent)
        mBinding.cpZoneInfo.targetUserId = targetId.orEmpty()
        // The adapter must be set before setupTabs and the privilege jump, because both read the
        // tab list it builds.
        mBinding.pager.adapter = tabAdapter
        // With at most four tabs, a limit of 3 keeps every page alive wherever the current page
        // is.
        mBinding.pager.offscreenPageLimit = 3
        setupTabs()
        // Jumps without animation; the privilege tab is index 2 with three tabs and index 3 with
        // four.
        if (source == "privilege") {
            mBinding.pager.setCurrentItem(privilegeTabIndex(), false)
        }
        if (isRomanticEntrance) {
            mBinding.privilegeVip.setMargins(right = 10.dpToPxInt())
        }
    }

    /**
     * Built on first access in initView, so the tab list reads targetId and the user info as they
     * stand during onCreate.
     */
    private val tabAdapter: TabPagerAdapter by lazyNone { TabPagerAdapter(this) }

    /**
     * Looks tabs up by title, so this literal must match the title given to the privilege tab in
     * TabPagerAdapter.
     */
    private fun privilegeTabIndex(): Int {
        tabAdapter.tabs.forEachIndexed { index, tab ->
            if (tab.title == "CP特权") return index
        }
        return -1
    }

    /**
     * All fragments are created up front with their arguments, and createFragment hands back the
     * instance stored for that position.
     */
    inner class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        val tabs = mutableListOf<TabItem>().apply {
            add(TabItem("CP任务", CPZoneTaskFragment().apply { arguments = bundleOf("target_id" to targetId) }))
            if (isRomanticEntrance) {
                // Query values come from the logged-in user's romantic details, and any missing
                // value becomes an empty string. is_silver is "true" only when romanticListType
                // equals 1.
                val params = ArrayMap<String, String>().apply {
                    put("cp_tag", AccountUtil.getUserInfo()?.romanticDetail?.cpTag ?: "")
                    put("cp_user_id", AccountUtil.getUserInfo()?.romanticDetail?.cpUserId ?: "")
                    put("user_role", AccountUtil.getUserInfo()?.romanticDetail?.userRole ?: "")
                    put("cp_user_role", AccountUtil.getUserInfo()?.romanticDetail?.cpUserRole ?: "")
                    put("is_silver", (AccountUtil.getUserInfo()?.romanticDetail?.romanticListType == 1).toString())
                }
                val cpUrl = UrlConfig.CP_SPACE_URL.appendQueryParams(params)
                add(TabItem("CP浪漫清单", CPRomanticCheckListFragment().apply {
                    arguments = bundleOf("target_path" to cpUrl)
                }))
            }
            add(TabItem("CP成就", CPZoneAchievementFragment().apply { arguments = bundleOf("target_id" to targetId) }))
            add(TabItem("CP特权", CPZonePrivilegeFragment().apply { arguments = bundleOf("target_id" to targetId) }))
        }

        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): androidx.fragment.app.Fragment = tabs[position].fragment
    }

    /**
     * The title is both the label shown in the tab bar and the key privilegeTabIndex searches for.
     */
    class TabItem(val title: String, val fragment: BaseFragment<*>)

    private fun setupTabs() {
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabAdapter.tabs.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = 4f.dpToPx()
                indicator.lineWidth = 14f.dpToPx()
                indicator.roundRadius = 2f.dpToPx()
                indicator.setColors(ColorUtils.getColor(R.color.color_181E25))
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.text = tabAdapter.tabs[position].title
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                title.normalColor = Color.parseColor("#999999")
                title.selectedColor = Color.parseColor("#333333")
                // Changing the pager item fires pageChangeCallback, which moves the indicator, so
                // the click only needs to set the pager.
                title.setDebouncedClick { mBinding.pager.currentItem = position }
                return title
            }

            // With four tabs the weights are 0.7, 1, 0.7 and 0.7, for a total of 3.1. In adjust
            // mode the romantic list title therefore gets about 1/3.1, or 32%, of the bar width.
            override fun getTitleWeight(context: Context, position: Int): Float {
                if (!isRomanticEntrance) return 1f
                return if (position == 1) 1f else 0.7f
            }
        }

        /**
         * Adjust mode spreads the titles across the full width in proportion to getTitleWeight.
         */
        val commonNavigator = CommonNavigator(this).apply {
            setAdjustMode(true)
            adapter = commonNavigatorAdapter
        }
        mBinding.magicIndicatorTab.navigator = commonNavigator
        mBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * The indicator is not bound to the pager by a helper, so each of the three scroll events is
     * forwarded by hand.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.magicIndicatorTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mBinding.magicIndicatorTab.onPageSelected(position)
            // Persisting false hides the guide on all later visits, and the current guide is
            // hidden right away.
            if (position == privilegeTabIndex()) {
                setPrivilegeGuideShown(false)
                mBinding.cpZoneInfo.showPrivilegeGuide(false)
            }
            // Index 1 is the romantic list only on the romantic entrance. Each selection marks the
            // list as shown for the CP user and reports exposure again.
            if (isRomanticEntrance && position == 1) {
                UserFlagStore.setRomanticListPageShown(AccountUtil.getCpUserId(), true)
                CpSpaceExposureReporter.report()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.magicIndicatorTab.onPageScrollStateChanged(state)
        }
    }

    private fun observeViewModel() {
        getAppViewModel().run {
            // All four Int signals share one observer, and any emission reloads the task list
            // whatever its value.
            getTabRefreshData().observe(this@UserCPZoneActivity, zoneTaskObserver)
            getDefaultInt().observe(this@UserCPZoneActivity, zoneTaskObserver)
            getZoneRefreshData().observe(this@UserCPZoneActivity, zoneTaskObserver)
            getIntFlag().observe(this@UserCPZoneActivity, zoneTaskObserver)
            getInfoRefreshData().observe(this@UserCPZoneActivity) {
                viewModel.loadZoneInfo(targetId)
            }
            getStringFlag().observe(this@UserCPZoneActivity) {
                // No smooth-scroll flag is passed here, unlike the jump in initView.
                mBinding.pager.setCurrentItem(privilegeTabIndex())
            }
        }
        // The observer removes itself on the first value, so the effect and guide are evaluated
        // only once. Later zone info reloads update zoneInfo without running this code again.
        viewModel.zoneInfo.observe(this, object : Observer<CPZoneInfoBean?> {
            override fun onChanged(bean: CPZoneInfoBean?) {
                viewModel.zoneInfo.removeObserver(this)

                BsSvgaAninDialog.showGift(
                    this@UserCPZoneActivity,
                    bean?.bgEffectName,
                    ImageView.ScaleType.FIT_START,
                    bean?.bgEffectIsPag ?: false,
                )
                // The guide needs both this server flag and the local flag. The local flag
                // defaults to true until the privilege tab is selected.
                val privilegeGuideTodayShown = bean?.isVipTest ?: false
                // The romantic entrance uses a 2dp offset; otherwise -1 is passed.
                val privilegeGuideOffsetTopPx = if (isRomanticEntrance) 2.dpToPxInt() else -1
                mBinding.cpZoneInfo.showPrivilegeGuide(
                    shouldShowPrivilegeGuide() && privilegeGuideTodayShown,
                    privilegeGuideOffsetTopPx
                )
            }
        })

        // Called after the observer is registered so that the first result reaches it.
        viewModel.loadZoneInfo(targetId)
    }

    /**
     * Ignores the emitted Int and only uses it as a trigger.
     */
    private val zoneTaskObserver = Observer<Int> {
        viewModel.loadZoneTasks(targetId)
    }

    private fun setPrivilegeGuideShown(shown: Boolean) {
        // The same key is read by shouldShowPrivilegeGuide; writing false is what stops the guide.
        MmkvUtil.encode("cp_space_show_privilege_guide", shown)
    }

    private fun shouldShowPrivilegeGuide(): Boolean {
        // Returns true until the privilege tab has been selected once on this device.
        return MmkvUtil.decodeBool("cp_space_show_privilege_guide", true)
    }

    /**
     * Each call sends two events; cp_id is null when the user has no romantic details.
     */
    object CpSpaceExposureReporter {
        fun report() {
            EventReporter.reportEventWithParams(
                "all_cp_romantic_list_exposure",
                mapOf("page_type" to "cp_space", "enter_path" to "cp_space")
            )
            EventReporter.reportEventWithParams(
                "all_romantic_list_cpspace_exposure",
                mutableMapOf<String, String?>().apply {
                    put("cp_id", AccountUtil.getUserInfo()?.romanticDetail?.cpUserId)
                }
            )
        }
    }
}
