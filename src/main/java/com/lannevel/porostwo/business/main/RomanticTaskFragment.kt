package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.View
import app.media.utils.AppUtils
import analytics.EventReporter
import com.lannevel.poros.databinding.FragmentMainTaskBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment

/**
 * 任务标签页。
 *
 * 每次页面可见时都会调用 [refreshTask] 上报曝光并刷新任务视图；
 * 任务完成状态通过 [AppUtils.getAppViewModel] 的 taskCompleteLiveData 发出。
 */
class RomanticTaskFragment : BaseFragment<FragmentMainTaskBinding>() {

    companion object

    /**
     * 整屏模式开关：在 onViewCreated 中从参数 hasOtherTask 读取，
     * 再同步到 romanticView。
     */
    private var wholeScreen = false

    /**
     * 取出宿主 MainActivity 上待处理的入口路径并将其清空；
     * 没有待处理的值时返回默认值 "bottom_navigation"。
     */
    private fun takePendingEnterPath(): String {
        val host = activity
        if (host is MainActivity) {
            if (host.targetPage.isNotEmpty()) {
                // Returns the pending path and clears it, so only the first refresh after it was
                // set reports that path. Later refreshes report "bottom_navigation".
                return host.targetPage.also { host.targetPage = "" }
            }
        }
        return "bottom_navigation"
    }

    /**
     * 刷新任务列表：先上报曝光埋点，再让子视图重新拉取数据。
     */
    private fun refreshTask() {
        ExposureReporter.reportListExposure(takePendingEnterPath())
        binding.romanticView.loadRewardProgress()
    }

    override fun getPageName(): String = "home_task"

    override fun onResume() {
        super.onResume()
        // onResume and a visible hint both call refreshTask, but only once the page is both resumed
        // and visible, so each display reports once and takes the pending enter path.
        if (userVisibleHint) {
            refreshTask()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both leave whole-screen mode off.
        wholeScreen = arguments?.getBoolean("hasOtherTask", false) ?: false
        binding.romanticView.setWholeScreen(wholeScreen)
        // postValue hands the value to the main thread, so onHasComplete may be invoked from any
        // thread.
        binding.romanticView.onHasComplete = { hasComplete ->
            AppUtils.getAppViewModel().taskCompleteLiveData.postValue(hasComplete)
        }
    }

    /**
     * 页面变为可见时同样刷新。
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            refreshTask()
        }
    }

    object ExposureReporter {

        /**
         * 上报任务列表的曝光事件。
         *
         * @param enterPath 进入此页面的入口路径。
         */
        fun reportListExposure(enterPath: String) {
            EventReporter.reportEventWithParams(
                "all_cp_romantic_list_exposure",
                mapOf(
                    "page_type" to "main_page",
                    "target_tag_id" to AccountUtil.getUserKey(),
                    "enter_path" to enterPath
                )
            )
        }
    }
}
