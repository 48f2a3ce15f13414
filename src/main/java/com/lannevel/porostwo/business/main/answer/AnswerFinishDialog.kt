/*
 * Centered popup that asks the user to confirm finishing a daily answer. Tapping confirm passes
 * 200 to resultCallback and tapping cancel passes 0; either way the popup then closes. The layout
 * is set in init and the views are bound in onViewCreated, which also records a tracking event
 * keyed by answerId.
 */
package com.lannevel.porostwo.business.main.answer

import android.content.Context
import android.view.Gravity
import android.view.View
import app.obvinex.SafeQuestionTracker
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFinishAnswerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class AnswerFinishDialog(context: Context,private val answerId:String) : BaseDialog(context) {

    /**
     * Assign before the user taps; while it is null, the buttons only dismiss the popup.
     */
    var resultCallback: ((Int) -> Unit)? = null
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_finish_answer)
    }

    private lateinit var binding: DialogFinishAnswerBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFinishAnswerBinding.bind(contentView)
        binding.tvSure.setClickListener {
            resultCallback?.invoke(200)
            dismiss()
        }
        binding.tvCancel.setClickListener {
            resultCallback?.invoke(0)
            dismiss()
        }
        SafeQuestionTracker.trackDailyFinishPopUp(answerId)
    }
}
