/*
 * Popup shown when a safe-question session completes. Binding its view records a finish pop-up
 * event with answerData. Its single button runs completeCallback but does not dismiss the popup,
 * so closing it is left to that callback.
 */
package com.lannevel.porostwo.business.main.answer

import android.content.Context
import android.view.View
import app.obvinex.SafeQuestionTracker
import com.lannevel.poros.databinding.DialogCompleteAnswerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import org.json.JSONObject

class CompleteAnswerDialog protected constructor(context: Context) : BaseDialog(context) {

    private var answerData: JSONObject? = null

    private lateinit var binding: DialogCompleteAnswerBinding

    private var completeCallback: (() -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCompleteAnswerBinding.bind(contentView)
        binding.tvSure.setClickListener {
            completeCallback?.invoke()
        }

        SafeQuestionTracker.trackSafeFinishPopUp(answerData)
    }

}
