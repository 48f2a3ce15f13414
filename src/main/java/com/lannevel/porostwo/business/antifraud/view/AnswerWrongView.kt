/*
 * Shows the result of a wrongly answered question: the question title, a tip, the letters of the
 * correct options in colour and the full text of those options. The layout binding is inflated
 * into this view the first time the constructor touches it. A button on the layout calls the
 * registered OnAgainListener. Callers fill the view with showQuestion and register the listener
 * with setOnAgainListener, in either order.
 */
package com.lannevel.porostwo.business.antifraud.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ViewAntiFraudQuestionWrongTipBinding
import com.lannevel.porostwo.business.antifraud.model.AnswerBean
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone

class AnswerWrongView : ConstraintLayout {

    /**
     * Created on first access, which happens in the constructor; inflation attaches the layout as
     * a child of this view.
     */
    private val binding by lazyNone { inflateBinding(context, this) }

    /**
     * Labels exist only for the first four option positions.
     */
    private val optionLabels = hashMapOf(0 to "A", 1 to "B", 2 to "C", 3 to "D")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // Makes the inflated root fill this view in both directions.
        binding.root.layoutParams =
                LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )


        // The click handler reads the listener only when clicked, so the listener can be set after
        // construction.
        initSubmitClick()

    }

    private fun inflateBinding(context: Context, view: AnswerWrongView): ViewAntiFraudQuestionWrongTipBinding {
        return ViewAntiFraudQuestionWrongTipBinding.inflate(
                LayoutInflater.from(context),
                view,
                true
        )
    }

    private fun initSubmitClick() {
        binding.btnSubmit.setClickListener {
            againListener?.onAgain()
        }
    }

    /**
     * Both strings are built from the options whose answer flag is set. For options [P(false),
     * Q(true), R(true)], the letters are "BC" and the description is "Q", a blank line, then "R".
     * A null option list leaves both strings empty.
     */
    fun showQuestion(question: QuestionPagerBean,wrongTip:String?) {
        binding.textQuestion.text = question.title
        binding.textWrongTip.text = wrongTip


        val stringBuilderAnswer = StringBuilder()
        val stringBuilderTitle = StringBuilder()
        question.options?.filter {
            it.answer
        }?.let { list ->
            list.forEachIndexed { index, answerBean: AnswerBean ->
                stringBuilderTitle.append(answerBean.text)
                // A blank line separates answer texts, with none after the last one.
                if (index != list.size - 1) {
                    stringBuilderTitle.append("\n")
                    stringBuilderTitle.append("\n")
                }

            }
        }
        // Indexes the full option list, not the filtered one, so each letter matches the option's
        // original position.
        question.options?.forEachIndexed { index, answerBean: AnswerBean ->
            if (answerBean.answer) {
                stringBuilderAnswer.append(optionLabels[index])
            }
        }

        // Each colour applies to the text appended just before it: the fixed label is dark and the
        // letters are pink.
        val spannableStringBuilder =
            SpanUtils.with(null).append("正确答案：").setForegroundColor(Color.parseColor("#181E25")).append(stringBuilderAnswer.toString())
                .setForegroundColor(Color.parseColor("#FE679E")).create()
        binding.textRightAnswer.text = spannableStringBuilder
        binding.textRightDesc.text = stringBuilderTitle
    }

    /**
     * Stays null until set, so clicks before then do nothing.
     */
    private var againListener:OnAgainListener?= null

    fun setOnAgainListener(onAgainListener: OnAgainListener){
        againListener = onAgainListener
    }

    interface OnAgainListener{
        fun onAgain()
    }

}
