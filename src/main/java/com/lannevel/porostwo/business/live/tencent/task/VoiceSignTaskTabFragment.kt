/*
 * Shows a task screen as a ViewPager2 whose pages and titles are rebuilt by setupTabs, which makes
 * one normal-task page; the tab indicator is shown only when there is more than one title.
 * onViewCreated reads the task type from the arguments, then builds the tabs, wires the clicks and
 * starts observing. Task results from the view model are cached in dataBean and pointRuleUrl,
 * passed to normalTaskFragment, and used to start a CP game progress fetch. Reloads are triggered
 * by onResume, setUserVisibleHint, page selection and an app-wide room event. Progress info lives
 * in the shared CpGameProgressInfo holder, which onPause clears.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FragmentGroupLeaderTaskViewBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpGameProgressInfo
import com.lannevel.porostwo.bean.VideoTaskInfo
import com.lannevel.porostwo.business.live.tencent.task.view.LeaderTaskValuePagerTitleView
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.VoiceSignTaskViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setPagerTouchSlopScale
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import analytics.EventReporter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class VoiceSignTaskTabFragment : BaseFragment<FragmentGroupLeaderTaskViewBinding>() {
    private val binding5 get() = binding
    /**
     * Stays 0 until onViewCreated reads it from the arguments, and is then used for the page name,
     * task loads and the rule-page event.
     */
    private var taskType = 0
    private val viewModel by AppUtils.lazyNone { getFragmentViewModel(VoiceSignTaskViewModel::class.java) }
    /**
     * fragments and titles are parallel lists indexed by pager position; setupTabs clears and
     * refills both together.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private var pointRuleUrl: String? = null
    /**
     * Last successful task result; while it is null, refreshTask shows the loading view unless the
     * call is forced.
     */
    private var dataBean: VideoTaskInfo.DataBean? = null
    /**
     * Every call goes through ?., so calls made before setupTabs creates the page are skipped.
     */
    private var normalTaskFragment: VoiceSignNormalTaskFragment? = null

    /**
     * Example: taskType 6 gives "p_video_Host_task", and 0, the value before onViewCreated runs,
     * gives "p_group_leader_task".
     */
    override fun getPageName(): String = when (taskType) {
        10 -> "p_family_leader_task"
        4, 6, 8 -> "p_video_Host_task"
        11 -> "p_active_leader_task"
        else -> "p_group_leader_task"
    }

    private fun initListener() {
        // The entry is shown only when the flag is exactly true, so a null config hides it.
        binding5.pointsDetailView.visibility =
            if (AppConfigManager.abConfig?.isKpiPageShowEntry == true) View.VISIBLE else View.GONE
        binding5.pointsDetailView.setClickListener { AppRouter.routeToPointDetail() }
        binding5.ivBack.setClickListener { AppUtils.finishActivity(context)}
        binding5.pointsRuleView.setClickListener {
            val url = pointRuleUrl
            // The URL comes from the latest task result, so a click before data arrives, or with
            // an empty URL, neither reports an event nor navigates.
            if (url.isNullOrEmpty()) return@setClickListener
            PointRuleTracker.trackExposure(taskType)
            AppRouter.routeToWebView(url)
        }
    }

    object PointRuleTracker {
        /**
         * The page type depends only on taskType: 10 gives family, 9 gives group, and any other
         * value, for example 11, gives "other_page".
         */
        fun trackExposure(taskType: Int) {
            EventReporter.reportEventImmediate(
                "pro_b_point_rule_H5_page_exposure",
                hashMapOf<String, String>().apply {
                    put(
                        "H5_page_type", when (taskType) {
                            10 -> "family_leader_page"
                            9 -> "group_leader_page"
                            else -> "other_page"
                        }
                    )
                }
            )
        }
    }

    private fun onTabSelected(position: Int) {
        // The bounds check ignores positions outside fragments, and only the normal task page
        // triggers a reload.
        if (position >= 0 && position < fragments.size && fragments[position] is VoiceSignNormalTaskFragment) {
            refreshTask(taskType)
        }
    }

    private fun observeViewModel() {
        viewModel.getVideoTaskLiveData().observe(viewLifecycleOwner) {
            // Both the success and the failure observers hide the loading view, so a load started
            // by refreshTask always ends it.
            hideLoading()
            dataBean = it
            pointRuleUrl = it.point_rule_pic_url
            normalTaskFragment?.bindTaskData(it)
            bindCpGameProgress(it)
        }

        viewModel.getVideoTaskFailLiveData().observe(viewLifecycleOwner) {
            hideLoading()
            ToastUtils.showLong(it.msg)
        }

        viewModel.getGameProgressLiveData().observe(viewLifecycleOwner) { cpGameProgressInfo ->
            CpGameProgressInfo.cpGameProgressInfo = cpGameProgressInfo
            normalTaskFragment?.notifyDailyTasksChanged()
        }

        // App-wide event: reload the task list without showing the loading view
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).observableLiveData.observe(
            viewLifecycleOwner
        ) {
            refreshTask(taskType, force = true)
        }

        AppUtils.getAppViewModel().romanticRedPointLiveData().observe(viewLifecycleOwner) {
            // The binding is checked first because this app-wide value can arrive after the view's
            // binding has been released.
            if (!isBindingReleased()) {
                binding5.romanticRedDotView.setVisibleOrGone(it!!)
            }
        }
    }

    private fun bindCpGameProgress(dataBean: VideoTaskInfo.DataBean) {
        // Only the first matching daily task is used; if daily_tasks or tasks is missing, nothing
        // is fetched.
        val progressTask = dataBean.daily_tasks?.tasks?.firstOrNull { it.isCpGameProgressTask() }
        if (progressTask != null) {
            viewModel.fetchCpGameProgressInfo(progressTask.taskParticulars)
        }
    }

    private fun refreshTask(liveType: Int, force: Boolean = false) {
        // The loading view appears only on the first, unforced load. A forced room-event reload
        // never shows it, whether or not data has arrived.
        if (dataBean == null && !force) showLoading()
        viewModel.loadVideoTask(liveType)
        // Each refresh also asks the task page to reload its cash task, right after the main load
        // starts.
        normalTaskFragment?.requestCashTask()
    }

    private fun refreshCurrentTab() {
        // Applies the same page check as onTabSelected, but to whichever page the pager is showing
        // now.
        val position = binding5.vpContainer.currentItem
        if (position >= 0 && position < fragments.size && fragments[position] is VoiceSignNormalTaskFragment) {
            refreshTask(taskType)
        }
    }

    /**
     * Compares against the single title setupTabs builds, so once setupTabs has run this is false
     * and onResume does not rebuild.
     */
    private fun titlesChanged(): Boolean = listOf("星星任务") != titles

    private fun setupTabs() {
        val factory = VoiceSignNormalTaskFragment
        // A new page instance replaces the earlier reference on each call, so later binds go to
        // the new page.
        normalTaskFragment = factory.newInstance(taskType)
        fragments.apply {
            clear()
            add(normalTaskFragment!!)
        }

        titles.apply {
            clear()
            add("星星任务")
        }
        binding5.themeRedDotLayout.setGone()
        binding5.romanticRedDotLayout.setGone()

        binding5.vpContainer.adapter = TabPagerAdapter(this)
        // An index at or past the page count falls back to 0; for example, index 3 with one page
        // opens page 0.
        val defaultIndex = arguments?.getInt(PARAM_TAB_INDEX, 0)?:0
        binding5.vpContainer.setCurrentItem(if (defaultIndex < fragments.size) defaultIndex else 0)
        binding5.vpContainer.setPagerTouchSlopScale(2f)

        // A single tab needs no indicator
        if (titles.size == 1) {
            binding5.magicIndicatorTab.setGone()
            binding5.redDotLayout.setGone()
        } else {
            binding5.magicIndicatorTab.setVisible()
            binding5.redDotLayout.setVisible()
            setupIndicator()
        }

    }

    private fun setupIndicator() {
        val adapter = object : CommonNavigatorAdapter() {
            // Returning null draws no indicator line under the titles.
            override fun getIndicator(context: Context): Nothing? = null
            override fun getCount() = titles.size
            override fun getTitleView(context: Context, pos: Int): IPagerTitleView {
                val commonPagerTitleView = LeaderTaskValuePagerTitleView(context)
                commonPagerTitleView.setText(titles[pos])
                commonPagerTitleView.setNormalColor(Color.parseColor("#FFFFFFFF"))
                commonPagerTitleView.setSelectedColor(Color.parseColor("#FFDF690D"))
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // Moving the pager fires pageChangeCallback.onPageSelected, which moves the
                // indicator and may reload.
                commonPagerTitleView.setDebouncedClick {
                    binding5.vpContainer.setCurrentItem(pos)
                }
                commonPagerTitleView.setGravity(Gravity.CENTER)
                return commonPagerTitleView
            }
        }

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = adapter
        binding5.magicIndicatorTab.navigator = commonNavigator
        // The callback is registered only on the multi-tab path, so with one tab, page changes
        // never call onTabSelected.
        binding5.vpContainer.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Forwards every pager event to the indicator so the indicator follows swipes and clicks.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding5.magicIndicatorTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding5.magicIndicatorTab.onPageSelected(position)
            onTabSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding5.magicIndicatorTab.onPageScrollStateChanged(state)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared progress so stale info is not shown once the screen leaves the
        // foreground.
        CpGameProgressInfo.cpGameProgressInfo = null
    }

    override fun onResume() {
        super.onResume()
        // Passing false turns off light mode, so the status bar uses light content over this
        // screen.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        if (titlesChanged()) {
            setupTabs()
        }
        refreshCurrentTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before setupTabs, which passes it to the new task page, and before the listeners
        // and observers that use it.
        taskType = arguments?.getInt(PARAM_TASK_TYPE, 0)?: 0
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        initListener()
        observeViewModel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads the current page whenever the host marks this fragment visible.
        if (isVisibleToUser) refreshCurrentTab()
    }

    inner class TabPagerAdapter(hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {
        /**
         * createFragment hands back the instance already built in fragments instead of creating a
         * new one.
         */
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }

    companion object {
        private const val PARAM_TASK_TYPE = "task_type"
        private const val PARAM_TAB_INDEX = "tab_index"

        /**
         * Stores the task type and initial tab as arguments; onViewCreated and setupTabs read them
         * later, with 0 as the default for each.
         */
        fun newInstance(taskType: Int, initialTab: Int) = VoiceSignTaskTabFragment().apply {
            arguments = Bundle().apply {
                putInt(PARAM_TASK_TYPE, taskType)
                putInt(PARAM_TAB_INDEX, initialTab)
            }
        }
    }
}
