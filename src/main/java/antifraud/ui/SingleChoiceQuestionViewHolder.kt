/*
 * Shows a single-choice question through the same nested-list flow as the multiple-choice holder,
 * but tapping an option makes it the only selected one. setCallbacks cancels when nothing is
 * selected, and otherwise switches the rows to result mode, grades the choice and reports it to
 * the tracker. reset clears every selection and makes the rows selectable again.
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

class SingleChoiceQuestionViewHolder(
    binding: ViewAntiQuestionMultiAnswerBinding
) : BaseQuestionViewHolder<ViewAntiQuestionMultiAnswerBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): SingleChoiceQuestionViewHolder {
            val binding = ViewAntiQuestionMultiAnswerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return SingleChoiceQuestionViewHolder(binding)
        }
    }

    private var submitted = false
    private val answers = mutableListOf<AnswerBean>()
    private val adapter by AppUtils.lazyNone{ SingleAnswerAdapter() }
    private var questionId:String = ""
    private var taskType:String = ""
    /**
     * One text is kept per field, with no separator. A later match overwrites an earlier one, so
     * the last selected option and the last correct option are reported.
     */
    private fun reportAnswers(){
        var questionAnswerStr = ""
        var userAnswerStr = ""
        answers.forEach {
            if (it.selected){
                questionAnswerStr = it.text
            }
            if (it.answer){
                userAnswerStr = it.text
            }
        }
        AntiFraudTracker.trackQuestionResult(
            taskType = taskType,
            questionId = questionId,
            rightAnswer = userAnswerStr,
            selectAnswer = questionAnswerStr
        )
    }

    override fun bindQuestion(question: QuestionPagerBean,taskType:String) {
        submitted = false
        binding.textQuestion.text = question.title
        binding.textType.text = "单选题"
        // A null options value leaves the previous answers in place. Otherwise the question's own
        // option objects are stored and later mutated.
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
     * The call returns early through onCancel when nothing is selected, so submitted stays false.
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
        // The answer counts as correct when any option is both correct and selected. For example,
        // if B is selected and B is correct, the result is true.
        onResult(answers.firstOrNull { it.answer && it.selected } != null)
        reportAnswers()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        submitted = false
        // This clears the flags on the shared option objects and redraws every row in selectable
        // mode.
        answers.forEach { it.selected = false }
        adapter.notifyDataSetChanged()
    }

    inner class SingleAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemAntiQuestionAnswerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return AnswerViewHolder(binding)
        }

        override fun getItemCount(): Int = answers.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AnswerViewHolder) {
                val answer = answers[position]
                holder.bind(answer, submitted) { index ->
                    // 单选：只允许一个选中
                    selectOnly(index)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun selectOnly(index: Int) {
            answers.forEachIndexed { i, a ->
                a.selected = (i == index)
            }
            notifyDataSetChanged()
        }
    }
}
