/*
 * Shows a two-tab task screen, with daily tasks and point tasks, above the user's role, sharing
 * ratio and point totals. onViewCreated reads the arguments, builds both lists, picks the starting
 * tab and starts observing the view model. Each reload, whether from resume, becoming visible or
 * one of the app-wide RoomViewModel signals, shows loading and calls fetchNewTaskInfo. A
 * successful result reaches bindInfo, which fills the texts, swaps the adapter lists and hides
 * loading. newInstance stores the task_type and tab_index arguments that onViewCreated, setupViews
 * and bindInfo read back.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentNewGroupLeaderTaskViewBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.NewTaskInfo
import com.lannevel.porostwo.bean.VideoTaskInfo
import com.lannevel.porostwo.business.live.tencent.task.view.VoiceNewTaskDailyProgressItemView
import com.lannevel.porostwo.business.live.tencent.task.view.VoiceNewTaskIntegralProgressItemView
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.VoiceSignTaskViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

class NewVoiceSignTaskTabFragment : BaseFragment<FragmentNewGroupLeaderTaskViewBinding>() {

    /**
     * Read from the task_type argument in onViewCreated; 0 when the argument is absent.
     */
    private var taskType: Int = 0

    private var dailyAdapter: DailyTaskAdapter? = null
    private var pointsAdapter: PointsTaskAdapter? = null
    /**
     * Set by bindInfo and null until the first result arrives, so clicking the rule view before
     * then does nothing.
     */
    private var pointRuleUrl: String? = null

    override fun getPageName(): String {
        return "p_active_new_task"
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        // Refetches on every resume, so returning to this screen always shows fresh data.
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskType = arguments?.getInt("task_type", 0) ?: 0
        setupViews()
        initListener()
        observeData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fetches again when a pager marks this fragment visible, on top of the fetch from
        // onResume.
        if (isVisibleToUser) {
            reload()
        }
    }

    private fun initListener() {
        setClickListener(binding.pointsRuleView) {
            // An empty or missing rule link makes the click a no-op instead of routing to an empty
            // address.
            if (pointRuleUrl.isNullOrEmpty()) return@setClickListener
            AppRouter.navigate(pointRuleUrl!!)
        }
        AppUtils.setGroupClickListener(binding.groupPoints) {
            AppRouter.routeToPointAccount()
        }
        AppUtils.setGroupClickListener(binding.groupAllPoints) {
            AppRouter.routeToCpPointDetail()
        }
        binding.ivBack.setDebouncedClick {
            AppUtils.finishActivity(context)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again with the next view.
        viewModel.getNewTaskLiveData().observe(viewLifecycleOwner) {
            bindInfo(it)
        }
        viewModel.getNewTaskFailLiveData().observe(viewLifecycleOwner) {
            // On failure only the loading indicator is hidden; the lists and texts from the
            // previous bind stay on screen.
            hideLoading()
        }
        // Any emission from these shared app-wide signals triggers a refetch; the emitted value
        // itself is ignored.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).refreshTaskLiveData()
            .observe(viewLifecycleOwner) {
                reload()
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).taskStateLiveData()
            .observe(viewLifecycleOwner) {
                reload()
            }
    }

    private fun setupViews() {
        binding.dailyTasks.setDebouncedClick {
            // The empty view is hidden first and shown again only if the chosen tab's list is null
            // or empty, so it always matches the tab just selected.
            binding.emptyView.root.setGone()
            showDailyTab()
            if (dailyAdapter?.tasks.isNullOrEmpty()) {
                binding.emptyView.root.setVisible()
            }
        }
        binding.pointsTask.setDebouncedClick {
            binding.emptyView.root.setGone()
            showPointsTab()
            if (pointsAdapter?.pointTasks.isNullOrEmpty()) {
                binding.emptyView.root.setVisible()
            }
        }
        binding.dailyTasksList.layoutManager = LinearLayoutManager(context)
        binding.pointsTaskList.layoutManager = LinearLayoutManager(context)

        dailyAdapter = DailyTaskAdapter()
        pointsAdapter = PointsTaskAdapter()

        binding.dailyTasksList.adapter = dailyAdapter
        binding.pointsTaskList.adapter = pointsAdapter

        // performClick runs the same handler as a user tap. A tab_index of 1 opens the points tab,
        // and any other value opens the daily tab.
        if ((arguments?.getInt("tab_index", 0) ?: 0) == 1) {
            binding.pointsTask.performClick()
        } else {
            binding.dailyTasks.performClick()
        }
        // Both adapters were just created with null lists, so the click above always showed the
        // empty view; hiding it keeps the empty state off screen until data arrives.
        binding.emptyView.root.setGone()
    }

    private fun showPointsTab() {
        // The selected label is colored #F02C63 and the other is white. Only the selected list
        // stays visible.
        binding.pointsTask.setTextColor(Color.parseColor("#F02C63"))
        binding.dailyTasks.setTextColor(Color.parseColor("#ffffff"))
        binding.bgBottomLayout.setBackgroundResource(R.drawable.bg_new_task_points_tab)
        binding.pointsTaskList.setVisible()
        binding.dailyTasksList.setGone()
    }

    private fun showDailyTab() {
        binding.dailyTasks.setTextColor(Color.parseColor("#F02C63"))
        binding.pointsTask.setTextColor(Color.parseColor("#ffffff"))
        binding.bgBottomLayout.setBackgroundResource(R.drawable.bg_new_task_daily_tab)
        binding.dailyTasksList.setVisible()
        binding.pointsTaskList.setGone()
    }

    private fun reload() {
        // Shows loading before the fetch; the result comes back through the observers set up in
        // observeData.
        showLoading(false)
        viewModel.fetchNewTaskInfo()
    }

    /**
     * A null list from the server leaves that adapter's rows unchanged, while an empty list clears
     * them. Each list is copied with toMutableList before it is handed over.
     */
    private fun bindInfo(data: NewTaskInfo) {
        pointRuleUrl = data.pointRuleUrl
        binding.tvRoleName.text = data.roleName
        binding.tvSharingRatio.text = data.sharingRatio
        binding.remainingPoints.text = data.allPoint.toString()
        binding.myPoints.text = data.myPoint.toString()
        data.dailyTaskList?.let {
            dailyAdapter?.updateTasks(it.toMutableList())
            dailyAdapter?.notifyDataSetChanged()
        }
        data.pointsTaskList?.let {
            pointsAdapter?.updateTasks(it.toMutableList())
            pointsAdapter?.notifyDataSetChanged()
        }

        // Switch to the points tab when only point tasks are available
        if ((arguments?.getInt("tab_index", 0) ?: 0) != 1) {
            if (data.dailyTaskList.isNullOrEmpty()) {
                if (!data.pointsTaskList.isNullOrEmpty()) {
                    binding.pointsTask.performClick()
                }
            }
        }
        hideLoading()
    }

    /**
     * Created on first use, which is the first reload or observeData call.
     */
    private val viewModel by lazy {
        getFragmentViewModel(VoiceSignTaskViewModel::class.java)
    }

    companion object {
        /**
         * Both values go into the arguments Bundle so that they survive the fragment being
         * recreated.
         */
        fun newInstance(taskType: Int, tabIndex: Int): NewVoiceSignTaskTabFragment {
            val fragment = NewVoiceSignTaskTabFragment()
            val args = Bundle()
            args.putInt("task_type", taskType)
            args.putInt("tab_index", tabIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each row is one DailyTasksBean; its nested tasks list is copied and passed to the row's
     * progress view.
     */
    class DailyTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var tasks: MutableList<VideoTaskInfo.DataBean.DailyTasksBean>? = null
            private set

        // Clears the previous list before replacing it
        fun updateTasks(tasks: MutableList<VideoTaskInfo.DataBean.DailyTasksBean>) {
            this.tasks?.clear()
            this.tasks = tasks
        }

        /**
         * No list set yet means zero rows.
         */
        override fun getItemCount(): Int = tasks?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = VoiceNewTaskDailyProgressItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return DailyTaskViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // VoiceNewTaskDailyProgressItemView rows.
            val view = holder.itemView as VoiceNewTaskDailyProgressItemView
            tasks?.get(position)?.let {
                view.setData(it.tasks?.toMutableList())
            }
        }

        class DailyTaskViewHolder(view: VoiceNewTaskDailyProgressItemView) : RecyclerView.ViewHolder(view)
    }

    /**
     * Each row is one PointTaskInfo, passed whole to a VoiceNewTaskIntegralProgressItemView.
     */
    class PointsTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var pointTasks: MutableList<NewTaskInfo.PointTaskInfo>? = null
            private set

        // Clears the previous list before replacing it
        fun updateTasks(list: MutableList<NewTaskInfo.PointTaskInfo>?) {
            pointTasks?.clear()
            pointTasks = list
        }

        override fun getItemCount(): Int = pointTasks?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = VoiceNewTaskIntegralProgressItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return PointsTaskViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // VoiceNewTaskIntegralProgressItemView rows.
            val view = holder.itemView as VoiceNewTaskIntegralProgressItemView
            pointTasks?.get(position)?.let {
                view.setData(it)
            }
        }

        class PointsTaskViewHolder(view: VoiceNewTaskIntegralProgressItemView) : RecyclerView.ViewHolder(view)
    }
}
