/*
 * Renders the on-mic reward card from one OnMicAwardTaskBean. setData passes the progress and
 * tiers to the tier list view and writes a line with the time already spent on mic, plus the next
 * reward to reach. It also shows an optional subtitle row and a right title that opens a tips
 * popup. The button hands off to the hosting activity.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.poros.databinding.ViewSupplyOnMicBinding
import com.lannevel.porostwo.bean.OnMicAwardTaskBean
import com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskActivity
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

class SupplyOnMicAwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSupplyOnMicBinding.inflate(layoutInflater, this, true)

    /**
     * The cast is safe-checked, so the tap does nothing unless the view's context is a
     * SupplyTaskActivity.
     */
    init {
        binding.btn.setClickListener {
            val activity = context as? SupplyTaskActivity
            activity?.toRoomMic()
        }
    }

    /**
     * The input is taken as minutes: 90 gives 1小时30分钟, 120 gives 2小时, and 45 gives 45分钟. Zero
     * yields 0分钟.
     */
    private fun formatDuration(duration: Int): String {
        val hours = duration / 60
        val minutes = duration % 60
        return if (hours > 0 && minutes > 0) {
            "${hours}小时${minutes}分钟"
        } else if (hours > 0) {
            "${hours}小时"
        } else {
            "${duration}分钟"
        }
    }

    private fun showTaskTips(data: OnMicAwardTaskBean?) {
        // Without tips text no popup is created; when there is text, the popup anchors to the
        // right title view.
        val tips = data?.taskTips ?: return
        SupplyTaskTipsDialog(context, tips)
            .showPopupWindow(binding.taskSubRightTitle)
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: OnMicAwardTaskBean?) {
        binding.tvTitle.text = data?.taskTitle
        val progress = data?.taskProgress ?: 0

        binding.onMicListView.updateData(progress, data?.taskList)

        val progressDesc = "已上麦${formatDuration(progress)}"
        var descDesc: String? = null
        val taskList = data?.taskList ?: emptyList()
        // Picks the tier to advertise, and a later match overwrites an earlier one. With
        // thresholds 30, 60 and 120, progress 45 matches the band from 30 to 60 and names the 60
        // tier. Progress 10 is below the first tier, so the first tier is named. Progress 150
        // matches no band, and only the progress text is shown.
        for (i in taskList.indices) {
            val next = taskList.getOrNull(i + 1)
            val nextNeedProgress = next?.taskNeedProgress ?: -1
            val currentNeedProgress = taskList[i].taskNeedProgress ?: 0
            if (nextNeedProgress > 0 && progress >= currentNeedProgress && progress < nextNeedProgress) {
                val award = next?.taskAward?.replace("+", "")
                descDesc = "上麦${next?.taskName}可获得${award}积分奖励"
            } else if (i == 0 && progress < currentNeedProgress) {
                val award = taskList[i].taskAward?.replace("+", "")
                descDesc = "上麦${taskList[i].taskName}可获得${award}积分奖励"
            }
        }
        if (descDesc.isNullOrEmpty()) {
            binding.tvDesc.text = progressDesc
        } else {
            binding.tvDesc.text = "${progressDesc} ${descDesc}"
        }

        if (!data?.taskSubTitle.isNullOrEmpty() && !data?.taskSubTitleMoney.isNullOrEmpty()) {
            binding.subTitleLayout.setVisible()
            binding.tvSubTitle.text = data?.taskSubTitle
            binding.tvSubTitleMoney.text = data?.taskSubTitleMoney
        } else {
            // Uses invisible rather than gone, so the row keeps its space.
            binding.subTitleLayout.setInvisible()
        }
        binding.taskSubRightTitle.setVisibleOrGone(!data?.taskSubRightTitle.isNullOrEmpty())
        binding.taskSubRightTitle.text = data?.taskSubRightTitle
        binding.taskSubRightTitle.setClickListener {
            showTaskTips(data)
        }
    }
}
