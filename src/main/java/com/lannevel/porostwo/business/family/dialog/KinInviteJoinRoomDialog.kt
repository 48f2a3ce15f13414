/*
 * Shows a centered invitation popup on the current top activity for joining a kin team's room, and
 * handles the accept flow. The static show() reaches the dialog instance held by the top
 * BaseActivity and calls showInvite. showInvite fills the avatar, name and text from the
 * attachment, rebinds the join button, reports an exposure event and opens the popup. Tapping join
 * sends the agree request through the activity's FamilyViewModel, reports a click event and
 * dismisses at once. The request's callback later either toasts the error or refreshes user info
 * and routes into the family room.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKinInviteJoinRoomBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyJoinTeamV2
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

class KinInviteJoinRoomDialog(context: Context) : BaseDialog(context) {

    companion object {

        /**
         * Does nothing when there is no top activity or it is not a BaseActivity, so the popup
         * never appears on other screens.
         */
        fun show(attachment: FamilyActionAttach) {
            // top activity
            val top = ActivityUtils.getTopActivity()
            if (top !is BaseActivity<*>) return
            top.kinInviteJoinRoomDialog.showInvite(attachment)
        }

        private fun obtainViewModel(context: Context): FamilyViewModel {
            return (context as BaseActivity<*>).getActivityViewModel(FamilyViewModel::class.java)
        }

        /**
         * Close button handler; the view argument only matches the click listener's shape.
         */
        private fun KinInviteJoinRoomDialog.dismissOnClick(@Suppress("UNUSED_PARAMETER") view: View) {
            dismiss()
        }

        /**
         * The dismiss at the end runs right after the request is sent, not after its result, so
         * the popup closes before onJoinResult fires; the click event is reported whatever the
         * outcome.
         */
        private fun KinInviteJoinRoomDialog.onJoinClick(attach: FamilyActionAttach, @Suppress("UNUSED_PARAMETER") view: View) {
            viewModel.agreeJoinTeam(attach.record_id, attach.source) { joinResult ->
                onJoinResult(attach, joinResult)
            }
            InviteTracker.reportInviteClick(
                attach.family_id,
                attach.familyTeamId,
                attach.userId,
                attach.record_id,
                attach.kin_type?.toString().orEmpty()
            )
            dismiss()
        }

        /**
         * On failure the server message is shown as a toast and nothing else happens; on success
         * user info is refreshed before routing, and dismiss is called again after the earlier
         * dismiss in onJoinClick.
         */
        private fun KinInviteJoinRoomDialog.onJoinResult(
            attach: FamilyActionAttach,
            joinResult: FamilyJoinTeamV2
        ) {
            if (!joinResult.successful()) {
                ToastUtils.showShort(joinResult.msg)
                return
            }
            AccountUtil.refreshUserInfo(UserInfoSource.JoinKinTeamAgreeInvite)
            joinRoom(attach)
            dismiss()
        }
    }

    /**
     * Both reports send the team id as room_id, and use an empty string for relation or kin_type
     * when the attachment's kin type is null; exposure and click differ in their extra keys and in
     * the reporter method they call.
     */
    object InviteTracker {

        fun reportInviteExposure(
            familyId: String?,
            roomId: String?,
            targetId: String?,
            inviteId: String?,
            kinType: String
        ) {
            val params = HashMap<String, String?>().apply {
                put("family_id", familyId)
                put("room_id", roomId)
                put("target_id", targetId)
                put("invite_id", inviteId)
                put("dialog_type", "kin_invite")
                put("relation", kinType)
            }
            EventReporter.reportEventWithParams(
                "b_active_channel_invite_pop_exposure",
                params
            )
        }

        fun reportInviteClick(
            familyId: String?,
            roomId: String?,
            targetId: String?,
            inviteId: String?,
            kinType: String
        ) {
            val params = HashMap<String, String?>().apply {
                put("family_id", familyId)
                put("room_id", roomId)
                put("target_id", targetId)
                put("invite_id", inviteId)
                put("kin_type", kinType)
                put("page_type", "family_kin_invite_dialog")
            }
            EventReporter.reportEventWithUser(
                "b_active_kin_invite_entrance_click",
                params
            )
        }
    }

    /**
     * Lazy, so the cast to BaseActivity in obtainViewModel happens only on the first join tap; a
     * context that is not a BaseActivity would throw there.
     */
    private val viewModel: FamilyViewModel by lazy {
        obtainViewModel(context)
    }

    init {
        setPopupGravity(Gravity.CENTER)
        // Taps outside do not dismiss; only the close button or the join flow closes it.
        setOutSideDismiss(false)
        setContentView(R.layout.dialog_kin_invite_join_room)
    }

    /**
     * Assigned in onViewCreated; showInvite reads it, so the content view must be created before
     * showInvite runs.
     */
    private lateinit var binding: DialogKinInviteJoinRoomBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogKinInviteJoinRoomBinding.bind(contentView)
        binding.closeBt.setClickListener { dismissOnClick(it) }
    }

    /**
     * Unlike the tracking calls, routing uses the attachment's room_id, with the team id passed
     * separately.
     */
    private fun joinRoom(attach: FamilyActionAttach) {
        AppRouter.routeToFamily(
            familyId = attach.family_id,
            roomId = attach.room_id,
            jump = false,
            key = "kin_invite_dialog",
            extra = null,
            familyTeamId = attach.familyTeamId,
            enterType = 1
        )
    }

    fun showInvite(attachment: FamilyActionAttach) {
        binding.userAvatar.loadRoundedAvatar(attachment.avatar_url)
        binding.userName.text = attachment.nick_name
        binding.infoTv.text = attachment.content
        // The listener is replaced on every show, so a reused dialog joins with the latest
        // attachment.
        binding.joinBt.setClickListener {
            onJoinClick(attachment, it)
        }
        InviteTracker.reportInviteExposure(
            attachment.family_id,
            attachment.familyTeamId,
            attachment.userId,
            attachment.record_id,
            attachment.kin_type?.toString().orEmpty()
        )
        showPopupWindow()
    }
}
