/*
 * Asks the user whether to continue. It reports an exposure event each time it is shown and a
 * click event that names the button pressed. Both buttons close the dialog, and the continue
 * button first runs continueAction when one is set.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKeepOnCpBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import java.util.HashMap

class KeepOnCpDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogKeepOnCpBinding
    private var continueAction: (() -> Unit)? = null

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_keep_on_cp)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogKeepOnCpBinding.bind(contentView)
        binding.cancelTv.setDebouncedClick(::onCancelClick)
        binding.goOnTv.setDebouncedClick(::onContinueClick)
    }

    /**
     * This runs on every showing, so one instance shown twice reports two exposures.
     */
    override fun onShowing() {
        super.onShowing()
        KeepOnCpTracker.trackExposure()
    }

    private fun onCancelClick(view: TextView) {
        KeepOnCpTracker.trackClick("cancel")
        dismiss()
    }

    /**
     * The click is tracked before continueAction runs, and dismiss comes last, after the action
     * returns.
     */
    private fun onContinueClick(view: TextView) {
        KeepOnCpTracker.trackClick("continue")
        continueAction?.invoke()
        dismiss()
    }

    /**
     * As an object, the tracker is a single instance shared by every dialog, and so is its
     * targetUserId. A null id is sent as an empty string. Exposure goes through
     * reportEventWithParams, while clicks go through reportEventWithUser.
     */
    object KeepOnCpTracker {
        private var targetUserId: String? = null

        fun trackExposure() {
            val params = HashMap<String, String>()
            params["target_user_id"] = targetUserId ?: ""
            EventReporter.reportEventWithParams("all_voice_room_5cp_task_taskcoupon_lack_popup_exposure",params)
        }

        fun trackClick(clickPosition: String) {
            val params = HashMap<String, String>()
            params["click_position"] = clickPosition
            params["target_user_id"] = targetUserId ?: ""
            EventReporter.reportEventWithUser("all_voice_room_5cp_task_taskcoupon_lack_popup_click", params)
        }

    }
}
