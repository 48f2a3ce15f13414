/*
 * Defines the shared contract for question pages. A holder is bound to question data, submits or
 * cancels the user's choice through callbacks, and can be reset to an unanswered state.
 */
package antifraud.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean

abstract class BaseQuestionViewHolder<T : ViewBinding>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root) {

    /** 绑定题目数据 */
    abstract fun bindQuestion(question: QuestionPagerBean,taskType:String)

    /** 提交作答并回调结果 */
    abstract fun setCallbacks(
        onResult: (Boolean) -> Unit,
        onCancel: () -> Unit
    )

    /** 重置状态 */
    abstract fun reset()
}
