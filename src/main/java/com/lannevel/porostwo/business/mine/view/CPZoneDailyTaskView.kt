/*
 * A FrameLayout that shows the CP zone's daily tasks. It observes the activity-scoped
 * CpZoneViewModel's zoneTasks list and, on each change, hands each child view the task or tasks of
 * one type. Tapping the info label opens an intro dialog and logs a click event through
 * AnalyticsReporter.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lannevel.poros.databinding.ViewCpZoneTaskDayBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.mine.dialog.CPTaskIntroDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone

class CPZoneDailyTaskView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * This is read only when the info label is tapped; while it is null, the tap still opens the
     * dialog but reports nothing.
     */
    var userId: String? = null
    /**
     * The view model is looked up on first use, and the cast requires the view's context to be a
     * BaseActivity<*>.
     */
    private val viewModelLazy =
        lazyNone { (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java) }
    private val cpViewModel: CpZoneViewModel
        get() = viewModelLazy.value
    private lateinit var binding: ViewCpZoneTaskDayBinding

    init {
        // Inflates with attachToRoot true, so the layout becomes this view's child; it must run
        // before the click binding and observation, which use binding.
        binding = ViewCpZoneTaskDayBinding.inflate(getLayoutInflater(this), this, true)
        bindTaskInfoClick()
        observeTaskList()
    }

    private fun bindTaskInfoClick() {
        binding.tvTaskInfo.setClickListener {
            CPTaskIntroDialog(context).showPopupWindow()
            userId?.let { AnalyticsReporter.reportUpdateQuestionMarkClick(it) }
        }
    }

    private fun observeTaskList() {
        (context as? LifecycleOwner)?.run {
            // The observer is tied to the activity's lifecycle; if the context is not a
            // LifecycleOwner, no observer is registered and the children are never filled.
            cpViewModel.zoneTasks.observe(this) {
                setData(it)
            }
        }
    }

    private fun setData(tasks: List<CPZoneTaskInfo.CPZoneTask>?) {
        // A null list returns at once, so every child keeps its previous data.
        tasks ?: return
        // find returns the first task of that type or null: with two "hug" tasks only the first is
        // shown, and with none the child gets null.
        binding.viewHug.setData(tasks.find { it.type == TaskType.BaoBao.type })
        binding.viewFace.setData(tasks.find { it.type == TaskType.TieTie.type })
        binding.viewMic.setData(tasks.find { it.type == TaskType.OnMic.type })
        binding.viewPelnoVel.setData(tasks.find { it.type == TaskType.PelnoVel.type })
        // filter keeps every golden_tiger task in order, or passes an empty list if there are
        // none.
        binding.spriteListView.setData(tasks.filter { it.type == TaskType.Tiger.type })
        binding.viewAntiTask1.setData(tasks.find { it.type == TaskType.UGC_TASK1.type })
        binding.viewAntiTask2.setData(tasks.find { it.type == TaskType.UGC_TASK2.type })
        // "game" has no TaskType entry, so it is matched by this literal.
        binding.viewCpLoveTask.setData(tasks.filter { it.type == "game" })
    }

    /**
     * Types of tasks
     */
    enum class TaskType(val type: String) {
        /**
         * Matching against the task's type is exact and case-sensitive.
         */
        TieTie("tietie"),
        BaoBao("hug"),
        OnMic("on_mic"),
        PelnoVel("blind_box"),
        Tiger("golden_tiger"),
        UGC_TASK1("ugc_task1"),
        UGC_TASK2("ugc_task2"),
    }

    /**
     * Each report sends an event name with user_id and event_time, which is epoch milliseconds
     * from System.currentTimeMillis.
     */
    object AnalyticsReporter {
        // b_cp_space_cplevel_question_mark_click
        fun reportQuestionMarkClick(userId: String) {
            StatisticsUtils.trackEvent(
                "b_cp_space_cplevel_question_mark_click",
                mutableMapOf<String, String>().apply {
                    put("user_id", userId)
                    put("event_time", System.currentTimeMillis().toString())
                })
        }

        fun reportUpdateQuestionMarkClick(userId: String) {
            StatisticsUtils.trackEvent(
                "b_cp_space_0update_question_mark_click",
                mutableMapOf<String, String>().apply {
                    put("user_id", userId)
                    put("event_time", System.currentTimeMillis().toString())
                })
        }

        fun reportDailyTaskButtonClick(userId: String, position: Int) {
            StatisticsUtils.trackEvent(
                "b_cp_daily_tasks_button_click",
                mutableMapOf<String, String>().apply {
                    put("user_id", userId)
                    put("event_time", System.currentTimeMillis().toString())
                    put("click_position", position.toString())
                })
        }
    }
}
