/*
 * Shows a centered popup that invites the user into a family voice room. It turns the user's
 * answer into a reply through FamilyViewModel, plus analytics events. showInvite fills the views
 * and binds the reject and join buttons. The observer set up in onViewCreated reacts to the join
 * result: on success it hands room-entry parameters to the application-wide RoomViewModel and
 * closes the popup. The roomId field links the two: showInvite writes it and the observer reads
 * it, so onViewCreated must run before showInvite, which also needs the lateinit binding.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyInviteJoinRoomBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyDialogParamsBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.utils.ImageLoader.loadRoundedWithDefaults as loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import app.family.adapter.UserTagAdapter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import analytics.EventReporter

class FamilyInviteJoinRoomDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned only in onViewCreated; calling showInvite before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogFamilyInviteJoinRoomBinding
    /**
     * Built lazily through createViewModel on first use, so the observer in onViewCreated and the
     * replies sent by the click handlers share one instance.
     */
    private val viewModel: FamilyViewModel by AppUtils.lazyNone { createViewModel(FamilyViewModel::class.java) }
    private val reporter: InviteReporter by AppUtils.lazyNone {
        InviteReporter()
    }
    private var inviteId: String? = null
    /**
     * Room of the invite shown last; the join-result observer reads it as familyTeamId when the
     * result arrives, not when the button was pressed.
     */
    private var roomId: String? = null

    init {
        setContentView(R.layout.dialog_family_invite_join_room)
    }

    /** Reports the analytics events of the invite popup. */
    class InviteReporter {

        /**
         * Values sent as click_result, exposed through getAgreeValue and getRefuseValue.
         */
        private val agreeValue = "agree"
        private val refuseValue = "refuse"

        /**
         * Sends one user-scoped click event; null arguments go in as null map values, and rtcType
         * is sent as its decimal string.
         */
        fun trackInvitePopupClick(
            familyId: String?,
            roomId: String?,
            inviteId: String?,
            fromUserId: String?,
            clickResult: String?,
            rtcType: Int
        ) {
            EventReporter.reportEventWithUser(
                "b_family_voice_room_invite_popup_click",
                HashMap<String, String?>().apply {
                    put("family_id", familyId)
                    put("invite_id", inviteId)
                    put("family_room_id", roomId)
                    put("click_result", clickResult)
                    put("from_user_id", fromUserId)
                    put("rtc_type", rtcType.toString())
                }
            )
        }

        fun getAgreeValue(): String {
            return agreeValue
        }

        fun getRefuseValue(): String {
            return refuseValue
        }

        /**
         * Sent after an accepted invite; page_type is always pop for this dialog.
         */
        fun trackKinInviteEntrance(
            familyId: String?,
            roomId: String?,
            targetId: String?,
            familyInviteId: String?,
            kinType: String
        ) {
            EventReporter.reportEventWithUser(
                "b_active_kin_invite_entrance_click",
                HashMap<String, String?>().apply {
                    put("family_id", familyId)
                    put("room_id", roomId)
                    put("target_id", targetId)
                    put("invite_id", familyInviteId)
                    put("kin_type", kinType)
                    put("page_type", "pop")
                }
            )
        }

        /**
         * Exposure event, sent through reportEventWithParams instead of the user-scoped call;
         * dialog_type is always family_invite.
         */
        fun trackChannelInvitePopExposure(
            familyId: String?,
            roomId: String?,
            targetId: String?,
            inviteId: String?
        ) {
            EventReporter.reportEventWithParams(
                "b_active_channel_invite_pop_exposure",
                HashMap<String, String?>().apply {
                    put("family_id", familyId)
                    put("room_id", roomId)
                    put("target_id", targetId)
                    put("invite_id", inviteId)
                    put("dialog_type", "family_invite")
                }
            )
        }
    }

    /**
     * Each call binds new click handlers, so the buttons act on the inviter, room and queue ids of
     * the latest call.
     */
    fun showInvite(
        invitationReason: String?,
        familyName: String?,
        familyAvatarUrl: String?,
        inviterId: String?,
        familyId: String?,
        roomId: String?,
        familyRoomName: String?,
        inviteId: String?,
        queueId: String?,
        isUserInGroup: Int,
        ridGradeUrl: String?,
        matchState: Int,
        onMicNum: Int,
        callId: String?
    ) {
        this.roomId = roomId
        this.inviteId = callId
        loadRoundedWithPlaceholder(
            mBinding.ivInviteJoinGroup, familyAvatarUrl
        )
        mBinding.tvInviteMicTitle.text = familyName
        // Only the quoted room name is teal, because setForegroundColor styles the segment
        // appended just before it; a null familyRoomName appears as the text null inside the
        // quotes.
        SpanUtils.with(mBinding.tvCost)
            .append("快来")
            .append("“$familyRoomName”")
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .append("房间\n一起快乐游戏吧")
            .create()

        this@FamilyInviteJoinRoomDialog.mBinding.tvReject.setDebouncedClick {
            onRejectClick(
                invitationReason = invitationReason,
                roomId = roomId,
                inviterId = inviterId,
                inviteId = inviteId,
                queueId = queueId,
                view = it
            )
        }
        this@FamilyInviteJoinRoomDialog.mBinding.tvJoinGroup.setDebouncedClick {
            onJoinGroupClick(
                inviterId = inviterId,
                roomId = roomId,
                invitationReason = invitationReason,
                inviteId = inviteId,
                queueId = queueId,
                view = it
            )
        }

        // A null ridGradeUrl reaches createTags as an empty string.
        mBinding.tagLayout.setAdapter(
            UserTagAdapter(
                UserTagAdapter.createTags(
                    isUserInGroup,
                    ridGradeUrl.orEmpty(),
                    matchState,
                    onMicNum
                )
            )
        )
        // The exposure event is sent only while AccountUtil.isKinInviteTest is true.
        if (AccountUtil.isKinInviteTest) {
            reporter.trackChannelInvitePopExposure(
                invitationReason, roomId, inviteId, inviterId
            )
        }
    }

    /**
     * Accepting requires login. With no inviter or room id, the popup just closes. In MainActivity
     * it reports the agree click, sends an accepting reply and reports the kin entrance, then
     * leaves the popup open for the observer in onViewCreated to close. Any other context closes
     * it with no reply.
     */
    private fun onJoinGroupClick(
        inviterId: String?,
        roomId: String?,
        invitationReason: String?,
        inviteId: String?,
        queueId: String?,
        view: TextView
    ) {
        // A true result means the login check took over, so the popup is left as it is.
        if (LoginHelper.interceptIfNotLogin(context, "family")) {
            return
        }
        if (inviterId.isNullOrEmpty() || roomId.isNullOrEmpty()) {
            dismiss()
            return
        }
        if (context is MainActivity) {

            // rtc_type here is the value of the SDK type currently selected in AvKitManager.
            reporter.trackInvitePopupClick(
                invitationReason,
                roomId,
                inviterId,
                inviteId,
                reporter.getAgreeValue(),
                AvKitManager.getCurrentSdkType().value
            )
            viewModel.replyJoinTeam(inviterId, true, queueId)
            // kinType becomes an empty string when RelationCateInfo.get() is null or yields no
            // type for the id.
            reporter.trackKinInviteEntrance(
                invitationReason,
                roomId,
                inviteId,
                inviterId,
                RelationCateInfo.get()?.getUserCateType(inviteId.orEmpty()).orEmpty()
            )
            // Returns without dismiss, so the popup stays up until the join result is observed.
            return
        }
        dismiss()
    }

    /**
     * Unlike join, reject skips the login and id checks and does not wait for a result: the popup
     * closes right after the refusing reply. Outside MainActivity it closes with no reply or
     * event.
     */
    private fun onRejectClick(
        invitationReason: String?,
        roomId: String?,
        inviterId: String?,
        inviteId: String?,
        queueId: String?,
        view: TextView
    ) {
        if (context is MainActivity) {
            // rtc_type is the fixed value 2 here, not the current SDK type used on join.
            reporter.trackInvitePopupClick(
                invitationReason,
                roomId,
                inviterId,
                inviteId,
                reporter.getRefuseValue(),
                2
            )
            viewModel.replyJoinTeam(inviterId, false, queueId)
        }
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = DialogFamilyInviteJoinRoomBinding.bind(contentView)

        // The observer follows this dialog's lifecycle. On success, the room-entry parameters are
        // posted to the application-scoped RoomViewModel, which whoever observes
        // getFamilyDialogParams receives. postValue delivers on the main thread later, so delivery
        // can happen after this dialog is gone.
        viewModel.getJoinTeamLive().observe(this) {
            if (it.successful()) {
                FamilyDialogParamsBean(
                    familyTeamId = roomId,
                    is_join = true,
                    onMicSourceType = FamilyLantaRenInfo.OnMicSourceType.FAMILY_TEAM_INVITE,
                    from = "pop",
                    typeForMc = "MC_TYPE_FAMILY_INVITE"
                ).let {
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java).getFamilyDialogParams().postValue(it)
                }

                dismiss()
            } else {
                // On failure the popup stays open and shows the result's msg as a short toast.
                ToastUtils.showShort(it.msg)
            }
        }
    }
}
