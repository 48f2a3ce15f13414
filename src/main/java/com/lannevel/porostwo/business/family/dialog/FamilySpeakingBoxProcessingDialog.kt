/*
 * Shows a centered progress dialog whose text callers update through setProgress, and reports an
 * exposure analytics event each time it opens. Callers set roomId and status before showing so the
 * tracker receives current values. setProgress writes through the binding, so it only works after
 * onViewCreated has bound the content view.
 */
package com.lannevel.porostwo.business.family.dialog

import analytics.EventReporter
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilySpeakingProcessingBoxBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class FamilySpeakingBoxProcessingDialog(context: Context) : BaseDialog(context) {
    var onDone: (() -> Unit)? = null
    lateinit var mBinding: DialogFamilySpeakingProcessingBoxBinding
    var roomId = ""
    /**
     * Starts at -1, which the exposure event reports as "pausing" unless a caller sets it to 1
     * before showing.
     */
    var status = -1

    init {
        // Outside taps neither dismiss the dialog nor pass through, so the close button is the
        // only exit this class provides.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_speaking_processing_box)
    }

    fun setProgress(process: String) {
        // mBinding is lateinit and assigned in onViewCreated, so calling this earlier throws
        // UninitializedPropertyAccessException.
        mBinding.progressNum.text = process
    }

    override fun onShowing() {
        super.onShowing()

        // status 1 means the box is being composited, anything else means paused
        FamilySpeakingBoxTracker.trackExpose(
            roomId = roomId,
            status = if (status == 1) "compositing" else "pausing",
            isRtc = false
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilySpeakingProcessingBoxBinding.bind(contentView)

        mBinding.close.setClickListener {
            dismiss()
        }
    }

    object FamilySpeakingBoxTracker {
        fun trackExpose(
            roomId: String,
            status: String,
            isRtc: Boolean
        ) {
            // The dialog always passes isRtc = false, so rtc_type is "1" here; user_id is read
            // from the account at report time.
            EventReporter.reportEventWithUser(
                "b_channel_room_talk_boxing_pop_expose", mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_status" to status,
                    "rtc_type" to if (isRtc) "2" else "1"
                )
            )
        }
    }
}
