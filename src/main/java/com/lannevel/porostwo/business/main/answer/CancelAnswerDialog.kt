/*
 * Popup asking whether to leave a safe-question session; binding its view records an exit pop-up
 * event. The cancel-labelled button records an exit-confirm event and dismisses. The
 * confirm-labelled button only runs cancelCallback and does not dismiss the popup itself.
 */
package com.lannevel.porostwo.business.main.answer

import android.content.Context
import android.view.View
import app.obvinex.SafeQuestionTracker
import com.lannevel.poros.databinding.DialogCancelAnswerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import org.json.JSONObject

class CancelAnswerDialog protected constructor(context: Context) : BaseDialog(context) {

    /**
     * Passed unchanged to both tracking calls and may be null.
     */
    private var answerData: JSONObject? = null

    private lateinit var binding: DialogCancelAnswerBinding

    private var cancelCallback: (() -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCancelAnswerBinding.bind(contentView)
        binding.tvCancel.setClickListener {
            SafeQuestionTracker.trackSafeQuestionExitConfirm(answerData)
            dismiss()
        }
        binding.tvSure.setClickListener {
            cancelCallback?.invoke()
        }

        SafeQuestionTracker.trackSafeQuestionExitPopUp(answerData)
    }
}
