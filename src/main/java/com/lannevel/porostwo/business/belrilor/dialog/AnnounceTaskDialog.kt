/*
 * Shows a bottom-anchored dialog that pages through a list of BelriLorTask entries one at a time,
 * listing the current task's items in a RecyclerView with a countdown text for that task.
 * setTaskList stores the tasks and restarts the shared elapsed-time base. refreshUi then redraws
 * the page label, arrow icons and item list for currentIndex, and restarts the per-second
 * countdown while the dialog is showing. Action-button clicks and the countdown reaching zero are
 * passed out through the two listener setters, each with the task on screen. Show and action-click
 * events are reported with the task id, status and list size.
 */
package com.lannevel.porostwo.business.belrilor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAnnounceTaskBinding
import com.lannevel.poros.databinding.ItemAnnounceTaskBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.belrilor.bean.BelriLorTask
import com.lannevel.porostwo.business.belrilor.bean.BelriLorTaskItem
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AnnounceTaskDialog(hostContext: Context) : BaseDialog(hostContext) {

    private var tasks: List<BelriLorTask> = emptyList()
    /**
     * Index into tasks of the page on screen; refreshUi treats an index with no task as an empty
     * list.
     */
    private var currentIndex: Int = 0
    /**
     * Elapsed-realtime base in milliseconds, shared by every task's countdown and reset by each
     * setTaskList call.
     */
    private var startTime: Long = 0L
    /**
     * Holds the running tick subscription so that a restart, an empty page and dismissal can each
     * dispose it first.
     */
    private var countdownDisposable: Disposable? = null
    private var onActionClick: ((BelriLorTask, BelriLorTaskItem) -> Unit)? = null

    fun setOnActionClickListener(listener: ((BelriLorTask, BelriLorTaskItem) -> Unit)?) {
        onActionClick = listener
    }

    /**
     * Called with the task on screen when its remaining time is zero, either at once in
     * startCountdown or on the last tick.
     */
    private var onCountdownEnd: ((BelriLorTask) -> Unit)? = null

    fun setOnCountdownEndListener(listener: ((BelriLorTask) -> Unit)?) {
        onCountdownEnd = listener
    }

    private val adapter = TaskAdapter()
    /**
     * Assigned in onViewCreated; setTaskList checks isInitialized, so a list set before then is
     * drawn by the refreshUi call at the end of onViewCreated.
     */
    private lateinit var binding: DialogAnnounceTaskBinding

    init {
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.dialog_announce_task)
    }

    // Keeps the previously selected task selected if it is still in the new list.
    fun setTaskList(taskList: List<BelriLorTask>) {
        val oldTask = tasks.getOrNull(currentIndex)
        val oldId = oldTask?.taskId
        tasks = taskList
        startTime = SystemClock.elapsedRealtime()
        // indexOfFirst gives -1 when the old id is absent, and maxOf turns that into 0; e.g. the
        // old task was at index 2 and sits at index 0 in the new list, so index 0 is selected.
        currentIndex = maxOf(0, tasks.indexOfFirst { it.taskId == oldId })
        if (::binding.isInitialized) {
            refreshUi()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposing here stops ticks from updating the text or firing onCountdownEnd after the
        // dialog is gone.
        disposeQuietly(countdownDisposable)
    }

    override fun onShowing() {
        super.onShowing()
        // refreshUi starts the countdown only when isShowing is true, so this call is what starts
        // it on each show.
        startCountdown()
        trackEvent("b_announce_task_dialog_show", tasks.getOrNull(currentIndex))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAnnounceTaskBinding.bind(contentView)
        binding.rvTasks.layoutManager = LinearLayoutManager(context)
        binding.rvTasks.adapter = adapter
        // The task is read at click time, so the click reports the page currently on screen; with
        // no task the click is ignored.
        adapter.setItemClickListener { item ->
            val task = tasks.getOrNull(currentIndex) ?: return@setItemClickListener
            trackEvent("b_announce_task_dialog_action_click", task)
            onActionClick?.invoke(task, item)
        }

        binding.ivClose.setClickListener {
            dismiss()
        }

        binding.ivPrev.setClickListener {
            // The bounds checks keep currentIndex inside tasks; at either end the tap does
            // nothing, which matches the off arrow icons.
            if (currentIndex > 0) {
                currentIndex--
                refreshUi()
            }
        }

        binding.ivNext.setClickListener {
            if (currentIndex < tasks.size - 1) {
                currentIndex++
                refreshUi()
            }
        }

        refreshUi()
    }

    // Countdown is counted from the moment the task list was set.
    private fun getRemainingSeconds(task: BelriLorTask): Long {
        // Whole seconds since startTime, truncated by integer division; e.g. 2500 ms elapsed gives
        // 2.
        val elapsedSeconds = (SystemClock.elapsedRealtime() - startTime) / 1000
        // Clamped at zero, so a task whose countdown has already passed shows zero and ends at
        // once in startCountdown.
        return maxOf(task.countdown - elapsedSeconds, 0L)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUi() {
        val task = tasks.getOrNull(currentIndex)
        // No task at currentIndex, as with an empty list: clears the items, shows 0/0, turns both
        // arrows off and stops any countdown.
        if (task == null) {
            adapter.submitList(emptyList())
            binding.tvPage.text = "0/0"
            binding.ivPrev.setImageResource(R.mipmap.belrilor_task_prev_off)
            binding.ivNext.setImageResource(R.mipmap.belrilor_task_next_off)
            disposeQuietly(countdownDisposable)
            return
        }

        adapter.submitList(task.items ?: emptyList())
        binding.tvPage.text = "${currentIndex + 1}/${tasks.size}"

        // With a single task both flags are true, so both arrows show off.
        val isFirst = currentIndex == 0
        val isLast = currentIndex == tasks.size - 1
        binding.ivPrev.setImageResource(
            if (isFirst) R.mipmap.belrilor_task_prev_off else R.mipmap.belrilor_task_prev_on
        )
        binding.ivNext.setImageResource(
            if (isLast) R.mipmap.belrilor_task_next_off else R.mipmap.belrilor_task_next_on
        )

        if (isShowing) {
            startCountdown()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdownText(remain: Long) {
        binding.tvCountdown.text = "倒计时 ${DateUtils.formatHms(remain)}后消失"
    }

    private fun startCountdown() {
        // Disposing first means paging or repeated shows never leave two timers updating the same
        // text.
        disposeQuietly(countdownDisposable)

        val task = tasks.getOrNull(currentIndex) ?: return
        val remain = getRemainingSeconds(task)
        updateCountdownText(remain)
        // Zero remaining fires onCountdownEnd right away and starts no timer.
        if (remain <= 0) {
            onCountdownEnd?.invoke(task)
            return
        }

        // Ticks once per second, `remain` times, on the scheduler returned by AndroidSchedulers.mainThread().
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(remain)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext {
                val tick = it
                // interval emits 0, 1, 2 and so on, so remain = 3 shows 2, 1, 0 over three seconds
                // and calls onCountdownEnd once, on the last tick.
                val seconds = remain - tick - 1
                updateCountdownText(seconds)
                if (seconds <= 0) {
                    onCountdownEnd?.invoke(task)
                }
            }
    }

    private fun trackEvent(event: String, task: BelriLorTask?) {
        // A null task puts null values for task_id and task_status, while task_count is always the
        // list size.
        EventReporter.reportEventWithParams(event, HashMap<String, String?>().apply {
            put("task_id", task?.taskId)
            put("task_status", task?.status?.toString())
            put("task_count", tasks.size.toString())
        })
    }

    /**
     * Holds the current task's items, which submitList replaces as a whole.
     */
    private class TaskAdapter : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

        private var items: List<BelriLorTaskItem> = emptyList()
        private var itemClickListener: ((BelriLorTaskItem) -> Unit)? = null

        fun setItemClickListener(listener: ((BelriLorTaskItem) -> Unit)?) {
            itemClickListener = listener
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(newItems: List<BelriLorTaskItem>) {
            items = newItems
            // Every row is rebound, because the list is replaced without diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
            val binding = ItemAnnounceTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TaskViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
            holder.bind(items[position], position, itemClickListener)
        }

        class TaskViewHolder(private val binding: ItemAnnounceTaskBinding) :
            RecyclerView.ViewHolder(binding.root) {

            @SuppressLint("SetTextI18n")
            fun bind(item: BelriLorTaskItem, position: Int, itemClickListener: ((BelriLorTaskItem) -> Unit)?) {
                // Unknown or null types fall to the share icon.
                binding.ivTaskIcon.setImageResource(iconResForType(item.type))
                binding.tvTaskTitle.text = item.titleWithProgress()
                binding.tvTaskDesc.text = item.desc
                binding.tvTaskPoint.text = "+${item.point}积分"

                val done = item.isDone
                // Positions beyond the style list fall back to the first style.
                val (bgRes, titleColor, descColor) = STYLES.getOrElse(position) { STYLE_GRAY }
                binding.ivItemBg.setImageResource(bgRes)
                binding.tvTaskTitle.setTextColor(Color.parseColor(titleColor))
                binding.tvTaskDesc.setTextColor(Color.parseColor(descColor))

                // done is checked first, so a finished item never shows its action even if
                // hasAction is true. Each branch sets or clears the click listener because view
                // holders are reused across rows.
                when {
                    done -> {
                        binding.tvTaskAction.setBackgroundResource(R.mipmap.belrilor_task_btn_done)
                        binding.tvTaskAction.text = "已完成"
                        binding.tvTaskAction.isEnabled = false
                        binding.tvTaskAction.setOnClickListener(null)
                    }

                    item.hasAction() -> {
                        binding.tvTaskAction.setBackgroundResource(R.mipmap.belrilor_task_btn_action)
                        binding.tvTaskAction.text = item.actionText()
                        binding.tvTaskAction.isEnabled = true
                        binding.tvTaskAction.setClickListener { itemClickListener?.invoke(item) }
                    }

                    else -> {
                        binding.tvTaskAction.setBackgroundResource(R.mipmap.belrilor_task_btn_action)
                        binding.tvTaskAction.text = "未完成"
                        binding.tvTaskAction.isEnabled = false
                        binding.tvTaskAction.setOnClickListener(null)
                    }
                }
            }

            private fun iconResForType(type: String?): Int {
                return when (type) {
                    "gift" -> R.mipmap.luckgift_announce_task_gift
                    "announce" -> R.mipmap.luckgift_announce_task_announce
                    else -> R.mipmap.luckgift_announce_task_share
                }
            }

            companion object {
                /**
                 * Each Triple holds the background image, the title color and the description
                 * color; the colors are parsed with Color.parseColor at bind time.
                 */
                private val STYLE_GRAY = Triple(R.mipmap.luckgift_announce_task_gray, "#9521DD", "#7449BF")
                private val STYLE_YELLOW = Triple(R.mipmap.luckgift_announce_task_yellow, "#DD219E", "#BF4994")
                private val STYLE_RED = Triple(R.mipmap.luckgift_announce_task_red, "#DD3A21", "#BF5949")
                private val STYLES = listOf(STYLE_GRAY, STYLE_YELLOW, STYLE_RED)
            }
        }
    }
}
