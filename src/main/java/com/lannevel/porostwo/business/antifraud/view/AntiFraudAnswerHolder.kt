/*
 * Draws one answer option row of an anti-fraud quiz in a RecyclerView, in a mode the caller picks
 * on every bind. In answering mode the row is clickable and styled as selected or not; in result
 * mode it is disabled and marks the user's choice as right or wrong. A click passes only the
 * adapter position, so the owning adapter keeps the selection state and rebinds the row.
 */
package com.lannevel.porostwo.business.antifraud.view

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemAntiQuestionAnswerBinding
import com.lannevel.porostwo.business.antifraud.model.AnswerBean
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class AntiFraudAnswerHolder(private val mBinding: ItemAntiQuestionAnswerBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Sets every visual property, including hiding and clearing the status icon, because holders
     * are recycled and a row last shown in result mode must not keep its icon or disabled state.
     */
    private fun applyNormalStyle(answerBean: AnswerBean) {
        mBinding.root.isEnabled = true
        if (answerBean.selected) {
            mBinding.root.setBackgroundResource(R.drawable.bg_anti_answer_selected)
            mBinding.textAnswer.setTextColor(Color.parseColor("#FE679E"))
        } else {
            mBinding.root.setBackgroundResource(R.drawable.bg_anti_answer_normal)
            mBinding.textAnswer.setTextColor(Color.parseColor("#666666"))
        }
        mBinding.imgStatus.visibility = View.GONE
        mBinding.imgStatus.setImageResource(0)
    }
    
    /**
     * Unselected options get the plain style even when they are correct, so only the user's own
     * choices are marked.
     */
    private fun applyResultStyle(answerBean: AnswerBean) {
        mBinding.root.isEnabled = false
        if (answerBean.selected && answerBean.answer) {
            // 用户选对了，显示成功状态
            mBinding.root.setBackgroundResource(R.drawable.bg_anti_answer_right)
            mBinding.textAnswer.setTextColor(Color.parseColor("#10D8C8"))
            mBinding.imgStatus.setImageResource(R.mipmap.anti_file_question_pagger_answer_right)
            mBinding.imgStatus.visibility = View.VISIBLE
        } else if (answerBean.selected && !answerBean.answer) {
            // 用户选错了，显示失败状态
            mBinding.root.setBackgroundResource(R.drawable.bg_anti_answer_error)
            mBinding.textAnswer.setTextColor(Color.parseColor("#FE679E"))
            mBinding.imgStatus.setImageResource(R.mipmap.anti_file_question_pagger_answer_error)
            mBinding.imgStatus.visibility = View.VISIBLE
        } else {
            // 未选择的选项显示为普通状态
            mBinding.root.setBackgroundResource(R.drawable.bg_anti_answer_normal)
            mBinding.textAnswer.setTextColor(Color.parseColor("#666666"))
            mBinding.imgStatus.setImageResource(0)
            mBinding.imgStatus.visibility = View.GONE
        }
    }


    fun setData(
        answerBean: AnswerBean,
        showResult: Boolean,
        onSelected: (position: Int) -> Unit
    ) {
        mBinding.textAnswer.text = answerBean.text
        
        if (showResult) {
            applyResultStyle(answerBean)
        } else {
            applyNormalStyle(answerBean)
            mBinding.root.setOnSafeClickListener {
                // The position is read at click time rather than at bind time because the row may
                // have moved; NO_POSITION means the holder is no longer tied to an item, so the
                // click is dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSelected.invoke(position)
                }
            }
        }
    }

}
