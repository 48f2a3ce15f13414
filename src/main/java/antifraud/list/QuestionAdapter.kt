/*
 * Shows anti-fraud quiz questions in a RecyclerView. getItemViewType maps page type 1 to 1001 and
 * every other type to 1000. onCreateViewHolder turns 1001 into a multi-choice holder and any other
 * value into a single-choice holder. submitItems replaces the item list and the task type, and
 * that task type is passed to each holder when it is bound.
 */
package antifraud.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import antifraud.ui.BaseQuestionViewHolder
import antifraud.ui.MultiChoiceQuestionViewHolder
import antifraud.ui.SingleChoiceQuestionViewHolder
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean

class QuestionAdapter : RecyclerView.Adapter<BaseQuestionViewHolder<*>>() {
    companion object {

    }

    private val items: ArrayList<QuestionPagerBean> = ArrayList()
    private var taskType = ""

    fun getItem(i: Int): QuestionPagerBean? {
        // Returns null for an index at or past the end instead of throwing.
        return if (i >= items.size) {
            null
        } else items[i]
    }

    override fun onBindViewHolder(holder: BaseQuestionViewHolder<*>, position: Int) {
        if (position >= items.size) {
            return
        }
        // Each holder receives the task type current at bind time, so the latest value from
        // submitItems applies.
        holder.bindQuestion(items[position], taskType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseQuestionViewHolder<*> {
        return when (viewType) {
            1001 -> {
                MultiChoiceQuestionViewHolder.create(parent)
            }

            1000 -> {
                SingleChoiceQuestionViewHolder.create(parent)
            }

            else -> {
                // Also covers 0, which getItemViewType returns for out-of-range positions, so
                // those fall back to a single-choice holder.
                SingleChoiceQuestionViewHolder.create(parent)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(list: List<QuestionPagerBean>?, taskType: String) {
        // The task type is updated even when list is null, but without a notify, so already-bound
        // holders keep the old type until they are rebound.
        this.taskType = taskType
        if (list != null) {
            items.clear()
            items.addAll(list)
            // Full refresh: the whole list is replaced, so every visible holder is rebound.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= items.size) {
            return 0
        }
        // Page type 1 means multi-choice (1001); anything else is treated as single-choice (1000).
        return if (items[position].getPageType() == 1) {
            1001
        } else 1000
    }
}
