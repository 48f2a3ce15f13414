/*
 * Shows a centered dialog with one question and its answer lines, and reports an exposure event
 * when the dialog appears. showQuestion fills the topic, rebuilds the answer list and then shows
 * the popup. onShowing reports the question id stored there together with the externally set
 * coupleRoom and roomId, so those fields must be set before showQuestion. No event is sent while
 * coupleRoom is null.
 */
package com.lannevel.porostwo.business.live.dialog

import analytics.EventReporter
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpQuestionSelectBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FlippedQuestionBean
import com.lannevel.porostwo.widgets.setClickListener

class CPQuestionSelectDialog(context: Context) : BaseDialog(context) {
    private var questionId = ""
    var coupleRoom: CoupleRoom? = null
    var roomId: String? = null
    private lateinit var mBinding: DialogCpQuestionSelectBinding

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_question_select)
    }

    /**
     * Builds one answer row: full width (-1 is MATCH_PARENT), wrap-content height (-2), 12sp text,
     * white at 0x99 alpha.
     */
    private fun createAnswerView(answer: String): TextView {
        val tv = TextView(context)
        tv.layoutParams = LinearLayout.LayoutParams(-1, -2)
        tv.textSize = 12f
        tv.setTextColor(Color.parseColor("#99FFFFFF"))
        tv.text = answer
        return tv
    }

    /**
     * Writes to the views before showing, so mBinding must already be bound by onViewCreated.
     */
    fun showQuestion(questionBean: FlippedQuestionBean) {
        questionId = questionBean._id.toString()
        mBinding.topic.text = "题目：${questionBean.question}"
        // Old answers are removed first so that a re-shown dialog lists only the new question's
        // answers. If there are no answers, the container is hidden.
        mBinding.keyLayout.removeAllViewsInLayout()
        mBinding.keyLayout.isVisible = questionBean.answers.isNotEmpty()
        questionBean.answers.forEach {
            mBinding.keyLayout.addView(createAnswerView(it))
        }
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        coupleRoom?.let {
            // A null roomId is sent as an empty string.
            QuestionExposureTracker.track(it, roomId?:"", questionId)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpQuestionSelectBinding.bind(contentView)
        mBinding.close.setClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    object QuestionExposureTracker {
        fun track(
            roomInfo: CoupleRoom,
            roomId: String,
            questionId: String,
        ) {
            // room_type 0 reports 3 and any other value reports 5. rtc_type is always 1 here.
            EventReporter.reportEventWithParams(
                "b_voice_room_question_popup_exposure",
                mapOf(
                    "question_id" to questionId,
                    "process_id" to roomInfo.flipped_id.toString(),
                    "room_id" to roomId,
                    "room_type" to if (roomInfo.room_type == 0) "3" else "5",
                    "rtc_type" to "1",
                )
            )
        }
    }
}
