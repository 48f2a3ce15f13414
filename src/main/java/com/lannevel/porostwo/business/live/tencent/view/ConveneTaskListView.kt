/*
 * Lists convene tasks, each row showing an icon, title, description and either a receive button or
 * an info text chosen from the task type, progress and award count. setData with the detail bean
 * stores the disable flag before passing the task list on, so the rows it binds see it. A button
 * click passes that row's task to onRecvButtonClickListener, and refreshCountdowns re-binds the
 * rows whose countdown is still running.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import com.lannevel.poros.databinding.ItemConveneTaskBinding
import com.lannevel.porostwo.bean.ConveneTask
import com.lannevel.porostwo.bean.ConveneTaskDetailBean
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.porostwo.widgets.setClickListener as onClick

class ConveneTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleRecyclerView<ConveneTask, ItemConveneTaskBinding>(context, attrs) {

    /**
     * 是否被系统禁止召集：如果被禁止，任务显示为无法领取
     */
    private var disableConvene: Boolean? = null
    /**
     * 领取按钮的回调
     */
    var onRecvButtonClickListener: ((ConveneTask) -> Unit)? = null

    init {
        // Without an item animator, the repeated notifyItemChanged calls from refreshCountdowns
        // redraw rows in place rather than running a change animation.
        mBinding.listView.itemAnimator = null
    }

    /**
     * Treats nextReceiveTimeInSeconds as epoch seconds; null or a time not in the future gives
     * zeros, and hours are not capped, so a diff of 3725 gives 01:02:05 and 90000 gives 25:00:00.
     */
    @SuppressLint("DefaultLocale")
    private fun formatCountdown(nextReceiveTimeInSeconds: Long?): String {
        if (nextReceiveTimeInSeconds == null) {
            return "00:00:00"
        }
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        val diffInSeconds = nextReceiveTimeInSeconds - currentTimeInSeconds

        if (diffInSeconds <= 0) {
            return "00:00:00"
        }

        // 计算小时、分钟和秒
        val hours = diffInSeconds / 3600
        val minutes = (diffInSeconds % 3600) / 60
        val seconds = diffInSeconds % 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun ItemConveneTaskBinding.showInfoText(text: String) {
        tvInfo.visibility = VISIBLE
        btnReceive.visibility = GONE

        tvInfo.text = text
    }

    private fun ItemConveneTaskBinding.showReceiveButton(text: String) {
        tvInfo.visibility = GONE
        btnReceive.visibility = VISIBLE
        btnReceive.text = text
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(itemViewBinding: ItemConveneTaskBinding, data: ConveneTask, position: Int) {
        itemViewBinding.ivIcon.loadTransformed(data.icon)
        // Types 1 and 5 show the bare name; any other type appends progress, e.g. name（2/5）.
        val title = if(data.taskType?.equals(1) == true){
            data.taskName.toString()
        }else if(data.taskType?.equals(5) == true){
            data.taskName.toString()
        }else{
            data.taskName.toString()+"（${data.currentProgress}/${data.totalProgress}）"
        }
        itemViewBinding.tvTitle.text = title
        if (disableConvene == true) {
            //被禁用召唤
            itemViewBinding.tvDesc.text = "被系统限制"
            itemViewBinding.tvDesc.setTextColor(Color.parseColor("#FF596A"))
        } else {
            itemViewBinding.tvDesc.text = HtmlCompat.fromHtml(data.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            itemViewBinding.tvDesc.setTextColor(Color.parseColor("#7A1F2233"))
        }

        // Null awardNum counts as 0. Type 1 shows the button while awards remain, else the
        // countdown; other types show 明日可再领 once progress equals total, which also holds when both
        // are null, and otherwise the button or taskDesc.
        if (data.taskType == 1) {
            if ((data.awardNum ?: 0) > 0) {
                //如果还有奖励可以领，那么显示领取按钮
                itemViewBinding.showReceiveButton("领取${data.awardNum}个")
            } else {
                //如果没有奖励了，倒计时未结束，那么显示领取的倒计时
                itemViewBinding.showInfoText("${formatCountdown(data.nextReceiveTime)}\n后可领")
            }
        }else{
            if(data.currentProgress == data.totalProgress){
                itemViewBinding.showInfoText("明日可再领")
            }else{
                if ((data.awardNum ?: 0) > 0) {
                    itemViewBinding.showReceiveButton("领取${data.awardNum}个")
                } else {
                    itemViewBinding.showInfoText(data.taskDesc ?: "未完成")
                }
            }
        }
        // Applied last so it replaces whichever button or text the branches above chose.
        if (disableConvene == true) {
            itemViewBinding.showInfoText("无法领取")
        }

        // Set on every bind so a recycled row's button reports its current task, not the one it
        // was first bound to.
        itemViewBinding.btnReceive.onClick {
            onRecvButtonClickListener?.invoke(data)
        }
    }

    /**
     * 刷新领取按钮的倒计时
     */
    fun refreshCountdowns() {
        // A null nextReceiveTime counts as 0 and is skipped; a row is still re-bound when the time
        // equals now, so it last shows 00:00:00.
        mData.forEachIndexed { index, task ->
            //只刷新类型为1且倒计时未结束的任务
            if (task.taskType == 1
                && (task.nextReceiveTime ?: 0L) >= System.currentTimeMillis() / 1000) {
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    fun setData(data: ConveneTaskDetailBean) {
        disableConvene = data.disableConvene
        setData(data.taskList)
    }
}
