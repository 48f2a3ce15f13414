/*
 * Hosts a union home page whose header shows up to three tabs over a ViewPager2 content area,
 * hiding tabs according to account state. tabTypes maps each pager position to a tab type and is
 * read by the adapter, the page callback and the tab-switch helpers. refreshTabVisibility rebuilds
 * that list and the adapter from AccountUtil flags. Many app-wide events and UserInfoLoader
 * callbacks lead back to refreshTabVisibility. A NearestEntranceController built over a
 * fragment-scoped view model is bound to nearView and follows the fragment's resume, pause and
 * view-destroy calls.
 */
package com.lannevel.porostwo.business.union.v2

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.databinding.FragmentUnionV2Binding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.OpenServerHallParams
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.v2.family.UnionFamilyTabFragment
import com.lannevel.porostwo.business.union.v2.mine.UnionMineTabFragment
import com.lannevel.porostwo.business.union.v2.plaza.UnionPlazaTabFragment
import com.lannevel.porostwo.utils.InquireCenter
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.setPagerTouchSlopScale
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.union.track.UnionStatReporter
import app.media.utils.AppUtils
import app.cybeza.NearestEntranceController
import family.lottery.FamilyLotteryDialogs

/**
 * 公会主页V2
 * 三Tab（家族/我的/广场）+ ViewPager2 切换内容区
 * 根据用户状态动态隐藏Tab：无家族隐藏家族Tab，无家族且无公会隐藏我的Tab
 */
class UnionFragmentV2 : BaseFragment<FragmentUnionV2Binding>() {

    /**
     * Scoped to this fragment through ViewModelProvider and used only to build the presenter.
     */
    private val viewModel: VoiceOnlineListFragmentViewModel by lazy { createViewModel() }
    /**
     * First touched in onViewCreated when observeData binds it to nearView, so it is created after
     * the view exists.
     */
    private val presenter: NearestEntranceController by lazy { createPresenter() }
    /**
     * Ordered tab types where the index is the pager position. It starts with all three so the
     * first adapter has three pages until refreshTabVisibility trims it in place.
     */
    private val tabTypes = mutableListOf(TAB_FAMILY, TAB_MINE, TAB_PLAZA)

    override fun getPageName(): String = "home_union"

    /**
     * setupViewPager must run before refreshTabVisibility, which may replace the adapter and call
     * setActiveTab, both of which read vpContent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarHeight()
        setupViewPager()
        bindTabClicks()
        refreshTabVisibility()
        requestUserInfo()
        observeAllEvents()
        registerInquireCallbacks()
        observeRefreshEvent()
        registerLotteryDialogs()
        presenter.observeData(viewLifecycleOwner,binding.nearView)

    }

    /**
     * Sizes the vStatusBar spacer to the system status bar height so the header sits below it.
     */
    private fun applyStatusBarHeight() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val layoutParams = binding.vStatusBar.layoutParams
        layoutParams.height = statusBarHeight
        binding.vStatusBar.layoutParams = layoutParams
    }

    /**
     * Reads tabTypes at call time, so page count and page types follow whatever list
     * refreshTabVisibility last wrote. A position outside the list falls back to the plaza page.
     */
    private inner class TabPagerAdapter(host: Fragment) : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = tabTypes.size
        override fun createFragment(position: Int): Fragment =
            when (tabTypes.getOrElse(position) { TAB_PLAZA }) {
                TAB_FAMILY -> UnionFamilyTabFragment()
                TAB_MINE -> UnionMineTabFragment()
                else -> UnionPlazaTabFragment()
            }
    }

    private fun setupViewPager() {
        // 内容区底部预留52dp
        binding.vpContent.setPadding(0, 0, 0, 52.dpToPxInt())
        binding.vpContent.adapter = TabPagerAdapter(this)
        // A limit of 2 keeps every page of a three-tab list alive beside the current one.
        binding.vpContent.offscreenPageLimit = 2
        binding.vpContent.isUserInputEnabled = true
        binding.vpContent.setPagerTouchSlopScale(3f)
        // Keeps the header styling in step with swipes. setActiveTab then finds the pager already
        // on that position and does not move it again.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tabType = tabTypes.getOrElse(position) { TAB_PLAZA }
                setActiveTab(tabType)
            }
        })
    }

    /**
     * Each header tab reports a click statistic and then switches pages. The settings icon routes
     * to alliance management instead.
     */
    private fun bindTabClicks() {
        binding.llTabFamily.setClickListener {
            UnionStatReporter.trackUnionHomeTabClick("family")
            scrollToTab(TAB_FAMILY)
        }
        binding.llTabMine.setClickListener {
            UnionStatReporter.trackUnionHomeTabClick("mine")
            scrollToTab(TAB_MINE)
        }
        binding.llTabPlaza.setClickListener {
            UnionStatReporter.trackUnionHomeTabClick("plaza")
            scrollToTab(TAB_PLAZA)
        }
        binding.ivSetting.setClickListener {
            UnionStatReporter.trackUnionSettingClick()
            AppRouter.routeToAllianceManage()
        }
    }

    /**
     * A hidden tab is absent from tabTypes, so indexOf returns -1 and the click or event is
     * ignored. For example, TAB_FAMILY does nothing for a user without a family.
     */
    private fun scrollToTab(tabType: Int) {
        val position = tabTypes.indexOf(tabType)
        if (position >= 0) {
            binding.vpContent.setCurrentItem(position)
        }
    }

    // ====== 根据用户状态动态显隐Tab ======

    private fun refreshTabVisibility() {
        val hasFamily = AccountUtil.hasFamilyId()
        // Because hasFamily is part of this condition, the Mine tab is visible whenever the Family
        // tab is.
        val hasUnion = AccountUtil.hasFamilyId() || AccountUtil.hasUnionId()

        // 家族Tab：无家族不显示
        binding.llTabFamily.visibility = if (hasFamily) View.VISIBLE else View.GONE
        // 我的Tab：无家族且无公会不显示
        binding.llTabMine.visibility = if (hasUnion) View.VISIBLE else View.GONE

        // 动态调整间距：前面有其他Tab时广场Tab保留左间距
        val plazaLp = binding.llTabPlaza.layoutParams as LinearLayout.LayoutParams
        // The plaza tab gets an 18dp start margin only when at least one tab is shown before it.
        val isEnabled = hasFamily||hasUnion
        plazaLp.marginStart = if(isEnabled){18.dpToPxInt()}else{0}
        binding.llTabPlaza.layoutParams = plazaLp

        // 更新tabTypes列表
        val newTabTypes = mutableListOf<Int>()
        if (hasFamily) newTabTypes.add(TAB_FAMILY)
        if (hasUnion) newTabTypes.add(TAB_MINE)
        // The list always ends with plaza, so it is never empty and the fallback in the adapter
        // stays valid.
        newTabTypes.add(TAB_PLAZA) // 广场始终显示

        // The adapter is rebuilt only when the list changes. Example: the initial list [0,1,2] and
        // a user with a union but no family gives [1,2], so the pager drops to two pages and opens
        // MINE at position 0. An unchanged list keeps the current page.
        if (newTabTypes != tabTypes) {
            tabTypes.clear()
            tabTypes.addAll(newTabTypes)
            // A new adapter instance discards pages created for the old position-to-type mapping.
            // Reusing the old one could leave a fragment of the wrong type at a position.
            binding.vpContent.adapter = TabPagerAdapter(this)
            val defaultTab = when {
                hasFamily -> TAB_FAMILY
                hasUnion -> TAB_MINE
                else -> TAB_PLAZA
            }
            // Opens the first visible tab in the order family, mine, plaza.
            setActiveTab(defaultTab)
        }
    }

    /**
     * Styles all three labels, including hidden ones. It moves the pager only when it is not
     * already on the tab's position, and does nothing for a tab type missing from tabTypes.
     */
    private fun setActiveTab(tabType: Int) {
        styleTabLabel(
            binding.tvTabFamily,
            binding.ivTabFamilyIndicator,
            tabType == TAB_FAMILY
        )
        styleTabLabel(
            binding.tvTabMine,
            binding.ivTabMineIndicator,
            tabType == TAB_MINE
        )
        styleTabLabel(
            binding.tvTabPlaza,
            binding.ivTabPlazaIndicator,
            tabType == TAB_PLAZA
        )
        val position = tabTypes.indexOf(tabType)
        if (position >= 0 && binding.vpContent.currentItem != position) {
            binding.vpContent.setCurrentItem(position)
        }
    }

    /**
     * The selected label is bold at 24sp with its indicator shown. Unselected labels use 20sp, a
     * regular face, a different alpha on the same base color, and a hidden indicator.
     */
    private fun styleTabLabel(textView: TextView, indicator: View, selected: Boolean) {
        if (selected) {
            textView.setTextColor(Color.parseColor("#FF1F2233"))
            textView.textSize = 24f
            textView.typeface = Typeface.DEFAULT_BOLD
            indicator.visibility = View.VISIBLE
        } else {
            textView.setTextColor(Color.parseColor("#801F2233"))
            textView.textSize = 20f
            textView.typeface = Typeface.DEFAULT
            indicator.visibility = View.GONE
        }
    }

    // ====== 事件监听与数据刷新 ======

    /**
     * 收到刷新事件(10)时重新请求用户信息并刷新当前子Tab
     */
    private fun observeRefreshEvent(){
        // Only the value 10 triggers a reload. Null and every other code are ignored.
        AppUtils.getAppViewModel().unionRefreshEvent().observe(viewLifecycleOwner){ code ->
            if (code != null&&code == 10) {
                requestUserInfo()
                // Refreshes the visible child page right away, while requestUserInfo updates tab
                // visibility later when its callback arrives.
                refreshCurrentTab()
            }
        }
    }

    /**
     * 注册页面生命周期及上下文提供者
     */
    private fun registerLotteryDialogs() {
        // The lambda reads context on each call, so it yields null once the fragment is detached.
        FamilyLotteryDialogs.observeLotteryEvents(viewLifecycleOwner, { context }, "UnionFragmentV2")
    }

    /**订阅所有事件*/
    private fun observeAllEvents() {
        // Every observer is bound to viewLifecycleOwner and stops when the view is destroyed.
        // Apart from open-server-hall and login, each handler reloads organization info and then
        // reruns refreshTabVisibility.
        AppUtils.getAppViewModel().getOpenServerHall().observe(viewLifecycleOwner,::onOpenServerHall)


        AppUtils.getAppViewModel().loginStateEvent().observe(viewLifecycleOwner,::onLoginStateChanged)

        AppUtils.getAppViewModel().codeChangedEvent().observe(viewLifecycleOwner,::onCodeChanged)

        AppUtils.getAppViewModel().stringEvent().observe(viewLifecycleOwner,::onStringEvent)

        AppUtils.getAppViewModel().roomStateEvent().observe(viewLifecycleOwner,::onRoomStateChanged)

        AppUtils.getAppViewModel().roomEvent().observe(viewLifecycleOwner,::onRoomEvent)

        AppUtils.getAppViewModel().extraStringEvent().observe(viewLifecycleOwner,::onStringEventB)

        AppUtils.getAppViewModel().extraCodeEvent().observe(viewLifecycleOwner,::onIntegerEventC)

    }

    /**
     * Jumps to the family tab only when the account has a family. The params are not read.
     */
    private fun onOpenServerHall(params: OpenServerHallParams?){
        if (AccountUtil.hasFamilyId()) {
            scrollToTab(TAB_FAMILY)
        }
    }
    /**
     * Runs refreshTabVisibility directly from the current AccountUtil flags, without fetching
     * organization info first.
     */
    private fun onLoginStateChanged(isLogin: Boolean?) {
        // 重新评估Tab显隐
        refreshTabVisibility()
    }


    private fun onCodeChanged(code: Int?) {
        // The callback's info argument is not read. The refresh relies on AccountUtil flags at the
        // time the callback runs.
        UserInfoLoader.fetchOrganization(::onUserInfoLoaded)
    }

    private fun onUserInfoLoaded(info: PorosUserInfo?) {
        // Posts the refresh to the UI thread through the host activity. If the fragment is no
        // longer attached, activity is null and the refresh is skipped.
        activity?.runOnUiThread { refreshTabsFromHandler() }
    }

    private fun refreshTabsFromHandler(){refreshTabVisibility()}

    private fun onStringEvent(event: String?) {
        UserInfoLoader.fetchOrganization(::onUserInfoForPlaza)
    }

    private fun onUserInfoForPlaza(info: PorosUserInfo?) {
        activity?.runOnUiThread { refreshTabsB() }
    }

    private fun refreshTabsB(){refreshTabVisibility()}

    private fun onRoomStateChanged(state: Int?) {
        UserInfoLoader.fetchOrganization(::onUserInfoForOther)
    }

    private fun onUserInfoForOther(info: PorosUserInfo?) {
        activity?.runOnUiThread { refreshTabsE() }
    }

    private fun refreshTabsE(){refreshTabVisibility()}

    private fun onRoomEvent(code: Int?) {
        UserInfoLoader.fetchOrganization(::onUserInfoForMine)
    }

    private fun onUserInfoForMine(info: PorosUserInfo?) {
        activity?.runOnUiThread { refreshTabsC() }
    }

    private fun refreshTabsC(){refreshTabVisibility()}

    private fun onStringEventB(event: String?) {
        UserInfoLoader.fetchOrganization(::onUserInfoForFamily)
    }

    private fun onUserInfoForFamily(info: PorosUserInfo?) {
        activity?.runOnUiThread { refreshTabsD() }
    }

    private fun refreshTabsD(){refreshTabVisibility()}

    private fun onIntegerEventC(code: Int?) {
        UserInfoLoader.fetchOrganization(::onUserInfoForRequest)
    }

    private fun onUserInfoForRequest(info: PorosUserInfo?) {
        activity?.runOnUiThread { refreshTabsE() }

    }


    /**
     * 刷新当前显示的子Tab（ViewPager2内的Fragment）
     */
    private fun refreshCurrentTab() {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id. The id
        // defaults to the position, so this finds the visible page.
        val currentPosition = binding.vpContent.currentItem
        val fragment = childFragmentManager.findFragmentByTag("f$currentPosition")
        // If no fragment exists yet under that tag, nothing is refreshed.
        when (fragment) {
            is UnionFamilyTabFragment -> fragment.reloadFamilyState()
            is UnionMineTabFragment -> fragment.refreshAll()
            is UnionPlazaTabFragment -> fragment.refreshPlaza()
        }
    }

    /**
     * 请求用户信息，完成后刷新Tab显隐
     */
    private fun requestUserInfo() {
        // Shares its callback with onIntegerEventC, so both paths end in refreshTabVisibility on
        // the UI thread.
        UserInfoLoader.fetchOrganization(::onUserInfoForRequest)
    }




    /**
     * Sets light status bar mode, refreshes message red dots, reports an exposure statistic and
     * resumes the presenter every time the page returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        MessageRedDotHelper.refresh("UnionFragmentV2#onResume")
        UnionStatReporter.trackUnionHomeExposure()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        // Paired with resume in onResume.
        presenter.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after the view is destroyed, so its observers bound to viewLifecycleOwner are
        // already gone.
        presenter.pause()
    }

    private fun createViewModel(): VoiceOnlineListFragmentViewModel {
        return ViewModelProvider(this).get(VoiceOnlineListFragmentViewModel::class.java)
    }

    private fun createPresenter():NearestEntranceController{
        return NearestEntranceController(viewModel)
    }

    /**
     * 向InquireCenter注册问询应答，均返回false
     */
    private fun registerInquireCallbacks() {
        // Four inquiry types are answered, each with false, for as long as the view lifecycle
        // lasts.
        InquireCenter.register(viewLifecycleOwner, object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamA, Boolean> {
            override fun answer(params: InquireCenter.InquireParam.NoDataParamA): Boolean {
                return false
            }
        })
        InquireCenter.register(viewLifecycleOwner, object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamE, Boolean> {
            override fun answer(params: InquireCenter.InquireParam.NoDataParamE): Boolean {
                return false
            }
        })

        InquireCenter.register(viewLifecycleOwner, object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamD, Boolean> {
            override fun answer(params: InquireCenter.InquireParam.NoDataParamD): Boolean {
                return false
            }
        })

        InquireCenter.register(viewLifecycleOwner, object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamC, Boolean> {
            override fun answer(params: InquireCenter.InquireParam.NoDataParamC): Boolean {
                return false
            }
        })
    }


    /**
     * Builds a new instance with no arguments.
     */
    companion object Factory {
        fun create(): UnionFragmentV2 {
            return UnionFragmentV2()
        }

        /**
         * Tab type constants are stable identifiers, not pager positions. Use tabTypes.indexOf to
         * find where a tab currently sits.
         */
        private const val TAB_FAMILY = 0
        private const val TAB_MINE = 1
        private const val TAB_PLAZA = 2
    }
}
