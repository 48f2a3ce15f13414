/*
 * Shows up to two optional sections in one frame: a withdraw block filled from a WithdrawInfo, and
 * a task block whose title and rows come from a daily-task bean. showTaskInfo is the single entry
 * point: it hides both sections, then shows each one whose argument is non-null. Task rows go
 * through the inner adapter, which draws each row as a TaskProgressItemView.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.WithdrawNewerTaskViewBinding
import com.lannevel.porostwo.bean.VideoTaskInfo
import com.lannevel.porostwo.bean.WithdrawInfo

class WithdrawNewerTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WithdrawNewerTaskViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var taskAdapter: NewerTaskAdapter? = null

    init {
        binding.rvNewerView.layoutManager = LinearLayoutManager(context)
        taskAdapter = NewerTaskAdapter()
        binding.rvNewerView.adapter = taskAdapter
    }

    /**
     * Because both sections are hidden first, passing null hides a section that an earlier call
     * had shown, so stale data does not stay on screen.
     */
    fun showTaskInfo(info: WithdrawInfo?, bean: VideoTaskInfo.DataBean.DailyTasksBean?) {
        binding.guestWithdrawView.visibility = GONE
        binding.newerTaskContainer.visibility = GONE

        info?.let {
            binding.guestWithdrawView.visibility = VISIBLE
            binding.guestWithdrawView.setData(it)
        }

        bean?.let {
            binding.newerTaskContainer.visibility = VISIBLE
            // A non-empty description adds a full-width colon after the title; a null or empty
            // description leaves the title bare.
            binding.newerTitle.text = if (it.description.isNullOrEmpty()) {
                it.title
            } else {
                "${it.title}："
            }
            // When tasks is null, the adapter keeps the list from the previous call, but the
            // refresh below still runs.
            it.tasks?.let { tasks ->
                taskAdapter?.setTasks(tasks)
            }
            binding.rvNewerView.adapter?.notifyDataSetChanged()
        }
    }

    inner class NewerTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var tasks: List<VideoTaskInfo.DataBean.TaskItemInfoBean?>? = null

        fun setTasks(tasks: List<VideoTaskInfo.DataBean.TaskItemInfoBean?>) {
            this.tasks = tasks
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TaskProgressItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * An unset list shows no rows, while null entries are still counted as rows.
         */
        override fun getItemCount(): Int = tasks?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TaskProgressItemView).apply {
                // Null entries are not bound; for every other entry, theme_color is assigned
                // before setData is called with it.
                tasks?.get(position)?.apply {
                    theme_color = -231930
                    setData(this)
                }
            }
        }
    }
}
