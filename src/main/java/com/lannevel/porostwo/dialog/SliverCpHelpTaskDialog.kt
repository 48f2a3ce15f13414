/*
 * Shows a centered modal popup that lists tasks, each with a countdown, and removes each task when
 * its time runs out. onViewCreated binds the layout and sets up the RecyclerView and its adapter,
 * so it must run before updateTaskInfo, which uses both. updateTaskInfo sets the description and
 * colour scheme, works out each task's remaining seconds, and gives the task list and a shared
 * listener list to the adapter. It then starts a one-second timer that counts tasks down,
 * refreshes the bound rows and drops expired tasks. Showing the popup reports an exposure event,
 * and dismissing it stops the timer.
 */
package com.lannevel.porostwo.dialog

import analytics.EventReporter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSliverCpHelpTaskBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SliverCpHelpTaskInfo
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.bean.SliverCpTask
import com.lannevel.porostwo.business.live.ItemSliverTaskView
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt

class SliverCpHelpTaskDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogSliverCpHelpTaskBinding
    private var taskParams: SliverCpHelpTaskParams? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Rebuilt on every tick; maps a task's list position at that tick to the task.
     */
    private val expiredTasks = mutableMapOf<Int, SliverCpTask>()
    private val linePaint = Paint()
    /**
     * The adapter holds this same list by reference and adds view holders to it, so the timer can
     * reach every row.
     */
    private val countDownListeners = mutableListOf<CountDownListener>()
    private lateinit var adapter: SliverCpTaskAdapter

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#99000000"))
        setPopupGravity(Gravity.CENTER)
        linePaint.also {
            it.color = Color.parseColor("#EEEEEE")
            it.isAntiAlias = true
            it.strokeWidth = dpToPxInt(1).toFloat()
        }
        setContentView(R.layout.dialog_sliver_cp_help_task)
    }

    private fun drawItemDividers(canvas: Canvas, parent: RecyclerView) {
        parent.childCount.let {
            repeat(it) { index ->
                if (index != it - 1) {
                    parent.getChildAt(index).also { child ->
                        (child.bottom + dpToPxInt(9)).let { position ->
                            canvas.drawLine(
                                child.left.toFloat(),
                                position.toFloat(),
                                child.right.toFloat(),
                                position.toFloat(),
                                linePaint
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a null list or one with fewer than 3 tasks caps the description height. Posting to the
     * root view runs the cap after the pending layout pass.
     */
    private fun scheduleDescLayoutAdjust(sliverCpTaskList: ArrayList<SliverCpTask>?) {
        if (sliverCpTaskList == null || sliverCpTaskList.size < 3) {
            binding.root.post { applyDescMaxHeight() }
        }
    }

    /**
     * Null params or null fields are sent as empty strings.
     */
    private fun reportExposure(taskParams: SliverCpHelpTaskParams?) {
        hashMapOf<String, String>().also {
            it["task_type"] = taskParams?.type ?: ""
            it["room_id"] = taskParams?.roomId ?: ""
            it["task_tag"] = taskParams?.sliverCoupleCpId ?: ""
            EventReporter.reportEventWithParams("all_voice_room_5cp_task_remind_popup_exposure", it)
        }
    }

    /**
     * "b_user" and "c_user" get the red artwork; every other value, null included, gets the blue
     * artwork.
     */
    private fun applyBackground(type: String?) {
        when (type) {
            "b_user",
            "c_user" -> {
                binding.icTop.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sliver_cp_help_task_red,
                        null)
                binding.background.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.bg_liver_task_status_dialog_red,
                        null)
            }
            else -> {
                binding.icTop.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sliver_cp_help_task_blue,
                        null)
                binding.background.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.bg_liver_task_status_dialog_blue,
                        null)
            }
        }
    }

    /**
     * Example: createTime 1,700,000,000 and taskMaintainTime 300, with the clock at
     * 1,700,000,100,000 ms, gives (1,700,000,300,000 − 1,700,000,100,000) / 1000 = 200 seconds
     * left. A task that has already run out gets zero or less and is removed on the first tick.
     */
    fun updateTaskInfo(sliverCpHelpTaskInfo: SliverCpHelpTaskInfo, taskParams: SliverCpHelpTaskParams?) {
        this.taskParams = taskParams
        // The adapter keeps a reference to this same list, so the view holders it binds
        // afterwards register here.
        countDownListeners.clear()
        binding.desc.text = sliverCpHelpTaskInfo.desc
        applyBackground(taskParams?.type)
        scheduleDescLayoutAdjust(sliverCpHelpTaskInfo.sliverCpTaskList)
        if (sliverCpHelpTaskInfo.sliverCpTaskList.isNullOrEmpty()) {
            setVisible(binding.emptyGroup)
            setGone(binding.rvCpOnMicStatus)
        } else {
            setGone(binding.emptyGroup)
            setVisible(binding.rvCpOnMicStatus)
            // createTime and taskMaintainTime are in seconds; countDownTime holds the remaining seconds
            sliverCpHelpTaskInfo.sliverCpTaskList.forEach { task ->
                ((task.createTime + task.taskMaintainTime) * 1000L).let {
                    task.countDownTime = (it - System.currentTimeMillis()) / 1000
                }
            }
            adapter.setTasks(sliverCpHelpTaskInfo.sliverCpTaskList, countDownListeners)
            // Cancelling first stops an earlier timer from also counting down the tasks and
            // counting each second twice.
            countDownTimer?.cancel()
            // Ticks once a second until cancelled; expired tasks are removed from the list
            countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Counts are lowered before the listeners run, so each row shows the new value
                    // on the same tick.
                    expiredTasks.clear()
                    sliverCpHelpTaskInfo.sliverCpTaskList.forEachIndexed { index, task ->
                        task.countDownTime -= 1
                        if (task.countDownTime <= 0) {
                            expiredTasks[index] = task
                        }
                    }
                    countDownListeners.forEach(CountDownListener::tick)
                    if (expiredTasks.isNotEmpty()) {
                        // Highest index first so the remaining positions stay valid
                        expiredTasks.entries.reversed().forEach { (key, value) ->
                            sliverCpHelpTaskInfo.sliverCpTaskList.remove(value)
                            adapter.notifyItemRemoved(key)
                        }
                        scheduleDescLayoutAdjust(sliverCpHelpTaskInfo.sliverCpTaskList)
                    }
                    // Once the list is empty, the timer keeps ticking over nothing until the popup
                    // is dismissed or updateTaskInfo runs again.
                    if (sliverCpHelpTaskInfo.sliverCpTaskList.isEmpty()) {
                        setVisible(binding.emptyGroup)
                        setGone(binding.rvCpOnMicStatus)
                    }
                }

                override fun onFinish() {

                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Caps descLayout at 165dp. Assigning layoutParams again makes the layout apply the new
     * maximum.
     */
    private fun applyDescMaxHeight() {
        (binding.descLayout.layoutParams as? ConstraintLayout.LayoutParams).let {
            if (it != null) {
                it.matchConstraintMaxHeight = dpToPxInt(165)
            }
            binding.descLayout.layoutParams = it
        }
    }

    /**
     * The timer is cancelled before the views are cleared, so no later tick touches rows that have
     * been removed.
     */
    override fun onDismiss() {
        countDownListeners.clear()
        countDownTimer?.cancel()
        countDownTimer = null
        binding.rvCpOnMicStatus.removeAllViews()
        super.onDismiss()
    }

    /**
     * Uses the params from the latest updateTaskInfo call. If that has not run yet, every field is
     * sent empty.
     */
    override fun onShowing() {
        super.onShowing()
        reportExposure(taskParams)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSliverCpHelpTaskBinding.bind(contentView)
        binding.rvCpOnMicStatus.also {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each item gets 10dp above and below, which leaves 20dp between neighbouring
                    // rows.
                    outRect.set(0, dpToPxInt(10), 0, dpToPxInt(10))
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    drawItemDividers(c, parent)
                }
            })
            adapter = SliverCpTaskAdapter()
            it.adapter = adapter
        }
        binding.icClose.setDebouncedClick { dismiss() }
    }

    /**
     * Keeps the caller's list rather than a copy, so tasks that the timer removes are reflected in
     * getItemCount straight away.
     */
    class SliverCpTaskAdapter : RecyclerView.Adapter<SliverCpTaskAdapter.SliverCpTaskViewHolder>() {
        private var tasks = mutableListOf<SliverCpTask>()
        private var countDownListeners = mutableListOf<CountDownListener>()

        fun setTasks(
            sliverTaskList: MutableList<SliverCpTask>?,
            countDownListener: MutableList<CountDownListener>
        ) {
            // A null list is replaced with a new empty list, which shows no rows.
            tasks = sliverTaskList ?: mutableListOf()
            countDownListeners = countDownListener
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliverCpTaskViewHolder {
            val itemView = ItemSliverTaskView(parent.context)
            val sliverCpTaskViewHolder = SliverCpTaskViewHolder(itemView)
            // Every new holder registers for ticks as soon as it is created.
            countDownListeners.add(sliverCpTaskViewHolder)
            return sliverCpTaskViewHolder
        }

        override fun onBindViewHolder(holder: SliverCpTaskViewHolder, position: Int) {
            // A holder created before updateTaskInfo cleared the shared list registers again here.
            // The contains check stops one holder from getting two ticks per second.
            if (!countDownListeners.contains(holder)) {
                countDownListeners.add(holder)
            }
            tasks[position].let {
                (holder.itemView as? ItemSliverTaskView)?.setData(it)
            }
        }

        override fun getItemCount(): Int {
            return tasks.size
        }

        /**
         * Inner so it belongs to this adapter. On each tick it tells its item view to redraw its
         * countdown.
         */
        inner class SliverCpTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            CountDownListener {
            override fun tick() {
                (itemView as? ItemSliverTaskView)?.updateCountDown()
            }
        }
    }

    /**
     * Called once per timer second, after every task's countDownTime has been lowered.
     */
    interface CountDownListener {
        fun tick()
    }
}
