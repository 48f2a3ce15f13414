/*
 * Shows a centered invitation to join a family group and sends the user's accept or refuse answer
 * through RomanticViewModel.respondInvite. The dialog is opened with showInvite, which stores the
 * invitation, fills the views, records an exposure event and shows the popup. It cannot be closed
 * by an outside tap or the back key, so it ends only through close, cancel or accept. Each of
 * these buttons records a click event through InviteTracker, which reads the same stored
 * invitation.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTeamInviteBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.setClickListener
import app.recharge2.RomanticViewModel

class FamilyTeamInviteDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogFamilyTeamInviteBinding
    private val viewModel = createViewModel(RomanticViewModel::class.java)

    /**
     * Set only by showInvite; while it is null, responses go out with an empty invite id and
     * tracking uses empty ids.
     */
    private var inviteData: InviteAddFamilyTeamPopupAttachment? = null

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_team_invite)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyTeamInviteBinding.bind(contentView)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.close.setClickListener {
            InviteTracker.trackClick(
                inviteData,
                InviteTracker.VALUE_CLICK_CLOSE
            )
            dismiss()
        }

        binding.cancel.setClickListener { onRefuseClicked(it)  }
        binding.accept.setClickListener { onAcceptClicked(it) }
    }

    private fun onRefuseClicked(view: View) {
        // The dialog is dismissed at once, without waiting for this callback; the callback still
        // reads inviteData, which dismissing does not clear.
        viewModel.respondInvite(inviteData?.invite_id ?: "", "refuse") {
            // The tracked result comes only from the response code, not from which button was
            // pressed.
            with(InviteTracker) { trackClick(inviteData, it.getResultKey()) }
        }
        dismiss()
    }

    private fun onAcceptClicked(view: View) {
        viewModel.respondInvite(inviteData?.invite_id ?: "", "accept") {
            with(InviteTracker) { trackClick(inviteData, it.getResultKey()) }
        }
        dismiss()
    }

    /**
     * Reads binding, which is lateinit, so this must run after onViewCreated has bound the views
     * or it throws.
     */
    fun showInvite(data: InviteAddFamilyTeamPopupAttachment) {
        inviteData = data
        binding.avatar.loadRounded(data.user_avatar_url)
        binding.name.text = data.user_nick_name
        binding.teamName.text = "邀请你加入小组[${data.family_group_name}] "
        InviteTracker.trackExposure(data)
        showPopupWindow()
    }

    object InviteTracker {
        private const val EVENT_CARD_EXPOSURE = "b_family_invited_join_group_popup_exposure"
        private const val EVENT_CARD_CLICK = "b_invited_join_group_button_click"

        private const val KEY_FROM_USER_ID = "from_user_id"
        private const val KEY_FAMILY_ID = "user_family_id"
        private const val KEY_CLICK_LOCATION = "click_location"
        private const val KEY_CLICK_RESULT = "click_result"

        const val VALUE_CLICK_CLOSE = "popup_click_close"
        const val KEY_RESPONSE_ACCEPT = "success_join_group"
        const val KEY_RESPONSE_REFUSE = "refuse_join_group"

        private const val KEY_RESULT_B_FAMILY_DISMISS = "group_disband"
        private const val KEY_RESULT_B_IS_IN_FAMILY = "have_group"
        private const val KEY_RESULT_B_FAMILY_MEMBER_MAXED = "group_B_max_num"


        fun trackExposure(data: InviteAddFamilyTeamPopupAttachment?) {
            StatisticsUtils.trackEvent(EVENT_CARD_EXPOSURE, LinkedHashMap<String, String>().apply {
                put(KEY_FROM_USER_ID, data?.team_leader_user_id ?: "")
                put(KEY_FAMILY_ID, data?.family_id ?: "")
            })
        }

        /**
         * Both click paths share one event name; close passes VALUE_CLICK_CLOSE, and the buttons
         * pass a result derived from the server response.
         */
        fun trackClick(data: InviteAddFamilyTeamPopupAttachment?, result: String) {
            StatisticsUtils.trackClick(EVENT_CARD_CLICK, LinkedHashMap<String, String>().apply {
                put(KEY_FROM_USER_ID, data?.team_leader_user_id ?: "")
                put(KEY_FAMILY_ID, data?.family_id ?: "")
                put(KEY_CLICK_LOCATION, "family_invite_popup")
                put(KEY_CLICK_RESULT, result)
            })
        }

        // Maps the server response code to the tracked click result
        fun BaseBean.getResultKey() = when (code) {
            8502 -> KEY_RESPONSE_REFUSE
            8503 -> KEY_RESULT_B_IS_IN_FAMILY
            8504 -> KEY_RESULT_B_FAMILY_DISMISS
            8505 -> KEY_RESULT_B_FAMILY_MEMBER_MAXED
            else -> KEY_RESPONSE_ACCEPT
        }
    }
}
