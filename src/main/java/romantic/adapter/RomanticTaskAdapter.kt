/*
 * Adapter for the task list. It picks each row's layout and holder from the task's taskType, binds
 * each task through the holder's bindData, and hands its click callbacks and expandAll flag to
 * holders as they are created. setData replaces the list and redraws every row.
 */
package romantic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.romantic.holder.BindingViewHolder
import app.romantic.holder.LockHolder
import app.romantic.holder.RomanticTaskHolder
import app.romantic.holder.TaskWithLitHolder
import com.lannevel.poros.R
import com.lannevel.porostwo.business.romantic.bean.RomanticBean.RomanticTaskItemBean

class RomanticTaskAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tasks: ArrayList<RomanticTaskItemBean>? = null
    private val viewTypeTaskWithLit = 1
    private val viewTypeTaskItem = 2
    private val viewTypeLock = 3

    var onCompleteAction: (() -> Unit)? = null
    var onUseClick: ((Int) -> Unit)? = null
    var onLevelClick: ((Int) -> Unit)? = null
    var expandAll = false
    override fun getItemCount(): Int {
        return tasks?.size?:0
    }

    /**
     * A null taskType maps to 0, which onCreateViewHolder treats like any unknown type by building
     * a TaskWithLitHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return tasks?.get(position)?.taskType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        tasks?.let { data->
            val task = data[position]
            (holder as BindingViewHolder<*, RomanticTaskItemBean>).bindData(task)
        }
    }

    /**
     * Callbacks are copied into each holder when it is made, so values assigned later reach only
     * holders created later. onCompleteAction becomes onUpgradeClick, onUseClick becomes
     * onLevelClick, the adapter's onLevelClick becomes onDressClick, and expandAll becomes
     * readOnly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == viewTypeTaskItem) {
            return RomanticTaskHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.romantic_task_item, parent, false)).apply {
                onUpgradeClick = onCompleteAction
                onLevelClick = onUseClick
                onDressClick = this@RomanticTaskAdapter.onLevelClick
                readOnly = expandAll
            }
        }else if (viewType == viewTypeLock) {
            return LockHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.romantic_lock_item, parent, false))
        }else {
            return TaskWithLitHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.romantic_task_with_lit_item, parent, false)).apply {
                onUpgradeClick = onCompleteAction
                onLevelClick = onUseClick
                onDressClick = this@RomanticTaskAdapter.onLevelClick
                readOnly = expandAll
            }
        }
    }

    /**
     * Unlike LitAdapter.setData, this also calls notifyDataSetChanged, so callers need not.
     */
    fun setData(data: ArrayList<RomanticTaskItemBean>?) {
        tasks = data
        notifyDataSetChanged()
    }
}
