/*
 * Shows a bottom-anchored dialog that collects two ratings, speed and attitude, from rating
 * widgets bound in onViewCreated. Each widget's onScored callback converts its value with toInt
 * and stores it as a pending score, which starts at 5. Only the submit click copies the pending
 * scores into the submitted fields and dismisses; the close icon just dismisses. Callers read the
 * getters after dismissal, and -1 remains while submit has never been pressed.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRefundOrderReviewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class SubmitRefundOrderReviewDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogRefundOrderReviewBinding

    /**
     * Nothing resets this field, so a dialog instance that is shown again keeps the last submitted
     * value.
     */
    private var submittedSpeedScore = -1
    /**
     * Used as is when the user submits without touching the widget, so the submitted speed score
     * is then 5.
     */
    private var speedScore = 5

    private var submittedAttitudeScore = -1
    private var attitudeScore = 5


    init {
        super.setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_refund_order_review)
    }

    fun getSubmittedSpeedScore(): Int {
        return submittedSpeedScore
    }

    fun getSubmittedAttitudeScore(): Int {
        return submittedAttitudeScore
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        submittedSpeedScore = speedScore
        submittedAttitudeScore = attitudeScore
        dismiss()
    }

    private fun setSpeedScore(score: Int) {
        this.speedScore = score
    }

    private fun setAttitudeScore(score: Int) {
        this.attitudeScore = score
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.binding = DialogRefundOrderReviewBinding.bind(contentView)
        this.binding.ivClose.setClickListener(callBack = ::onCloseClick)
        // toInt drops any fractional part, so a fractional rating is stored truncated, for example
        // 3.5 becomes 3.
        this.binding.fseSpeed.onScored = {
            this.setSpeedScore(it.toInt())
        }
        this.binding.fseAttitude.onScored = {
            this.setAttitudeScore(it.toInt())
        }
        this.binding.tvSubmit.setClickListener(callBack = ::onSubmitClick)
    }
}
