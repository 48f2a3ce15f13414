/*
 * Renders a task page from a VideoTaskInfo.DataBean that callers push in through bindTaskData.
 * Each section (add-friend, only-CP, withdraw/newer, daily, weekly, monthly, advanced monthly,
 * circle points, role info) hides itself when its bean is null and is otherwise filled. taskType
 * is read from the arguments in onViewCreated and selects several variants: the star display, the
 * withdraw buttons, the page name and the pre-withdraw flag on the first monthly item. Cash-price
 * task data arrives separately through LiveData on VoiceSignTaskViewModel, and a settled cash task
 * triggers a refetch plus a success dialog. Clicks go through onClick behind a fast-click guard,
 * and TaskTracker reports the analytics events.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceSignNormalTaskFragmentBinding
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.AppVersionUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CashTaskBean
import com.lannevel.porostwo.bean.GLeaderTopicTaskRemindBean
import com.lannevel.porostwo.bean.SettleCashTaskBean
import com.lannevel.porostwo.bean.VideoTaskInfo
import com.lannevel.porostwo.bean.WithdrawInfo
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.live.tencent.task.dialog.CashTaskDrawSuccessDialog
import com.lannevel.porostwo.business.live.tencent.task.dialog.OnlyCpTaskCompleteDialog
import com.lannevel.porostwo.business.live.tencent.task.dialog.VoiceTaskIntroDialog
import com.lannevel.porostwo.business.live.tencent.task.view.VoiceTaskProgressItemView
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.VoiceSignTaskViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.SpanTextBuilder as ColorSpanBuilder
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.utils.applyTopMargin
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.loadRounded as loadUrl
import com.lannevel.porostwo.utils.loadWithBorder as loadBorderAvatar
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.listeners.AnimationListenerAdapter
import adapter.TopicTaskNotifyAdapter
import analytics.EventReporter
import com.lannevel.base.ext.lazyNone
import kotlin.math.roundToInt as toProgressInt
import java.util.ArrayList
import java.util.HashMap

class VoiceSignNormalTaskFragment : BaseFragment<VoiceSignNormalTaskFragmentBinding>(),
    View.OnClickListener {

    /**
     * Set from the "task_type" argument in onViewCreated and 0 until then. getPageName,
     * bindMonthlyTasks, bindMonthPlusTasks and MonthlyTaskAdapter compare it against 4, 5, 6, 8,
     * 10 and 11.
     */
    private var taskType: Int = 0

    /**
     * Created in initRecyclerViews. Bind calls made before that skip setTasks through the safe
     * call and show no rows.
     */
    private var dailyTaskAdapter: DailyTaskAdapter? = null
    /**
     * Cached by bindMonthlyTasks so the monthly rule icon in onClick can open a dialog with the
     * latest tips. onClick casts the list to ArrayList.
     */
    private var monthlyTips: List<String>? = null
    private var monthlyTipsTitle: String? = null

    /**
     * Counterparts of monthlyTips and monthlyTipsTitle, filled by bindMonthPlusTasks for the
     * advanced-month rule icon.
     */
    private var monthPlusTipsTitle: String? = null
    private var monthPlusTips: List<String>? = null

    private var monthlyTaskAdapter: MonthlyTaskAdapter? = null
    private var weeklyTaskAdapter: DailyTaskAdapter? = null
    private var monthPlusTaskAdapter: MonthlyTaskAdapter? = null
    private var romanticTaskAdapter: TopicTaskNotifyAdapter? = null
    private var taskContentAdapter: TopicTaskNotifyAdapter? = null
    private var taskData: VideoTaskInfo.DataBean? = null
    /**
     * Set by bindCirclePoints. onClick reads it for the points animation and for the rules
     * entries.
     */
    private var circleDescUrl: String? = null
    /**
     * Read by the topic-task button's click handler, which does nothing while this is null.
     */
    private var topicTaskRemind: GLeaderTopicTaskRemindBean? = null
    /**
     * Stored by bindOnlyCpTest and written into the toast each time toggleAccelerateToast shows
     * it.
     */
    private var accelerationToast: String? = null


    private var showStarRewardTips: Boolean = false
    /**
     * Tracks the lifecycle: true between onResume and onPause.
     */
    private var isPageResumed: Boolean = false
    /**
     * Read once from persistent storage when the fragment is constructed, defaulting to false when
     * the key is absent.
     */
    private var hasShownGameAccompanyGuide: Boolean = KeyValueStore.decodeBool(
        "has_show_game_accompany_task_guide",
        false
    )

    /**
     * Handed to the progress view only in the only-CP test variant (setStyleVersion3), so the
     * accelerate toast exists only there.
     */
    private val accelerateClickListener = View.OnClickListener {
        toggleAccelerateToast()
    }

    /**
     * Resolved on first access, which is observeViewModel in onViewCreated, not at construction.
     */
    private val viewModel: VoiceSignTaskViewModel by lazyNone {
        getViewModel(VoiceSignTaskViewModel::class.java)
    }

    /**
     * Wires every click source. The points-detail text forwards to onClick so it shares the
     * fast-click guard and id dispatch. The topic-task button hides its container, opens the
     * assistant chat only for type "assistant_remind", and reports one click event per status
     * entry.
     */
    private fun initListener() {
        binding.tvPointsDetail.setOnClickListener {
            onClick(it)
        }
        binding.everymouthDescImageUrl.setOnClickListener(this)
        binding.mouthPlusDescImageUrl.setOnClickListener(this)
        binding.everymouthBtnWithdraw.setOnClickListener(this)
        binding.mouthPlusBtnWithdraw.setOnClickListener(this)
        binding.svgaAnimPoint.setOnClickListener(this)
        binding.tvCircleDesc.setOnClickListener(this)
        binding.tvCircleTips.setOnClickListener(this)
        binding.btnTopicTaskNext.setClickListener {
            val remind = topicTaskRemind ?: return@setClickListener
            binding.topicTaskContainer.setGone()
            if (remind.type == "assistant_remind") {//跳转私信
                val info = FriendMessageInfo().apply {
                    user_id = remind.smallHelperId
                    nick_name = remind.smallHelperName
                }
                // A null helper id is passed as an empty string, so the route call always gets a
                // non-null id.
                AppRouter.routeToAssistantChat(remind.smallHelperId ?: "", info)
            }
            remind.statusInfoList?.takeIf { it.isNotEmpty() }?.forEach {
                TaskTracker.trackTaskNotationClick(
                    it.taskId ?: "",
                    it.taskType ?: "",
                    it.statusType ?: ""
                )
            }
        }
        // Only hides the romantic-task container; nothing is tracked for this button.
        binding.btnRomanticTaskNext.setClickListener {
            binding.romanticTaskContainer.setGone()
        }
    }

    /**
     * A null bean hides the whole daily section. Otherwise the title and star count are written;
     * the star count uses pattern "#.#" and is prefixed with "x ".
     */
    private fun bindDailyTasks(dailyTasks: VideoTaskInfo.DataBean.DailyTasksBean?) {
        if (dailyTasks == null) {
            binding.everydayTaskContainer.visibility = View.GONE
            return
        }
        binding.everydayTaskContainer.visibility = View.VISIBLE
        binding.dayTaskTitleView.taskTitleView.text = dailyTasks.title
        binding.dayRewardStarView.text = "x ${
            NumberFormatUtil.formatNumber(dailyTasks.star, "#.#")
        }"
        // When tasks is null the adapter keeps its previous list, and the notify call below
        // redraws those old rows.
        dailyTasks.tasks?.let {
            dailyTaskAdapter?.setTasks(it)
        }

        // Needed because setTasks only swaps the list reference and does not notify RecyclerView
        // itself.
        binding.everydayRvView.adapter?.notifyDataSetChanged()
    }

    /**
     * The identity view appears only when both role name and level are non-empty; either one
     * missing hides it.
     */
    private fun bindRoleInfo(roleName: String?, roleLevel: String?) {
        if (!roleName.isNullOrEmpty() && !roleLevel.isNullOrEmpty()) {
            binding.myIdentityInfoView.setVisible()
            binding.myIdentityInfoView.setIdentityAndLevel(roleName, roleLevel)
        } else {
            binding.myIdentityInfoView.setGone()
        }
    }

    private fun bindAddFriendTask(task: VideoTaskInfo.DataBean.NewLeaderAddFriend?) {
        if (task == null) {
            binding.viewAddFriendTask.isVisible = false
            return
        }
        binding.viewAddFriendTask.isVisible = true
        binding.viewAddFriendTask.setData(task)
    }

    /**
     * Caches the tips for the rule dialog and shows the status description as HTML when present.
     * The star count appears only for taskType 10; every other type shows the tip view instead.
     * The withdraw button needs taskType other than 6 and an AB config whose isKpiPageShowEntry is
     * true.
     */
    private fun bindMonthlyTasks(monthlyTasks: VideoTaskInfo.DataBean.MonthlyTasksBean?) {
        if (monthlyTasks == null) {
            binding.everymouthTaskContainer.visibility = View.GONE
            return
        }
        monthlyTips = monthlyTasks.tips
        monthlyTipsTitle = monthlyTasks.tips_title
        binding.everymouthNotActiveView.isVisible =
            !monthlyTasks.task_status_desc.isNullOrEmpty()
        // An empty string is set instead of parsing when there is no description, so the hidden
        // view carries no stale text.
        binding.everymouthNotActiveView.text =
            if (monthlyTasks.task_status_desc.isNullOrEmpty()) ""
            else Html.fromHtml(monthlyTasks.task_status_desc)
        binding.everymouthTaskContainer.visibility = View.VISIBLE
        binding.everymouthTaskTitleView.taskTitleView.text = monthlyTasks.title
        if (taskType == 10) {
            binding.everymouthRewardStarView.text = "x ${
                NumberFormatUtil.formatNumber(monthlyTasks.star, "#.#")
            }"
            binding.everymouthRewardStarView.visibility = View.VISIBLE
            binding.everymouthTaskTipView.visibility = View.GONE
        } else {
            binding.everymouthRewardStarView.visibility = View.GONE
            binding.everymouthTaskTipView.visibility = View.VISIBLE
        }
        //奖励规则跳转入口
        binding.everymouthDescImageUrl.loadWithPlaceholder(
            monthlyTasks.description_url,
            R.mipmap.task_month_ic_rule_1
        )
        monthlyTasks.tasks?.let {
            monthlyTaskAdapter?.setTasks(it)
        }
        binding.rvMouthView.adapter?.notifyDataSetChanged()
        //提现按钮
        binding.everymouthBtnWithdraw.isVisible = taskType != 6
        // Runs after the taskType check and can only hide the button. A null config also hides it.
        val config = AppConfigManager.getAbConfig()
        if (config?.isKpiPageShowEntry != true) {
            binding.everymouthBtnWithdraw.isVisible = false
        }
    }

    /**
     * Mirrors bindMonthlyTasks with these differences: the rule image is hidden when its URL is
     * empty, there is no star variant, and the status description is set as plain text inside
     * notActiveLayout.
     */
    private fun bindMonthPlusTasks(monthlyTasks: VideoTaskInfo.DataBean.MonthlyTasksBean?) {
        if (monthlyTasks == null) {
            binding.mouthPlusTaskContainer.visibility = View.GONE
            return
        }
        monthPlusTips = monthlyTasks.tips
        monthPlusTipsTitle = monthlyTasks.tips_title
        binding.mouthPlusTaskContainer.visibility = View.VISIBLE
        binding.mouthPlusTaskTitleView.taskTitleView.text = monthlyTasks.title
        //奖励规则跳转入口
        binding.mouthPlusDescImageUrl.visibility = if (monthlyTasks.description_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.mouthPlusDescImageUrl.loadUrl(
            monthlyTasks.description_url
        )

        // The text is assigned even when the layout is hidden, so a null description clears any
        // earlier text.
        binding.notActiveLayout.isVisible = !monthlyTasks.task_status_desc.isNullOrEmpty()
        binding.notActiveTextView.text = monthlyTasks.task_status_desc

        monthlyTasks.tasks?.let {
            monthPlusTaskAdapter?.setTasks(it)
        }
        binding.mouthPlusRvView.adapter?.notifyDataSetChanged()
        //提现按钮
        binding.mouthPlusBtnWithdraw.isVisible = taskType != 6
        val config = AppConfigManager.getAbConfig()
        if (config?.isKpiPageShowEntry != true) {
            binding.mouthPlusBtnWithdraw.isVisible = false
        }
    }

    /**
     * Same flow as bindDailyTasks, using the weekly container, title, star view and adapter.
     */
    private fun bindWeeklyTasks(weeklyTasks: VideoTaskInfo.DataBean.DailyTasksBean?) {
        if (weeklyTasks == null) {
            binding.everyweekTaskContainer.visibility = View.GONE
            return
        }
        binding.everyweekTaskContainer.visibility = View.VISIBLE
        binding.weekTaskTitleView.taskTitleView.text = weeklyTasks.title
        binding.weekRewardStarView.text = "x ${NumberFormatUtil.formatNumber(weeklyTasks.star, "#.#")}"
        weeklyTasks.tasks?.let {
            weeklyTaskAdapter?.setTasks(it)
        }
        binding.everyweekRvView.adapter?.notifyDataSetChanged()
    }

    /**
     * The view is shown when either bean is present. showTaskInfo then receives both, so it can
     * get one null argument.
     */
    private fun bindWithdrawNewer(info: WithdrawInfo?, newer: VideoTaskInfo.DataBean.DailyTasksBean?) {
        if (info == null && newer == null) {
            binding.withdrawNewerTaskView.setGone()
            return
        }
        binding.withdrawNewerTaskView.setVisible()
        binding.withdrawNewerTaskView.showTaskInfo(info, newer)
    }

    /**
     * Sets the progress maximum from total_progress rounded to Int, then picks one variant in
     * priority order: CP score test, then only-CP test, then default. The variants differ in which
     * description view they fill, the progress style and the progress source. The subtitle is
     * parsed as HTML; tapping it opens an intro dialog only when tips are non-empty.
     */
    private fun bindOnlyCpTask(onlyCpTask: VideoTaskInfo.DataBean.OnlyCPTasksBean?) {
        // Captures the binding once in a local so every call below uses the same instance.
        val binding = binding
        if (onlyCpTask == null) {
            binding.onlyCpTaskContainer.visibility = View.GONE
            return
        }

        binding.onlyCpTaskContainer.visibility = View.VISIBLE
        binding.onlyCpTaskTitleView.taskTitleView.text = onlyCpTask.title
        binding.tvOnlyCpRewardPoint.text = onlyCpTask.points.toString()
        binding.ivCpLeft.loadBorderAvatar(
            onlyCpTask.left_avatar_url,
            1F,
            Color.parseColor("#FFEE9A")
        )
        binding.ivCpRight.loadBorderAvatar(
            onlyCpTask.right_avatar_url,
            1F,
            Color.parseColor("#FFEE9A")
        )
        //进度条
        binding.timeProgressView.setMax(onlyCpTask.total_progress.toProgressInt())
        if (onlyCpTask.isCPScoreTest()) {
            bindCpScoreTest(onlyCpTask)
        } else if (onlyCpTask.isOnlyCpTest()) {
            bindOnlyCpTest(onlyCpTask)
        } else {
            bindOnlyCpDefault(onlyCpTask)
        }

        binding.progressTitleView.text =
            Html.fromHtml(onlyCpTask.sub_title ?: "")
        // The listener is replaced on each bind, so the lambda always captures the latest
        // onlyCpTask.
        binding.progressTitleView.setClickListener {
            if (!onlyCpTask.tips.isNullOrEmpty()) {
                val context = context ?: return@setClickListener
                val dialog = VoiceTaskIntroDialog(context, false)
                dialog.bindContent(
                    title = "",
                    data = onlyCpTask.tips as ArrayList<String>,
                    canShowStar = false,
                    bottomWarn = onlyCpTask.tipsBottomTitle
                )
                dialog.setupTitle()
                dialog.showPopupWindow()
            }
        }

    }

    /**
     * Posted on the root view with a 3000 ms delay by toggleAccelerateToast and removed there
     * before reposting.
     */
    private val hideToastRunnable = Runnable {
        hideAccelerateToast()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view rather than the
     * fragment.
     */
    private fun observeViewModel() {
        viewModel.getCashTaskLiveData().observe(viewLifecycleOwner) { bean ->
            bindCashPriceTask(bean)
        }
        // A settle result is ignored once the binding is released or the fragment is detached.
        // Otherwise the cash task is refetched first and the success dialog is shown after.
        viewModel.getSettleCashLiveData().observe(viewLifecycleOwner) { bean ->
            if (isBindingReleased() || isDetached) {
                return@observe
            }
            requestCashTask()
            showCashTaskDrawSuccess(bean)
        }
    }


    /**
     * The task view's callback value is converted to Int and passed to loadCpPointInfo. Visibility
     * follows the bean's isShow flag and is applied after binding.
     */
    private fun bindCashPriceTask(cashTaskBean: CashTaskBean) {
        binding.layoutCashPriceTask.bindTask(cashTaskBean) {
            viewModel.loadCpPointInfo(it.toInt())
        }

        binding.layoutCashPriceTask.isVisible = cashTaskBean.isShow
    }

    /**
     * Null hides the circle section. If the account lacks circle red-packet permission, a
     * user-info refresh is requested on each bind. The warning animation is shown and played only
     * when is_alert is true, while the points animation always plays.
     */
    private fun bindCirclePoints(circlePonitsBean: VideoTaskInfo.DataBean.CirclePonitsBean?) {
        if (circlePonitsBean == null) {
            binding.circleTaskContainer.isVisible = false
            return
        }
        if (!AccountUtil.hasCircleRedPacketPermission()) {
            AccountUtil.refreshUserInfo(UserInfoSource.IsOpenCircleRedPacketPermissions)
        }
        binding.circleTaskContainer.isVisible = true
        binding.circleTaskTitleView.taskTitleView.text = circlePonitsBean.title
        binding.tvCircleTips.text = circlePonitsBean.desc
        binding.tvCirclePoint.text = circlePonitsBean.total_score
        binding.tvCircleMoney.text = circlePonitsBean.total_money
        circleDescUrl = circlePonitsBean.description_url
        binding.svgaPointWarn.isVisible = circlePonitsBean.is_alert
        if (circlePonitsBean.is_alert){
            BsSvgaAninDialog.playSvga(binding.svgaPointWarn, "circle_points_warn")
        }
        BsSvgaAninDialog.playSvga(binding.svgaAnimPoint, "circle_points")
    }

    /**
     * Each list gets its own LinearLayoutManager and adapter instance. Daily and weekly share the
     * nested DailyTaskAdapter class; the two monthly lists use the inner MonthlyTaskAdapter
     * because it reads taskType.
     */
    private fun initRecyclerViews() {
        // Daily tasks
        binding.everydayRvView.layoutManager = LinearLayoutManager(context)
        dailyTaskAdapter = DailyTaskAdapter()
        binding.everydayRvView.adapter = dailyTaskAdapter

        // Weekly tasks
        binding.everyweekRvView.layoutManager = LinearLayoutManager(context)
        weeklyTaskAdapter = DailyTaskAdapter()
        binding.everyweekRvView.adapter = weeklyTaskAdapter

        // Monthly tasks
        binding.rvMouthView.layoutManager = LinearLayoutManager(context)
        monthlyTaskAdapter = MonthlyTaskAdapter()
        binding.rvMouthView.adapter = monthlyTaskAdapter

        // Monthly advanced tasks
        binding.mouthPlusRvView.layoutManager = LinearLayoutManager(context)
        monthPlusTaskAdapter = MonthlyTaskAdapter()
        binding.mouthPlusRvView.adapter = monthPlusTaskAdapter

        binding.rvTaskContent.layoutManager = LinearLayoutManager(context)
        taskContentAdapter = TopicTaskNotifyAdapter()
        binding.rvTaskContent.adapter = taskContentAdapter

        binding.rvRomanticTaskContent.layoutManager = LinearLayoutManager(context)
        romanticTaskAdapter = TopicTaskNotifyAdapter()
        binding.rvRomanticTaskContent.adapter = romanticTaskAdapter


    }

    /**
     * Public entry for refetching the cash-price task. It does nothing after the binding is
     * released or the fragment is detached; the result returns through getCashTaskLiveData.
     */
    fun requestCashTask() {
        if (isBindingReleased() || isDetached) return
        viewModel.fetchCashTaskInfo()
    }

    /**
     * The score-test variant clears tvDec and writes the description into tvDecV2. Progress comes
     * from interact_minutes parsed as an Int, with null treated as "0". The value text, box
     * animation and static box are all hidden, the last as INVISIBLE so it keeps its layout space.
     */
    private fun bindCpScoreTest(onlyCpTask: VideoTaskInfo.DataBean.OnlyCPTasksBean) {
        val binding = binding
        binding.tvDec.text = ""
        binding.tvDecV2.text = onlyCpTask.describe
        binding.timeProgressView.setStyleVersion2()
        binding.timeProgressView.setProgress(
            Integer.parseInt(onlyCpTask.interact_minutes ?: "0")
        )
        binding.progressValueView.visibility = View.GONE
        binding.svgaAnimBox.visibility = View.GONE
        binding.ivOnlyCpBox.visibility = View.INVISIBLE
    }

    /**
     * The test variant saves the toast text and uses style 3 with the accelerate listener. The
     * value text reads "current/total" with only the current part colored. For example, if current
     * formats to "3.5" and total to "10", the text is "3.5/10" and characters 0 to 3 are colored.
     */
    private fun bindOnlyCpTest(onlyCpTask: VideoTaskInfo.DataBean.OnlyCPTasksBean) {
        accelerationToast = onlyCpTask.accelerationToast
        val binding = binding
        binding.tvDec.text = HtmlUtils.toSpanned(onlyCpTask.describe)
        binding.tvDec.applyTopMargin(0)
        binding.tvDecV2.text = ""
        binding.timeProgressView.setStyleVersion3(accelerateClickListener, onlyCpTask.accelerationText)
        binding.timeProgressView.setProgress(
            onlyCpTask.current_progress.toProgressInt()
        )
        binding.progressValueView.visibility = View.VISIBLE
        val currentStr = NumberFormatUtil.formatNumber(onlyCpTask.current_progress, "#.#")
        val totalStr = NumberFormatUtil.formatNumber(onlyCpTask.total_progress, "#.#")
        binding.progressValueView.text =
            ColorSpanBuilder(
                "$currentStr/$totalStr",
                0,
                currentStr.toString().length
            )
                .setColor(0xFFFB5555.toInt())
                .build()

        // Status 0 stops and hides the box animation and shows the static box image below. Any
        // other status shows and loads the animation instead.
        when (onlyCpTask.status) {
            0 -> {
                if (binding.svgaAnimBox.isAnimating) {
                    binding.svgaAnimBox.stopAnimation()
                }
                binding.svgaAnimBox.visibility = View.GONE
            }

            else -> {
                binding.svgaAnimBox.applyTopMargin(0)
                binding.svgaAnimBox.visibility = View.VISIBLE
                // With no context this returns from the whole method, so the click listener and
                // static box settings below are not applied on that call.
                val context = context ?: return
                SvgaLoader.loadSvga(
                    context,
                    binding.svgaAnimBox,
                    "svga/only_cp_box.svga"
                )
            }
        }
        // Tapping the animated box opens the completion dialog with fulfil_complete_point.
        binding.svgaAnimBox.setClickListener {
            val dialog = OnlyCpTaskCompleteDialog(context ?: return@setClickListener)
            dialog.setContent(onlyCpTask.fulfil_complete_point)
            dialog.showPopupWindow()
        }
        // The static box is visible exactly when status is 0, the opposite of the animation's
        // visibility.
        binding.ivOnlyCpBox.visibility =
            if (onlyCpTask.status == 0) View.VISIBLE else View.INVISIBLE
        binding.ivOnlyCpBox.applyTopMargin(0)
    }

    /**
     * Same flow as bindOnlyCpTest, with these differences: a plain-text description with a 3 dp
     * top margin, the default progress style, and 6 dp top margins on the box views. It stores no
     * toast text.
     */
    private fun bindOnlyCpDefault(onlyCpTask: VideoTaskInfo.DataBean.OnlyCPTasksBean) {
        val binding = binding
        binding.tvDec.text = onlyCpTask.describe
        binding.tvDec.applyTopMargin(3.dpToPxInt())
        binding.tvDecV2.text = ""
        binding.timeProgressView.resetToDefaultStyle()
        binding.timeProgressView.setProgress(
            onlyCpTask.current_progress.toProgressInt()
        )

        binding.progressValueView.visibility = View.VISIBLE
        val currentStr = NumberFormatUtil.formatNumber(onlyCpTask.current_progress, "#.#")
        val totalStr = NumberFormatUtil.formatNumber(onlyCpTask.total_progress, "#.#")
        binding.progressValueView.text =
            ColorSpanBuilder(
                "$currentStr/$totalStr",
                0,
                currentStr.toString().length
            )
                .setColor(0xFFFB5555.toInt())
                .build()

        when (onlyCpTask.status) {
            0 -> {
                if (binding.svgaAnimBox.isAnimating) {
                    binding.svgaAnimBox.stopAnimation()
                }
                binding.svgaAnimBox.visibility = View.GONE
            }

            else -> {
                binding.svgaAnimBox.applyTopMargin(6.dpToPxInt())
                binding.svgaAnimBox.visibility = View.VISIBLE
                val context = context ?: return
                SvgaLoader.loadSvga(
                    context,
                    binding.svgaAnimBox,
                    "svga/only_cp_box.svga"
                )
            }
        }

        binding.svgaAnimBox.setClickListener {
            val dialog = OnlyCpTaskCompleteDialog(context ?: return@setClickListener)
            dialog.setContent(onlyCpTask.fulfil_complete_point)
            dialog.showPopupWindow()
        }
        binding.ivOnlyCpBox.visibility =
            if (onlyCpTask.status == 0) View.VISIBLE else View.INVISIBLE
        binding.ivOnlyCpBox.applyTopMargin(6.dpToPxInt())
    }

    /**
     * Sets the toast to GONE only after the fade-out finishes, so the view stays visible while the
     * animation runs.
     */
    private class ToastHideListener(
        private val fragment: VoiceSignNormalTaskFragment
    ) : AnimationListenerAdapter() {

        override fun onAnimationEnd(animation: Animation) {
            fragment.binding.acceleratingToast.visibility = View.GONE
        }
    }

    /**
     * If the toast is already visible, a tap only restarts the 3000 ms hide timer. Otherwise the
     * toast gets its text, fades in over 200 ms and schedules the hide. Example: tap at 0 ms shows
     * it and the fade-out starts at 3000 ms; a second tap at 1000 ms moves the fade-out to 4000
     * ms.
     */
    private fun toggleAccelerateToast() {
        val binding = binding
        if (binding.acceleratingToast.visibility == View.VISIBLE) {
            // The pending hide is removed before reposting, so only one hide is ever queued from
            // this branch.
            binding.root.removeCallbacks(hideToastRunnable)
            binding.root.postDelayed(hideToastRunnable, 3000L)
            return
        }

        binding.acceleratingToast.visibility = View.VISIBLE
        binding.acceleratingToast.text = accelerationToast
        val anim = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 200L
            setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    this@VoiceSignNormalTaskFragment.binding.acceleratingToast.visibility = View.VISIBLE
                }
            })
        }
        binding.acceleratingToast.startAnimation(anim)
        binding.root.postDelayed(hideToastRunnable, 3000L)
    }

    /**
     * Returns at once if the toast is not visible, so repeated hides do nothing. Visibility stays
     * VISIBLE during the 200 ms fade-out and ToastHideListener sets GONE when it ends.
     */
    private fun hideAccelerateToast() {
        val binding = binding
        if (binding.acceleratingToast.visibility != View.VISIBLE) return
        val anim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 200L
            setAnimationListener(ToastHideListener(this@VoiceSignNormalTaskFragment))
        }
        binding.acceleratingToast.startAnimation(anim)
    }

    /**
     * A static nested adapter that holds only a list reference; callers must notify it after
     * setTasks. It builds each row in code as a full-width VoiceTaskProgressItemView with
     * wrap-content height.
     */
    class DailyTaskAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var tasks: List<VideoTaskInfo.DataBean.TaskItemInfoBean>? = null

        fun setTasks(tasks: List<VideoTaskInfo.DataBean.TaskItemInfoBean>) {
            this.tasks = tasks
        }

        override fun getItemCount(): Int {
            // A null or empty list both give 0 rows.
            return if (tasks.isNullOrEmpty()) 0 else tasks!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // VoiceTaskProgressItemView.
            val itemView = holder.itemView as VoiceTaskProgressItemView
            tasks?.get(position)?.let { itemView.setData(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = VoiceTaskProgressItemView(parent.context)
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(itemView) {}
        }
    }

    /**
     * An inner class so it can read the fragment's taskType. When taskType is 5 or 6, it sets
     * showPreWithdraw on the first item and clears it on every other item. The flag is written
     * onto the task bean itself before setData.
     */
    inner class MonthlyTaskAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var tasks: List<VideoTaskInfo.DataBean.TaskItemInfoBean>? = null

        fun setTasks(tasks: List<VideoTaskInfo.DataBean.TaskItemInfoBean>) {
            this.tasks = tasks
        }

        override fun getItemCount(): Int {
            return if (tasks.isNullOrEmpty()) 0 else tasks!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as VoiceTaskProgressItemView
            tasks?.get(position)?.let { taskItem ->
                taskItem.showPreWithdraw = (position == 0
                        && (taskType == 6 || taskType == 5))
                itemView.setData(taskItem)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = VoiceTaskProgressItemView(parent.context)
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(itemView) {}
        }
    }

    /**
     * Shows nothing for a null bean or a false status. The binding and detach checks come before
     * requireContext, which would throw without a context.
     */
    private fun showCashTaskDrawSuccess(cashTaskBean: SettleCashTaskBean?) {
        val bean = cashTaskBean ?: return
        if (!bean.status || isBindingReleased() || isDetached) return
        CashTaskDrawSuccessDialog(requireContext(), bean.totalMoney).showPopupWindow()
    }

    /**
     * Maps taskType to the page name. Types 4, 6 and 8 share the video host name, 10 and 11 have
     * their own names, and every other value, including the default 0, falls to the group leader
     * name.
     */
    override fun getPageName(): String {
        return when (taskType) {
            4, 6, 8 -> {
                "p_video_Host_task"
            }

            10 -> {
                "p_family_leader_task"
            }

            11 -> {
                "p_active_leader_task"
            }

            else -> {
                "p_group_leader_task"
            }
        }
    }


    /**
     * Redraws the daily list from the adapter's current list without replacing it.
     */
    fun notifyDailyTasksChanged() {
        binding.everydayRvView.adapter?.notifyDataSetChanged()
    }


    /**
     * Ignored once the binding is released. Every section binder is called on each update, so a
     * section whose bean is now null is hidden rather than left with old content.
     */
    fun bindTaskData(taskDataInfo: VideoTaskInfo.DataBean) {
        if (isBindingReleased()) return
        taskData = taskDataInfo
        bindAddFriendTask(taskDataInfo.newLeaderAddFriendTask)
        bindOnlyCpTask(taskDataInfo.only_cp_task)
        bindWithdrawNewer(taskDataInfo.withdraw_info, taskDataInfo.new_user_tasks)
        bindDailyTasks(taskDataInfo.daily_tasks)
        bindWeeklyTasks(taskDataInfo.weekly_tasks)
        bindMonthlyTasks(taskDataInfo.monthly_tasks)
        bindMonthPlusTasks(taskDataInfo.get_monthly_advanced_tasks)
        bindCirclePoints(taskDataInfo.circle_ponits)
        bindRoleInfo(taskDataInfo.roleName, taskDataInfo.roleLevel)
    }

    companion object {

        /**
         * Stores taskType under "task_type", the key onViewCreated reads back. A fragment created
         * without this factory gets taskType 0.
         */
        fun newInstance(taskType: Int): VoiceSignNormalTaskFragment {
            val fragment = VoiceSignNormalTaskFragment()
            val args = Bundle()
            args.putInt("task_type", taskType)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The fast-click check runs before dispatch, so a rapid second tap on any wired view is
     * dropped. The points animation opens the web page only when circleDescUrl is non-empty, and
     * both withdraw buttons go to the account detail page.
     */
    override fun onClick(v: View?) {
        if (AppVersionUtil.isFastClick()) return
        when (v?.id) {
            R.id.svga_anim_point -> {
                if (circleDescUrl.isNullOrEmpty()) return
                AppRouter.routeToWebView(circleDescUrl!!)
            }

            R.id.iv_question_mark, R.id.tv_circle_tips, R.id.tv_circle_desc -> {
                //积分规则
                AppRouter.routeToMultiIntegratingPool(circleDescUrl)
                TaskTracker.trackRedPacketScorePoolClick()
            }

            R.id.tv_points_detail -> {//积分明细
                AppRouter.routeToCpPointDetail()
            }

            // The dialog opens only when tips exist. Both monthly rule icons report the same
            // "month_task" title.
            R.id.everymouth_desc_image_url -> {
                if (!monthlyTips.isNullOrEmpty()) {
                    TaskTracker.trackMonthTaskQuestionClick("month_task")
                    VoiceTaskIntroDialog(context ?: return).let { dialog ->
                        dialog.bindContent(
                            monthlyTipsTitle,
                            monthlyTips as ArrayList<String>,
                            false
                        )
                        dialog.showPopupWindow()
                    }
                }
            }

            R.id.mouth_plus_desc_image_url -> {
                if (!monthPlusTips.isNullOrEmpty()) {
                    TaskTracker.trackMonthTaskQuestionClick("month_task")
                    VoiceTaskIntroDialog(context ?: return).let { dialog ->
                        dialog.bindContent(
                            monthPlusTipsTitle,
                            monthPlusTips as ArrayList<String>,
                            false
                        )
                        dialog.showPopupWindow()
                    }
                }
            }

            R.id.everymouth_btn_withdraw, R.id.mouth_plus_btn_withdraw -> {
                AppRouter.routeToAccountDetail()
            }
        }
    }

    /**
     * isPageResumed is written after the super call in both lifecycle methods.
     */
    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // taskType is set before any binding work, since the monthly binders and
        // MonthlyTaskAdapter read it. The adapters are created before the observers attach, so
        // LiveData delivery finds them in place.
        taskType = arguments?.getInt("task_type", 0) ?: 0
        showStarRewardTips = KeyValueStore.decodeBool("show_star_reward_tips", false)
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        initListener()
        observeViewModel()
    }

    /**
     * Reports analytics through two reporters: the red-packet pool click goes to EventReporter,
     * and the other events go to EventTracker with the shared commonParams.
     */
    object TaskTracker {

        fun trackRedPacketScorePoolClick(){
            val map = HashMap<String, String>().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("event_time", System.currentTimeMillis().toString())
            }
            EventReporter.reportEventWithParams("pro_b_red_packet_score_pool_click", map)
        }

        /**
         * Builds a new mutable map on each call, so the keys added by one event never reach
         * another. event_time is taken at call time.
         */
        private fun commonParams() = mutableMapOf(
            "biz" to "jinquan",
            "event_time" to System.currentTimeMillis().toString()
        )

        fun trackMonthTaskQuestionClick(taskTitle: String) {
            val map = commonParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("task_title", taskTitle)
            }
            EventTracker.trackEvent("B_kpi_month_task_question_click", map)
        }
        /**
         * 任务标题上角标点击埋点。
         * @param  taskId   任务ID
         * @param  taskType 任务类型
         */
        fun trackTaskNotationClick(taskId: String, taskType: String, notifyType: String) {
            // notifyType is sent under the "type" key; the topic-task button passes each entry's
            // statusType here, with null values turned into empty strings.
            val map = commonParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("task_id", taskId)
                put("task_type", taskType)
                put("type", notifyType)
            }
            EventTracker.trackEvent("B_them_task_notation_click", map)
        }
    }
}
