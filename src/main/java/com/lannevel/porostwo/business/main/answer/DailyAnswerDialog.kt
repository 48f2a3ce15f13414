/*
 * Centered daily-question popup that ignores outside taps and back press, so it closes only
 * through its close icon or a correct answer. onViewCreated binds the views, wires the listeners
 * and then fetches the room; the observed result goes to bindQuestion, which loads the first
 * question into OptionAdapter. Each selection change enables the confirm button and schedules a
 * delayed recount. The confirm button either submits the answer or, after a wrong answer, resets
 * the options for a retry.
 */
package com.lannevel.porostwo.business.main.answer

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvinex.AnswerRoomViewModel
import app.obvinex.OptionAdapter
import app.obvinex.SafeQuestionTracker
import app.utils.LogUtils2
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogDailyAnswerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AnswerRoomBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class DailyAnswerDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogDailyAnswerBinding

    /**
     * Lazy, so it is first created inside setupListeners, after the binding exists.
     */
    val roomViewModel by lazy { createViewModel(AnswerRoomViewModel::class.java) }
    var answerCallback: ((String?) -> Unit)? = null

    val optionAdapter by lazy { OptionAdapter() }

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_daily_answer)
    }

    private var checkCount = 0
    /**
     * Counts retries on the current question and is sent with every submit event; no code here
     * resets it.
     */
    private var attemptCount = 0
    private var questionId:String? = null

    // Re-syncs the selected count once selection changes settle, or after three pending checks
    private val checkStatus = Runnable {
        val count = optionAdapter.countSelected()

        LogUtils2.logWithTag("answer_select","$checkCount   ${optionAdapter.selectedCount}  $count ")
        if(checkCount >= 3||optionAdapter.selectedCount!=count){
            optionAdapter.selectedCount = count
            optionAdapter.notifyDataSetChanged()
            binding.tvSure.isEnabled =optionAdapter.selectedCount>0
            checkCount = 0
        }
    }

    private fun showTitle(isMulti:Boolean,title:String){
        val icon = if(isMulti) R.drawable.ico_many_select else R.drawable.ico_single_select
        SpanUtils.with(binding.tvMessage)
            .appendImage(icon,1)
            .append("  $title")
            .create()
    }

    private fun showCorrectAnswer(result:Triple<Boolean, String, String>){
        binding.tvCorrectAnswer.visibility = View.VISIBLE
        SpanUtils.with(binding.tvCorrectAnswer)
            .append("答案:  ")
            .append(result.second)
            .setForegroundColor(ContextCompat.getColor(context,R.color.green))
            .append("    您选择:  ")
            .append(result.third)
            .setForegroundColor(ContextCompat.getColor(context,R.color.red))
            .create()
    }

    private fun setupListeners() {
        binding.tvSure.setClickListener {
            if(optionAdapter.selectedCount <=0 && !optionAdapter.isRevealed())
                return@setClickListener
            // The button text, not a flag, chooses between the retry and submit branches; the
            // retry label is set after a wrong answer.
            if(binding.tvSure.text.toString() == "重答此题"){
                attemptCount++
                SafeQuestionTracker.trackDailyReanswerClick(questionId)
                optionAdapter.reset()
                binding.tvCorrectAnswer.visibility = View.GONE
                binding.tvSure.text = "确定"
            }else{
                optionAdapter.revealAnswers()
                var selected = ""
                // result.first decides success, and showCorrectAnswer displays second in green and
                // third in red; the lambda receives the chosen text used for tracking.
                val result = optionAdapter.collectAnswers {
                    selected = it
                }
                Log.d("xxx_99","----${result.first}")
                SafeQuestionTracker.trackDailyAnswerSubmit(questionId,selected,result.first,attemptCount)
                // On success the answer is submitted, answerCallback gets the id and the popup
                // closes. On failure it stays open with the retry label and the answer line.
                if(result.first){
                    roomViewModel.submitAnswer(questionId)
                    answerCallback?.invoke(questionId)
                    dismiss()
                }else{
                    binding.tvSure.text = "重答此题"
                    showCorrectAnswer(result)
                }
            }
        }
        binding.ivClose.setClickListener {
            dismiss()
        }

        // Each new room value from the view model re-binds the question.
        roomViewModel.answerRoomLiveData.observe(this) {
            bindQuestion(it)
        }
    }

    private fun postCheckStatus(){
        LogUtils2.logWithTag("answer_select","postCheckStatus")
        checkCount ++
        binding.root.removeCallbacks(checkStatus)
        binding.root.postDelayed(checkStatus,200)
    }

    private fun bindQuestion(bean: AnswerRoomBean?){
        // Only the first question is shown; a null bean or an empty list leaves the views
        // unchanged.
        bean?.questions?.firstOrNull()?.let {
            questionId = it.id
            SafeQuestionTracker.trackObviNexExposure(it.id)
            val multiple = it.question_type== "multiple"
            showTitle(multiple,it.title?:"")

            val hasImage = !it.picture.isNullOrEmpty()
            binding.ivImage.visibility = if(hasImage) View.VISIBLE else View.GONE
            if(hasImage){
                binding.ivImage.loadImage(it.picture)
            }

            // keepSelection is true only when question_type is exactly "multiple".
            optionAdapter.keepSelection = multiple
            optionAdapter.setOptions(it.options,questionId)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogDailyAnswerBinding.bind(contentView)

        setupListeners()

        // Set after the listeners: the button state updates at once from selectedCount, and the
        // delayed recount then corrects it.
        optionAdapter.onSelectionChanged = {
            LogUtils2.logWithTag("answer_select","--- ${optionAdapter.selectedCount}")
            binding.tvSure.isEnabled =optionAdapter.selectedCount>0
            postCheckStatus()
        }

        binding.answerList.layoutManager = LinearLayoutManager(context)
        binding.answerList.adapter = optionAdapter

        // Fetching comes last, so the observer and adapter are ready when the first result
        // arrives.
        roomViewModel.fetchAnswerRoom()
    }
}
