/*
 * Shows one anti-fraud quiz task card. setData fills the title (parsed as HTML) and the subtitle,
 * stores the task's type and id, and sends one exposure event per view instance. The go button
 * later reads those stored values, sends a click event and routes to the question screen. setData
 * must run before a click with a usable task, or the click only shows a toast.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import antifraud.AntiFraudTracker
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ViewCpZoneTaskDayAntiBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils

class CPZoneDailyTaskAntiQuestionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding = ViewCpZoneTaskDayAntiBinding.inflate(getLayoutInflater(this), this)
    private val cpViewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }


    var userId: String ?= null
    var cpUserId: String ?= null

    init {

        binding.tvGo.setClickListener {
            val antiType = taskType
            val id = taskId
            // Both values come from setData. If it was never called, or the task had a null or
            // empty type or id, the click stops here with a toast and does no tracking or routing.
            if (antiType.isNullOrEmpty() || id.isNullOrEmpty()) {
                ToastUtils.showShort("参数错误")
                return@setClickListener
            }
            AntiFraudTracker.trackScamTaskClick(antiType)
            AppRouter.routeToAntiFraudQuestion(antiType, id)
        }

        if (context is LifecycleOwner) {
        }
    }


    var taskType: String ?= null
    var taskId: String ?= null

    /**
     * Set to true after the first non-null setData, so rebinding this view with new data reports
     * no further exposure. Nothing in this class resets it.
     */
    var exposured = false

    fun setData(data: CPZoneTaskInfo.CPZoneTask?) {
        setVisibleOrGone(data != null)
        if (data == null)
            return
        binding.tvTaskTitle.text = Html.fromHtml(data.cpTitle?:"")
        binding.tvTaskDesc.text = data.cpSubTitle

        taskType = data.type
        taskId = data.taskId

        if (!exposured){
            // A task with no type is still reported, with an empty string in its place.
            AntiFraudTracker.trackScamTaskExposure(taskType ?: "")
            exposured = true
        }
    }

}
