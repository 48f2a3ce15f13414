/*
 * Shows a multiple-choice question page and keeps its options' selection state in answers, a list
 * shared with the inner adapter that draws each option through AntiFraudAnswerHolder. bindQuestion
 * must run first to load options and attach the adapter, after which taps flip single options on
 * or off. setCallbacks acts as the submit step: it switches rows to result mode, reports right or
 * wrong through onResult and sends the chosen and correct texts to the tracker, while reset clears
 * the choice for another try.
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

class MultiPagerHolder(binding: ViewAntiQuestionMultiAnswerBinding) :
    BaseAnswerPagerHolder<ViewAntiQuestionMultiAnswerBinding>(binding) {

    /**
     * When true, rows are bound in result mode and stop taking clicks; bindQuestion and reset set
     * it back to false.
     */
    private var submmit = false
    private val answers = mutableListOf<AnswerBean>()

    private val adapter by lazy { MultiAnswerAdapter() }


    private var questionId = ""
    private var taskType = ""


    /**
     * Each text is followed by a space, so with A and C both selected and both correct, both
     * strings sent are "A C ".
     */
    private fun reportResult() {
        val selectArray = StringBuilder()
        val rightArray = StringBuilder()
        answers.forEach {
            if (it.selected) {
                selectArray.append(it.text).append(" ")
            }
            if (it.answer) {
                rightArray.append(it.text).append(" ")
            }
        }
        AntiFraudReporter.trackQuestionResult(
            taskType,
            questionId,
            selectArray.toString(),
            rightArray.toString()
        )
    }

    override fun bindQuestion(question: QuestionPagerBean, taskType: String) {
        submmit = false
        binding.textQuestion.text = question.title
        binding.textType.text = "多选题"
        question.options?.let {
            // A null options list leaves the previous question's options in place; beans are added
            // by reference, so later selection flags show through question.options too.
            answers.clear()
            answers.addAll(it)
        }
        this.questionId = question.id
        this.taskType = taskType
        binding.recyclerAnswer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerAnswer.adapter = adapter
    }

    override fun setCallbacks(onResult: (right: Boolean) -> Unit, onCancel: () -> Unit) {
        if (answers.none { it.selected }) {
            onCancel()
            return
        }
        submmit = true
        adapter.notifyDataSetChanged()
        val answerResult = answers.filter { it.selected }
        // Both lists are filtered from answers in the same order, so they match when the chosen
        // set equals the correct set: with A and C correct, choosing A and C compares [A, C] with
        // [A, C] and passes, while choosing only A compares [A] with [A, C] and fails.
        onResult(answers.filter { it.answer } == answerResult)
        reportResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        submmit = false
        answers.forEach { it.selected = false }
        adapter.notifyDataSetChanged()
    }


    inner class MultiAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        @SuppressLint("NotifyDataSetChanged")
        private fun toggleSelection(position: Int) {
            val currentSelected = answers[position].selected
            answers[position].selected = !currentSelected
            notifyItemChanged(position)
        }

        override fun getItemCount(): Int = answers.size


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AntiFraudAnswerHolder) {
                val answerBean = answers[position]
                holder.setData(answerBean, submmit) {
                    toggleSelection(it)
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
        fun create(parent: ViewGroup): MultiPagerHolder {
            val viewBinding = ViewAntiQuestionMultiAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MultiPagerHolder(viewBinding)
        }
    }


}
