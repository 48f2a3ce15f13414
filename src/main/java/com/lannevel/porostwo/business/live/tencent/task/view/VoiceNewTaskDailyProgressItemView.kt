/*
 * Builds a vertical list of daily task rows, one per task item, each showing an HTML title, an
 * optional tips icon, a reward or a progress figure, a progress bar and an optional not-activated
 * state. setData clears the container and then adds one row per task, so calling it again replaces
 * the rows instead of adding to them. Each row is built by createProgressItemView, and its tips
 * icon opens an intro dialog through the companion's showTaskIntroDialog.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceNewTaskDailyItemViewBinding
import com.lannevel.poros.databinding.VoiceNewTaskDailyProgressItemViewBinding
import com.lannevel.porostwo.bean.VideoTaskInfo
import com.lannevel.porostwo.business.live.tencent.task.dialog.NewVoiceTaskIntroDialog
import com.lannevel.porostwo.utils.SpanTextBuilder as ColorSpanBuilder
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import kotlin.math.roundToInt

class VoiceNewTaskDailyProgressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: VoiceNewTaskDailyItemViewBinding = VoiceNewTaskDailyItemViewBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * A null list leaves the container empty, because the old rows are removed before the null
     * check.
     */
    fun setData(taskList: List<VideoTaskInfo.DataBean.TaskItemInfoBean>?) {
        binding.itemLayout.removeAllViews()
        taskList?.forEach { task ->
            val itemView = createProgressItemView(task)
            binding.itemLayout.addView(itemView.root)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * The row is inflated with no parent and attachToRoot false, because setData attaches it. The
     * reward, progress and status views are each switched on or off from the task fields.
     */
    private fun createProgressItemView(bean: VideoTaskInfo.DataBean.TaskItemInfoBean): VoiceNewTaskDailyProgressItemViewBinding {

        val subBinding = VoiceNewTaskDailyProgressItemViewBinding.inflate(LayoutInflater.from(context),
            null, false
        )
        subBinding.dailyTaskTitle.text = Html.fromHtml(bean.sub_title)
        subBinding.dailyTipView.visibility = if (!bean.tips.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (subBinding.dailyTipView.visibility == View.VISIBLE) {
            // The click handler is set only when tips exist, so a hidden tip icon never gets one.
            subBinding.dailyTipView.setDebouncedClick { v -> showTaskIntroDialog(bean, this, v) }
        }

        val hasStar = bean.star != null
        val hasPoint = bean.point != null

        val hasReward = hasStar || hasPoint
        val notLimited = bean.task_limit != true
        //有奖励项且未受任务限制才显示
        subBinding.rewardLayout.visibility = if (hasReward && notLimited) View.VISIBLE else View.GONE
        // The progress figure shows only when there is no reward, the task is not limited and it
        // is not a new KPI month reward, so it never appears together with the reward layout.
        subBinding.progressValueView.setVisibleOrGone(!hasReward && notLimited && !bean.isNewKpiMonthReward)

        //无星币奖励，则使用菇分奖励显示
        val (rewardDrawable, rewardText) = when {
            // Star takes precedence over point. For example, star = 5 gives the star drawable and
            // "x5". Point alone gives only text such as "x20", with no drawable.
            hasStar -> Pair(context.getDrawable(R.mipmap.voice_task_item_reward_stars), "x${bean.star}")
            hasPoint -> Pair(null, "x${bean.point}")
            else -> Pair(null, "")
        }

        subBinding.itemRewardView.setCompoundDrawablesWithIntrinsicBounds(rewardDrawable, null, null, null)
        subBinding.itemRewardView.text = rewardText

        //进度
        val current = NumberFormatUtil.formatNumber(bean.current_progress, "#.#")
        val total = NumberFormatUtil.formatNumber(bean.total_progress, "#.#")
        val progressText = "$current/$total"

        // A theme_color of 0 is treated as unset and falls back to the fixed color.
        val themeColor = if (bean.theme_color == 0) 0xFFFB5555.toInt() else bean.theme_color

        // For current 2.5 and total 10 the text is "2.5/10". The span range 0 to current.length
        // covers only the "2.5" part.
        val progressSpannable = ColorSpanBuilder(progressText, 0, current.length)
            .setColor(themeColor)
            .build()

        subBinding.progressValueView.text = progressSpannable

        if (bean.isCpGameProgressTask()) {
            subBinding.cpGameProgressView.setVisible()
            // bind() runs only for CP game progress tasks, and the view is hidden otherwise.
            subBinding.cpGameProgressView.bind()
        } else {
            subBinding.cpGameProgressView.setGone()
        }

        //显示未激活
        subBinding.notActiveLayout.visibility = if (bean.task_status_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        subBinding.notActiveTextView.text = bean.task_status_desc

        subBinding.taskLimitView.visibility = if (bean.task_limit == true) View.VISIBLE else View.GONE
        if (subBinding.notActiveLayout.visibility == View.VISIBLE) {
            subBinding.activeText.text = Html.fromHtml("<font color='#F02C63'>未激活</font>/<font color='#b2522536'>已激活</font>")
        }
        // INVISIBLE rather than GONE keeps the bar's space while the not-activated layout is
        // shown.
        subBinding.timeProgressView.visibility = if (bean.task_status_desc.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        //数值*100 显示小数点位数
        subBinding.timeProgressView.max = (bean.total_progress * 100).roundToInt()
        subBinding.timeProgressView.progress = (bean.current_progress * 100).roundToInt()

        return subBinding

    }

    companion object {

        private fun showTaskIntroDialog(
            bean: VideoTaskInfo.DataBean.TaskItemInfoBean, view: VoiceNewTaskDailyProgressItemView, it: ImageView
        ) {
            // CP game tasks and other tasks record different tracking events before the same
            // dialog opens.
            if (bean.isCpGameTask) {
                VoiceTaskProgressItemView.TaskTracker.trackCpGameTaskClick()
            } else {
                VoiceTaskProgressItemView.TaskTracker.trackKpiQuestionClick(bean.tips_title ?: "")
            }
            val dialog = NewVoiceTaskIntroDialog(view.context)
            dialog.setData(
                bean.tips_title, bean.tips as java.util.ArrayList<String>, false, bean.isCpGameTask
            )
            dialog.showPopupWindow()
        }
    }
}
