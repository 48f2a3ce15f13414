/*
 * Shows the daily mic task row with a progress bar and a reminder button bound to a
 * CpZoneViewModel from the hosting activity. Tapping the button calls submitGameName with cpUserId
 * and reports a click of type 2 when userId is non-empty. setData redraws the title, progress and
 * button state from a task, and a null task hides the row.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.ViewCpZoneTaskDayMicBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

class CPZoneDailyTaskMicView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = ViewCpZoneTaskDayMicBinding.inflate(getLayoutInflater(this), this)

    /**
     * Created on first access; the cast throws ClassCastException if the context is not a
     * BaseActivity.
     */
    private val cpViewModel by AppUtils.lazyNone { createCpViewModel(context) }

    private fun createCpViewModel(context: Context) =
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)

    var userId: String? = null
    var cpUserId: String? = null

    init {
        bindClickListeners()
        observeViewModels()
    }


    private fun bindClickListeners() {
        binding.tvMicTips.setClickListener { onMicClicked(it) }
    }

    private fun onMicClicked(view: View) {
        cpViewModel.submitGameName(cpUserId)
        if (!TextUtils.isEmpty(userId)) {
            userId?.let { CPZoneDailyTaskView.AnalyticsReporter.reportDailyTaskButtonClick(it, 2) }
        }
    }

    private fun onCpInfoChanged(info: CPZoneInfoBean.NewCpInfo) {
    }

    /**
     * Observers are attached only when the context is a LifecycleOwner; otherwise init skips them.
     */
    private fun observeViewModels() {
        val owner = context
        if (owner !is LifecycleOwner) return
        cpViewModel.newCpInfo.observe(owner, ::onCpInfoChanged)
    }

    fun setData(task: CPZoneTaskInfo.CPZoneTask?) {
        setVisibleOrGone(this,task != null)
        task ?: return
        binding.tvMicValue.text = Html.fromHtml(task.title)
        // The progress bar receives progress and total as given, plus a unit label for its text.
        binding.pbTaskMic.updateProgress(task.progress, task.total, "(分钟)")
        // Only an exact match counts as done: 30 of 30 disables the button and shows the completed
        // text, while 31 of 30 keeps it enabled with the reminder text.
        val isComplete = task.progress == task.total
        binding.tvMicTips.isEnabled = !isComplete
        binding.tvMicTips.text = if (isComplete) "已完成" else "提醒TA上麦"
    }
}
