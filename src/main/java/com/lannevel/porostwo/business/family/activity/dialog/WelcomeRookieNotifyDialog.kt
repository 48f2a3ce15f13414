/*
 * Shows a centered modal with a rookie-notify attachment's text, a close icon and a confirm
 * button. bindAttachment fills the text and picks the button label, while onViewCreated binds the
 * views, creates the view model and wires the clicks. If the attachment needs confirmation,
 * confirm calls commitInvite and reports an event, and the dialog closes only when commitSuccess
 * emits. Otherwise confirm closes it at once.
 */
package com.lannevel.porostwo.business.family.activity.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.porostwo.business.family.activity.viewmodel.FreshmenNotifyViewModel as LanvaNoViewModel
import analytics.EventReporter
import com.lannevel.im.kit.custom.FamilyRookieNotifyAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWelcomeFreshmenNotifyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener


/**
 * 欢迎新人通知弹窗
 */
class WelcomeRookieNotifyDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogWelcomeFreshmenNotifyBinding
    private lateinit var viewModel: LanvaNoViewModel

    /**
     * Stays false and is read only in init, so tapping outside never closes this dialog.
     */
    private var dismissOnOutside = false
    private var attachment: FamilyRookieNotifyAttachment? = null
    init {
        setOutSideDismiss(dismissOnOutside)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        // Semi-transparent black backdrop drawn behind the centered content.
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_welcome_freshmen_notify)
    }

    /**
     * Uses binding, which onViewCreated assigns, so calling this before the view exists fails on
     * the uninitialized lateinit. The label is chosen from the passed argument, and the text shows
     * empty when desc is null.
     */
    fun bindAttachment(notifyAttachment: FamilyRookieNotifyAttachment){
        this.attachment = notifyAttachment
        binding.tvContent.text = attachment?.desc ?: ""
        binding.tvConfirm.text = if (notifyAttachment.needConfirm()) "我知道了，一定参加" else "我知道了"
    }

    /**
     * Returning true consumes the back press, so only the close icon or the confirm flow can close
     * the dialog.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWelcomeFreshmenNotifyBinding.bind(contentView)
        viewModel = createViewModel(LanvaNoViewModel::class.java)

        binding.ivClose.setDebouncedClick {
            dismiss()
        }
        binding.tvConfirm.setClickListener {
            // A null attachment counts as not needing confirmation and just dismisses. A null
            // invite_id is sent as an empty string.
            if (attachment?.needConfirm() == true) {
                viewModel.commitInvite(attachment?.invite_id.orEmpty())
                // Reported at click time with result false, so rtc_type is "1" whatever the commit
                // outcome.
                ResultReporter.reportNewMemberActive(attachment?.family_id, false)
            }else {
                dismiss()
            }
        }

        // This observer is what closes the dialog in the needs-confirm branch.
        viewModel.commitSuccess.observe(this) {
            dismiss()
        }
    }

    object ResultReporter {
        /**
         * Maps result true to rtc_type "2" and false to "1". A null familyId is put into the map
         * as is.
         */
        fun reportNewMemberActive(familyId: String?, result: Boolean) {
            EventReporter.reportEventWithParams(
                "b_new_member_active_ok_result", mapOf(
                    "family_id" to familyId,
                    "source_type" to "popup_window",
                    "rtc_type" to if (result) "2" else "1",
                )
            )
        }
    }
}
