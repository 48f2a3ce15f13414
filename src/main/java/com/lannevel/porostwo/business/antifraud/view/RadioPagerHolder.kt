/*
 * Shows a single-choice question page on the same layout as the multiple-choice page, keeping
 * options in answers and drawing them through AntiFraudAnswerHolder via an inner adapter.
 * bindQuestion loads the options and attaches the adapter, and a tap makes the tapped option the
 * only selected one. setCallbacks grades and reports the choice, and reset clears it for another
 * try.
 */
package com.lannevel.porostwo.business.antifraud.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemAntiQuestionAnswerBinding
import com.lannevel.poros.databinding.ViewAntiQuestionMultiAnswerBinding
import antifraud.AntiFraudTracker as AntiFraudReporter
import antifraud.ui.BaseQuestionViewHolder as BaseAnswerPagerHolder
import com.lannevel.porostwo.business.antifraud.model.AnswerBean
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean

class RadioPagerHolder(binding: ViewAntiQuestionMultiAnswerBinding) :
    BaseAnswerPagerHolder<ViewAntiQuestionMultiAnswerBinding>(binding) {

    private var submmit = false
    private val answers = mutableListOf<AnswerBean>()

    private val adapter by lazy { RadioAnswerAdapter() }
    private var questionId = ""
    private var taskType = ""

    /**
     * Keeps the last selected and the last correct option text; selectOnly leaves at most one
     * option selected, and a question with no correct option sends an empty string.
     */
    private fun reportResult() {
        var selectArray = ""
        var rightArray = ""
        answers.forEach {
            if (it.selected) {
                selectArray = it.text
            }
            if (it.answer) {
                rightArray = it.text
            }
        }
        AntiFraudReporter.trackQuestionResult(
            taskType,
            questionId,
            selectArray,
            rightArray
        )
    }

    override fun bindQuestion(question: QuestionPagerBean, taskType: String) {
        submmit = false
        binding.textQuestion.text = question.title
        binding.textType.text = "单选题"
        // A null options list leaves the previous question's options in place.
        question.options?.let {
            answers.clear()
            answers.addAll(it)
        }
        this.questionId = question.id
        this.taskType = taskType
        binding.recyclerAnswer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerAnswer.adapter = adapter
    }

    override fun setCallbacks(onResult: (right: Boolean) -> Unit, onCancel: () -> Unit) {
        // With no option chosen the submit is abandoned through onCancel and the rows stay
        // clickable.
        if (!answers.any { it.selected }) {
            onCancel()
            return
        }
        submmit = true
        adapter.notifyDataSetChanged()
        // With one option selected this is true when that option is correct: if B is correct,
        // choosing B gives true and choosing A gives false.
        onResult(answers.any { it.answer && it.selected })
        reportResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        submmit = false
        answers.forEach { it.selected = false }
        adapter.notifyDataSetChanged()
    }


    inner class RadioAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        @SuppressLint("NotifyDataSetChanged")
        private fun selectOnly(position: Int) {
            // Writes every flag, which clears the old choice, and redraws all rows because the
            // previously selected row can be anywhere in the list.
            answers.forEachIndexed { i, answerBean -> answerBean.selected = (i == position) }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = answers.size


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AntiFraudAnswerHolder) {
                val answerBean = answers[position]
                holder.setData(answerBean, submmit) {
                    selectOnly(it)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val appBinding = ItemAntiQuestionAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AntiFraudAnswerHolder(appBinding)
        }

    }

    companion object Factory {
        /**
         * Inflates without attaching because the RecyclerView adds the holder's view itself.
         */
        fun create(parent: ViewGroup): RadioPagerHolder {
            val viewBinding = ViewAntiQuestionMultiAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RadioPagerHolder(viewBinding)
        }
    }


}
