/*
 * Shows one voice-room task with a progress bar, a reward or a progress-count label, an
 * inactive-status overlay and a task-limit marker, all driven by setData. setData also stores
 * taskInfo, tips and tipsTitle, which the title click later uses to open VoiceTaskIntroDialog and
 * to log through TaskTracker. In init the view takes GuestTaskViewModel from its host BaseActivity
 * and observes its task LiveData. A companion weak set makes sure only the first item view in each
 * activity registers that observer, so one emission yields one toast no matter how many rows
 * exist.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceTaskProgressItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.VideoTaskInfo.DataBean.TaskItemInfoBean
import com.lannevel.porostwo.business.live.tencent.task.dialog.VoiceTaskIntroDialog
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.GuestTaskViewModel
import com.lannevel.porostwo.utils.SpanTextBuilder as ColorSpanBuilder
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import kotlin.math.roundToInt as toRoundedInt
import app.media.utils.RoomViewModel
import java.util.Collections
import java.util.WeakHashMap

/**
 * 语音房任务进度View
 */
class VoiceTaskProgressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding =
        VoiceTaskProgressItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var taskInfo: TaskItemInfoBean? = null
    private var tipsTitle: String? = null
    private var viewModel: GuestTaskViewModel? = null

    private companion object {
        /**
         * Shared by all instances; the WeakHashMap backing means an activity entry does not keep
         * the activity alive and drops out once it is collected.
         */
        val observedHosts: MutableSet<BaseActivity<*>> = Collections.newSetFromMap(WeakHashMap())
    }

    init {
        binding.titleView.setOnClickListener(this)
        if (context is BaseActivity<*>) {
            viewModel = context.getActivityViewModel(GuestTaskViewModel::class.java)
        }
        // add returns false for an activity already present, so later views in the same activity
        // skip observing. The cast only runs when viewModel is set, which happens only for a
        // BaseActivity context. Each emission toasts msg and posts an empty string to
        // RoomViewModel's LiveData.
        if (viewModel != null && observedHosts.add(context as BaseActivity<*>)) viewModel?.getTaskLiveData()?.observe(context as BaseActivity<*>) {
            ToastUtils.showShort(it.msg)
            PorosApplication.instance
                .getViewModel(RoomViewModel::class.java).mutableLiveData.postValue("")
        }
    }

    private var tips: List<String>? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_view -> {
                // With null or empty tips the tap does nothing, matching setData hiding the tip
                // icon in that case.
                if (!tips.isNullOrEmpty()) {
                    val isCpGame = taskInfo?.isCpGameTask ?: false
                    if (isCpGame) {
                        TaskTracker.trackCpGameTaskClick()
                    } else {
                        TaskTracker.trackKpiQuestionClick(tipsTitle.orEmpty())
                    }
                    val dialog = VoiceTaskIntroDialog(context)
                    dialog.bindContent(tipsTitle, tips as ArrayList<String>, false, isCpGame)
                    dialog.showPopupWindow()

                }
            }
        }
    }

    fun setData(taskInfo: TaskItemInfoBean) {
        this.taskInfo = taskInfo
        this.tipsTitle = taskInfo.tips_title
        binding.timeProgressView.progressDrawable = context.resources.getDrawable(
            R.drawable.shape_voice_task_progress_gradient_yellow_bg
        )

        // sub_title is parsed as HTML, so markup in it is rendered, not shown as text.
        binding.progressTitleView.text = Html.fromHtml(taskInfo.sub_title)
        binding.tipIconView.visibility =
            if (taskInfo.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.tips = taskInfo.tips
        binding.notActiveLayout.visibility =
            if (taskInfo.task_status_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.notActiveTextView.text = taskInfo.task_status_desc
        // INVISIBLE rather than GONE keeps the bar's space while the status text is shown over it.
        binding.timeProgressView.visibility =
            if (taskInfo.task_status_desc.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        // Both values are scaled by 100 and rounded so fractional progress survives in the integer
        // bar: total 3.5 and current 1.25 give max 350 and progress 125.
        binding.timeProgressView.max = (taskInfo.total_progress * 100).toRoundedInt()
        binding.timeProgressView.progress = (taskInfo.current_progress * 100).toRoundedInt()
        binding.taskLimitView.visibility =
            if (taskInfo.task_limit == true) View.VISIBLE else View.GONE

        val hasStarCount = taskInfo.star != null
        val hasCountPoint = taskInfo.point != null
        val hasReward = hasStarCount || hasCountPoint
        // The reward shows only when star or point is present and task_limit is not true; a
        // limited task hides it even with a reward.
        binding.rewardLayout.visibility =
            if (hasReward && taskInfo.task_limit != true) View.VISIBLE else View.GONE
        // The numeric label shows only when there is no reward, no limit and isNewKpiMonthReward
        // is false. For example star 5 with task_limit false shows "x5" and hides this label.
        binding.progressValueView.setVisibleOrGone(!(hasReward || taskInfo.task_limit == true || taskInfo.isNewKpiMonthReward))
        // Star wins over point; a point reward shows its count with no icon.
        val drawable = if (hasStarCount) {
            context.getDrawable(R.drawable.voice_task_finish_point)
        } else null
        val rewardText = if (hasStarCount) {
            "x${taskInfo.star}"
        } else if (hasCountPoint) "x${taskInfo.point}" else ""

        // Passing a null drawable clears an icon left from an earlier star bind.
        binding.itemRewardView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.itemRewardView.text = rewardText

        val sourceProgress =
            NumberFormatUtil.formatNumber(taskInfo.current_progress, "#.#")
        val totalProgress =
            NumberFormatUtil.formatNumber(taskInfo.total_progress, "#.#")
        val progress = "${sourceProgress}/${totalProgress}"
        // Only the characters of the current value, from 0 to its length, get the color; the "/"
        // and total keep the default color.
        val span = ColorSpanBuilder(progress, 0, sourceProgress.length)
            .setColor(if (taskInfo.theme_color != 0) taskInfo.theme_color else 0xFFFB5555.toInt())
            .build()
        binding.progressValueView.text = span


        // The cp game progress view is bound only for that task type and hidden otherwise, so
        // recycled rows don't keep it.
        if (taskInfo.isCpGameProgressTask()) {
            binding.cpGameProgressView.setVisible()
            binding.cpGameProgressView.bind()
        } else {
            binding.cpGameProgressView.setGone()
        }
    }

    object TaskTracker {
        /**
         * A fresh map is built per call, so the user_id and task_title keys added by callers never
         * leak between events.
         */
        private fun commonParams(): MutableMap<String, String> = mutableMapOf(
            "biz" to "jinquan",
            "event_time" to System.currentTimeMillis().toString()
        )

        fun trackCpGameTaskClick() {
            val params = commonParams()
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            StatisticsUtils.trackEvent("B_cp_game_task_click", params)
        }

        fun trackKpiQuestionClick(taskTitle: String) {
            val params = commonParams()
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            // Receives tipsTitle.orEmpty(), so a missing title is logged as an empty string rather
            // than skipped.
            params["task_title"] = taskTitle
            StatisticsUtils.trackEvent("B_kpi_task_question_click", params)
        }
    }
}
