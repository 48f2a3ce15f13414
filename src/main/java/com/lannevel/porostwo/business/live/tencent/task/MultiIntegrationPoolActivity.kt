/*
 * Shows one or more point pools, one per tab type returned by the view model. onCreate asks for
 * the tabs, and both a tab result and an error result rebuild the tab list and call refreshPages.
 * A single tab shows one embedded pool view. Several tabs get one page view each, chosen by type,
 * in a ViewPager. TabLayout and ViewPager are linked both ways and use custom tab views styled as
 * selected or unselected. Each page loads its data when it is built and again when it is selected.
 * PointPoolTracker reports analytics events for exposure and clicks, each with the user id and the
 * current time.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.didi.drouter.annotation.Router
import com.google.android.material.tabs.TabLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityMultiIntegrationPoolBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.PointPoolTabInfo
import com.lannevel.porostwo.business.live.tencent.task.view.AnchorPointPoolView
import com.lannevel.porostwo.business.live.tencent.task.view.LeadPointPoolView
import com.lannevel.porostwo.business.live.tencent.task.view.PointPoolView
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.PointPoolViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone
import analytics.EventReporter

@Router(path = "/poros/multi_integrating_pool")
class MultiIntegrationPoolActivity : BaseActivity<ActivityMultiIntegrationPoolBinding>() {

    /**
     * The view model is scoped to the activity and created lazily; poolViewModel returns this same
     * instance.
     */
    val viewModel: PointPoolViewModel by lazyNone { getActivityViewModel(PointPoolViewModel::class.java) }
    val poolViewModel: PointPoolViewModel get() = viewModel
    /**
     * Both lists are rebuilt on each tabs or error result. A tab whose type is not 1, 2 or 3 gets
     * an empty page, so pageViews stays as long as tabInfos.
     */
    private val tabInfos: MutableList<PointPoolTabInfo> = ArrayList(1)
    private val pageViews = ArrayList<View>(1)
    private var pagerAdapter: PointPoolPagerAdapter? = null
    /**
     * The page opened in a web view by the points description button.
     */
    var descriptionUrl: String by extraDelegateWithDefault("descriptionUrl", "")
    /**
     * One listener instance is kept and reused on every page rebuild.
     */
    private val tabSelectionListener = TabSelectionListener()

    override fun getPageId(): String = "integrating_pool"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tabs are requested before the observers attach, and LiveData still delivers a value
        // set earlier once the observer is active.
        initData()
        observeData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Exposure is reported on every resume, including on return from the description web view.
        PointPoolTracker.trackExposure()
    }

    private fun initView() {
        mBinding.ivLeft.setDebouncedClick { finish() }
        mBinding.tvPointDesc.setDebouncedClick {
            AppRouter.routeToWebView(descriptionUrl, false)
            // The click is reported after the route call.
            PointPoolTracker.trackIntroduceClick()
        }
    }

    private fun observeData() {
        // Both observers end in refreshPages, so a tab result and an error both rebuild the whole
        // display.
        viewModel.getTabsLiveData().observe(this) { tabs ->
            tabInfos.clear()
            // The old tabs are cleared first, so the list holds only the newest result.
            tabInfos.addAll(tabs!!)
            refreshPages()
        }

        // On error only the user pool tab is shown.
        viewModel.getErrorMessageLiveData().observe(this) {
            tabInfos.clear()
            // There is only one fallback tab, so refreshPages takes the single-view branch.
            tabInfos.add(PointPoolTabInfo().apply {
                type = 1
                name = "用户积分池"
            })
            refreshPages()
        }
    }

    private fun initData() {
        viewModel.loadTabs()
    }

    private fun refreshPages() {
        // With exactly one tab, the embedded pointPoolView is shown whatever that tab's type is;
        // for example, a single tab of type 2 still shows pointPoolView and not an anchor view.
        if (tabInfos.size == 1) {
            mBinding.llPool.visibility = View.GONE
            mBinding.pointPoolView.visibility = View.VISIBLE
            mBinding.pointPoolView.refresh()
        } else {
            mBinding.llPool.visibility = View.VISIBLE
            mBinding.pointPoolView.visibility = View.GONE
            // The pages are rebuilt in tab order, so page i belongs to tab i.
            pageViews.clear()
            var i = 0
            while (i < tabInfos.size) {
                val info = tabInfos[i]
                if (info.type == 1) {
                    // Each page is a new view that starts loading as soon as it is built.
                    val pointPoolView = PointPoolView(this)
                    pointPoolView.refresh()
                    pageViews.add(pointPoolView)
                } else if (info.type == 2) {
                    val anchorView = AnchorPointPoolView(this)
                    anchorView.refresh()
                    pageViews.add(anchorView)
                } else if (info.type == 3) {
                    val leadView = LeadPointPoolView(this)
                    // This page type loads through requestSort with a null argument instead of
                    // refresh.
                    leadView.requestSort(null)
                    pageViews.add(leadView)
                } else {
                    pageViews.add(View(this))
                }
                i++
            }
            // A new adapter over the rebuilt views replaces the pager's previous adapter.
            pagerAdapter = PointPoolPagerAdapter(pageViews)
            mBinding.viewpager.adapter = pagerAdapter
            // Selecting a tab moves the pager through TabSelectionListener.
            mBinding.tabLayout.addOnTabSelectedListener(tabSelectionListener)
            // Swiping the pager selects the matching tab.
            mBinding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
            mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Reloads the page that has just been selected.
                override fun onPageSelected(position: Int) {
                    val views = pageViews
                    if (views.size > 0 && position >= 0 && position <= views.size) {
                        val view = views[position]
                        // The reload follows the page view's type, so any tab order works.
                        // Empty pages for unknown types are not reloaded.
                        when (view) {
                            is AnchorPointPoolView -> view.refresh()
                            is LeadPointPoolView -> view.requestSort(null)
                            is PointPoolView -> view.refresh()
                        }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // The tabs are added after the pager is wired, so the tab list and the page list have
            // the same length and order.
            populateTabs(mBinding.tabLayout, LayoutInflater.from(this), tabInfos)
        }
    }

    private fun populateTabs(tabLayout: TabLayout, inflater: LayoutInflater, tabs: List<PointPoolTabInfo>) {
        // Old tabs are removed first, so a rebuild does not add them twice.
        tabLayout.removeAllTabs()
        var i = 0
        val count = tabs.size
        while (i < count) {
            val tab: TabLayout.Tab = tabLayout.newTab()
            // The view is inflated without a parent; the tab takes it through setCustomView.
            val tabView = inflater.inflate(R.layout.item_integration_tab, null)
            tab.setCustomView(tabView)
            val titleTv = tabView.findViewById<TextView>(R.id.title)
            val indicatorLine = tabView.findViewById<View>(R.id.indicator_line)
            titleTv.text = tabs[i].name
            // Only the first tab starts with the selected style, matching the pager's starting
            // page 0; later changes go through TabSelectionListener.
            if (i == 0) {
                titleTv.setTextColor(Color.parseColor("#181E25"))
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The safe call skips styling when the layout has no indicator line.
                indicatorLine?.setBackgroundColor(Color.parseColor("#10BCFF"))
            } else {
                titleTv.setTextColor(Color.parseColor("#A4A9B3"))
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                indicatorLine?.setBackgroundColor(Color.parseColor("#F5F7FA"))
            }
            tabLayout.addTab(tab)
            i++
        }
    }

    /**
     * Serves the prebuilt page views as they are. instantiateItem adds the existing view and
     * returns it as the page key, and destroyItem only detaches it. Because of this,
     * isViewFromObject can compare by equality, and a page keeps its loaded state while it is off
     * screen.
     */
    inner class PointPoolPagerAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount(): Int = views.size
        override fun isViewFromObject(view: View, any: Any): Boolean = view == any
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            container.addView(view)
            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(views[position])
        }
    }

    /**
     * Changes the tab style on selection and unselection and moves the pager to the selected tab.
     * The styling uses the same colours and weights as populateTabs.
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The jump has no scroll animation.
            mBinding.viewpager.setCurrentItem(tab.position, false)
            val titleTv = tab.customView?.findViewById<TextView>(R.id.title)
            val indicatorLine = tab.customView?.findViewById<View>(R.id.indicator_line)
            indicatorLine?.setBackgroundColor(Color.parseColor("#10BCFF"))
            titleTv?.setTextColor(Color.parseColor("#181E25"))
            titleTv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {
            val titleTv = tab.customView?.findViewById<TextView>(R.id.title)
            val indicatorLine = tab.customView?.findViewById<View>(R.id.indicator_line)
            titleTv?.setTextColor(Color.parseColor("#A4A9B3"))
            indicatorLine?.setBackgroundColor(Color.parseColor("#F5F7FA"))
            titleTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        /**
         * Reselecting a tab does nothing, so it triggers no reload.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Each method sends one analytics event with the current user id and the current time in epoch
     * milliseconds. The three question-mark and alarm-light events also add the click position
     * given by the caller.
     */
    object PointPoolTracker {
        fun trackExposure() {
            EventReporter.reportEventWithParams("pro_b_score_pool_info_exposure", HashMap<String, String>().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("event_time", System.currentTimeMillis().toString())
            })
        }
        fun trackIntroduceClick() {
            EventReporter.reportEventWithParams("pro_b_score_pool_info_introduce_click", HashMap<String, String>().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("event_time", System.currentTimeMillis().toString())
            })
        }
        fun trackCircleQuestionClick(clickPosition: String) {
            EventReporter.reportEventWithParams("pro_b_score_pool_info_score_circle_question_mark_click", HashMap<String, String>().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("event_time", System.currentTimeMillis().toString())
                put("click_position", clickPosition)
            })
        }
        fun trackAlarmLightClick(clickPosition: String) {
            EventReporter.reportEventWithParams("pro_b_score_pool_info_alarm_light_click", HashMap<String, String>().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("event_time", System.currentTimeMillis().toString())
                put("click_position", clickPosition)
            })
        }
        fun trackBalanceQuestionClick(clickPosition: String) {
            EventReporter.reportEventWithParams("pro_b_score_pool_info_score_balance_question_mark_click", HashMap<String, String>().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("event_time", System.currentTimeMillis().toString())
                put("click_position", clickPosition)
            })
        }
    }
}
