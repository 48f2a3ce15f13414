/*
 * Shows a modal end-of-quiz popup with the earned reward value and a submit button. It ignores
 * outside touches and the back key, so the button is the only way to close it. On submit the popup
 * dismisses itself first and then runs the onFinish callback supplied by the caller.
 */
package com.lannevel.porostwo.business.antifraud.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAntiFraudQuestionFinishBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class AntiFraudQuestionFinishDialog(
    context: Context, private val rewardValue: Int, private val onFinish: () -> Unit
) : BaseDialog(context) {

    private lateinit var mBinding: DialogAntiFraudQuestionFinishBinding

    init {
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(Color.parseColor("#b3000000"))
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_anti_fraud_question_finish)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogAntiFraudQuestionFinishBinding.bind(contentView)
        // rewardValue fills the format argument of the string resource.
        mBinding.textCpValue.text = context.getString(R.string.anti_fraud_finish_you_cp_value, rewardValue)
        mBinding.btnSubmit.setDebouncedClick(::onSubmitClick)
    }

    /**
     * The click is debounced, so a rapid double tap should not run onFinish twice.
     */
    private fun onSubmitClick(view: TextView) {
        dismiss()
        this.onFinish()
    }
}
