/*
 * Shows a multiple-choice question whose options are listed in a nested RecyclerView. bindQuestion
 * loads the options into a shared answers list, and the inner adapter both reads that list and
 * toggles selection flags in it. setCallbacks acts as the submit step: it cancels when nothing is
 * selected, and otherwise switches every row into result mode, grades the choice and sends a
 * tracking event. reset clears the selections and returns the rows to selectable mode.
 */
package antifraud.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import antifraud.AntiFraudTracker
import com.lannevel.poros.databinding.ItemAntiQuestionAnswerBinding
import com.lannevel.poros.databinding.ViewAntiQuestionMultiAnswerBinding
import com.lannevel.porostwo.business.antifraud.model.AnswerBean
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean

class MultiChoiceQuestionViewHolder(
    binding: ViewAntiQuestionMultiAnswerBinding
) : BaseQuestionViewHolder<ViewAntiQuestionMultiAnswerBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): MultiChoiceQuestionViewHolder {
            val binding = ViewAntiQuestionMultiAnswerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return MultiChoiceQuestionViewHolder(binding)
        }
    }

    /**
     * While this is true, rows are bound in result mode and cannot be toggled.
     */
    private var submitted = false
    private val answers = mutableListOf<AnswerBean>()
    private val adapter by AppUtils.lazyNone { MultiAnswerAdapter() }
    private var questionId:String = ""
    private var taskType:String = ""
    /**
     * questionAnswers gathers the texts of the selected options and userAnswers gathers the texts
     * of the correct ones. Each text is followed by a space, for example "A C ". They are passed
     * as selectAnswer and rightAnswer respectively.
     */
    private fun reportAnswers(){
        val questionAnswers:StringBuilder = StringBuilder()
        val userAnswers:StringBuilder = StringBuilder()
        answers.forEach {
            if (it.selected){
                questionAnswers.append(it.text)
                questionAnswers.append(" ")
            }
            if (it.answer){
                userAnswers.append(it.text)
                userAnswers.append(" ")
            }
        }
        AntiFraudTracker.trackQuestionResult(
            taskType = taskType,
            questionId = questionId,
            rightAnswer = userAnswers.toString(),
            selectAnswer = questionAnswers.toString()
        )
    }
    override fun bindQuestion(question: QuestionPagerBean,taskType:String) {
        submitted = false
        binding.textQuestion.text = question.title
        binding.textType.text = "多选题"
        // If options is null, the answers list keeps whatever the previous bind left in it. The
        // stored objects are the question's own option instances, so toggling flags changes them.
        question.options?.let {
            answers.clear()
            answers.addAll(it)
        }
        this.questionId = question.id
        this.taskType = taskType
        binding.recyclerAnswer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerAnswer.adapter = adapter
    }

    /**
     * This counts as a submit. With no selection it only calls onCancel and leaves the state
     * untouched.
     */
    override fun setCallbacks(onResult: (Boolean) -> Unit, onCancel: () -> Unit) {
        val selected = answers.filter { it.selected }
        if (selected.isEmpty()) {
            // 没有选中，用户取消
            onCancel()
            return
        }
        submitted = true
        adapter.notifyDataSetChanged()
        // Both lists are filtered from answers in the same order, so equality means exactly the
        // correct set was picked. For example, correct {A, C} with selected {A, C} gives true, and
        // selected {A} gives false.
        val correctAnswers = answers.filter { it.answer }
        onResult(correctAnswers == selected)
        reportAnswers()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        submitted = false
        // This mutates the shared option objects, so the question data is also cleared.
        answers.forEach { it.selected = false }
        adapter.notifyDataSetChanged()
    }

    inner class MultiAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemAntiQuestionAnswerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return AnswerViewHolder(binding)
        }

        override fun getItemCount(): Int = answers.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AnswerViewHolder) {
                val answer = answers[position]
                // The current submitted value decides whether each row gets the result style or
                // the selectable style.
                holder.bind(answer, submitted) { index ->
                    // 多选：点击切换选中状态
                    toggleSelection(index)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun toggleSelection(index: Int) {
            // index comes from bindingAdapterPosition and may be NO_POSITION while the row is relaid out.
            if (index !in answers.indices) return
            // The change is written to the shared list before the single row is redrawn.
            answers[index].selected = !answers[index].selected
            notifyItemChanged(index)
        }
    }
}
