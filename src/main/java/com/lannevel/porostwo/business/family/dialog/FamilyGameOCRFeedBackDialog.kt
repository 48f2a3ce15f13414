/*
 * Collects a user's complaint about a game-record reading: an optional real win or loss choice
 * plus required text, sent through the view model as a game question. showWithResultVisible resets
 * the form and shows the popup. The radio listener keeps feedbackType in step with the selection.
 * When the view model reports back, the dialog shows the server message and closes.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGameOcrFeedbackBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

class FamilyGameOCRFeedBackDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogFamilyGameOcrFeedbackBinding
    private val viewModel = createViewModel(FamilyGameImageViewModel::class.java)
    /**
     * 1 for win, 2 for loss, and 3 for any other checked id, such as -1 after the check is
     * cleared. Only the radio listener changes it.
     */
    private var feedbackType = 1

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackground(ColorDrawable(Color.parseColor("#66000000")))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_game_ocr_feedback)
    }

    /**
     * Uses mBinding, so the view must already be bound. Checking the win button sets feedbackType
     * back to 1 through the listener, and clearing the text sets the counter back to 0/15.
     */
    fun showWithResultVisible(visible: Boolean) {
        mBinding.realResult.check(R.id.realResultWin)
        mBinding.feedbackContent.setText(null)
        setRealResultVisible(visible)
        showPopupWindow()
    }

    private fun setRealResultVisible(visible: Boolean) {
        mBinding.realResultGroup.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    object FeedbackTracker {

        fun reportFeedbackClick(
            roomId: String
        ) {
            EventReporter.reportEventWithUser(
                "b_game_channal_result_ocr_feedback_click", hashMapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty()
                )
            )
        }
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyGameOcrFeedbackBinding.bind(contentView)
        bindListeners()
        // Every emission is taken as the outcome of the submit: its msg is shown as a toast and
        // the dialog closes.
        viewModel.getBaseBeanLiveData().observe(this) {
            ToastUtils.showShort(it.msg)
            dismiss()
        }
    }

    private fun bindListeners() {
        mBinding.close.setClickListener {
            dismiss()
        }

        mBinding.realResult.setOnCheckedChangeListener { _, checkedId ->
            feedbackType = when (checkedId) {
                R.id.realResultWin -> 1
                R.id.realResultFail -> 2
                else -> 3
            }
        }

        mBinding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 15, for example 7/15 for seven characters.
                mBinding.feedbackMaxNum.text = "${s?.length}/15"
            }
        })

        mBinding.confirm.setClickListener {
            val content = mBinding.feedbackContent.text
            // Text that is null, empty or only whitespace blocks the submit with a toast, before
            // any analytics is sent.
            if (content.isNullOrBlank()) {
                ToastUtils.showShort("请输入反馈内容~")
                return@setClickListener
            }
            // The team and game ids come from the shared OCR helper object, not from the image
            // dialog, and a null id is sent as an empty string.
            val instance = GameImageOcrHelper
            FeedbackTracker.reportFeedbackClick(instance.teamId ?: "")

            viewModel.submitGameQuestion(
                feedbackType,
                instance.gameId ?: "",
                content.toString()
            )
        }
    }
}
