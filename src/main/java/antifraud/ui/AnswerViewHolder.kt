/*
 * Renders one answer option row in either a selectable state or a graded result state. The owning
 * adapter calls bind for each row and passes whether results are shown. In selectable mode a tap
 * reports the row's current adapter position back through the supplied callback. In result mode
 * the row's look comes from the option's selected and answer flags.
 */
package antifraud.ui

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemAntiQuestionAnswerBinding
import com.lannevel.porostwo.business.antifraud.model.AnswerBean
import com.lannevel.porostwo.widgets.setClickListener

class AnswerViewHolder(private val binding: ItemAntiQuestionAnswerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The showResult flag chooses the styling path, and a click listener is only attached in the
     * selectable path.
     */
    fun bind(answerBean: AnswerBean, showResult: Boolean, onSelected: (Int) -> Unit) {
        binding.textAnswer.text = answerBean.text

        if (showResult) {
            // 结果展示模式
            applyResultStyle(answerBean)
        } else {
            // 待选状态
            applyIdleStyle(answerBean)
            binding.root.setClickListener {
                // bindingAdapterPosition is read when the tap happens rather than at bind time, so
                // the index matches the row's current place in the adapter.
                onSelected(bindingAdapterPosition)
            }
        }
    }

    /**
     * A selected option gets the highlighted background and pink text, and any other option gets
     * the plain style.
     */
    private fun applyIdleStyle(answerBean: AnswerBean) {
        binding.root.isEnabled = true
        if (answerBean.selected){
            binding.root.setBackgroundResource(R.drawable.bg_selected)
            binding.textAnswer.setTextColor(Color.parseColor("#FE679E"))
        }else{
            binding.root.setBackgroundResource(R.drawable.bg_normal)
            binding.textAnswer.setTextColor(Color.parseColor("#666666"))
        }
        binding.imgStatus.isVisible = false
        // Clearing the image keeps a recycled row that was earlier bound in result mode from
        // keeping its status icon.
        binding.imgStatus.setImageResource(0)
    }

    /**
     * Only a selected option shows a status icon: correct when its answer flag is set, wrong
     * otherwise. Unselected options, including correct ones, fall back to the plain style.
     */
    private fun applyResultStyle(answerBean: AnswerBean) {
        binding.root.isEnabled = false
        if (answerBean.selected && answerBean.answer){
            binding.root.setBackgroundResource(R.drawable.bg_answer_correct)
            binding.textAnswer.setTextColor(Color.parseColor("#10D8C8"))
            binding.imgStatus.setImageResource(R.mipmap.img_anti_question_right)
            binding.imgStatus.isVisible = true
        }else if (answerBean.selected && !answerBean.answer){
            binding.root.setBackgroundResource(R.drawable.bg_answer_error)
            binding.textAnswer.setTextColor(Color.parseColor("#FE679E"))
            binding.imgStatus.setImageResource(R.mipmap.img_anti_question_wrong)
            binding.imgStatus.isVisible = true
        }else{
            binding.root.setBackgroundResource(R.drawable.bg_normal)
            binding.textAnswer.setTextColor(Color.parseColor("#666666"))
            binding.imgStatus.setImageResource(0)
            binding.imgStatus.isVisible = false
        }
    }

}
