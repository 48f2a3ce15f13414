package com.lannevel.porostwo.business.platformactivity

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils as o000OOo_2
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PlatformRoomLikeBean
import com.lannevel.porostwo.bean.PlatformRtcTypeConfigBean
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.platformactivity.share.ShareDialog
import com.lannevel.porostwo.dialog.LiveChatDialogV2
import app.im.listener.ImEventListener
import family.FamilyInviteController
import logging.LogHelper
import app.family.attach.RtcCallback
import shared.SharedRoomViewModel

class PlatformActivityRoomFragment(
) : BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener, FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener,
    RtcCallback {

    private var activity: FragmentActivity? = null
    private var roomId: String? = null
    private var inviteSource: String? = null
    private var isReadyToJoin = false

    private var channelId: String? = null
    private var lastStatusText: String? = null
    private var isInRoomPending = false
    private var inGameChannel = false
    private var shareDialog: ShareDialog? = null
    private var hasLoaded = false

    private var roomInfo: FamilyLantaRenInfo? = null

    private val familyTeamArgKey: String = ""

    private var micSourceType: FamilyLantaRenInfo.OnMicSourceType? = null

    private fun onCloseRequested() {
        dismiss()
    }

    private fun showMessage(bean: BaseBean) {
        ToastUtils.showShort(bean.msg)
    }

    private fun onRequestSucceeded(bean: BaseBean) {
        refreshRoomInfo()
    }

    private fun createSharedViewModel(): SharedRoomViewModel {
        return obtainViewModel(SharedRoomViewModel::class.java)
    }

    // Forwards the event to the channel view that matches the room's game type
    private fun onChannelEvent(event: String) {
        when (roomInfo?.game_type) {
            FamilyLantaRenInfo.VOICE_TYPE -> binding.voiceChannelView.familyVoiceChanelRoomView?.onChannelEvent(event)
            FamilyLantaRenInfo.GAME_TYPE -> binding.gameChannelView.onChannelEvent(event)
            FamilyLantaRenInfo.CHAT_TYPE -> binding.chatChannelView.onChannelEvent(event)
        }
    }

    private fun onRoomChanged(familyTeamId: String) {
        // Updates for other rooms are ignored. A null roomId never equals the given id.
        if (roomId == familyTeamId) {
            refreshRoomInfo()
        }
    }

    private fun onMemberChanged(bean: FamilyMemberBean) {
        when (roomInfo?.game_type) {
            FamilyLantaRenInfo.VOICE_TYPE -> binding.voiceChannelView.familyVoiceChanelRoomView?.onMemberChanged(bean)
            FamilyLantaRenInfo.GAME_TYPE -> binding.gameChannelView.onMemberChanged(bean)
            FamilyLantaRenInfo.CHAT_TYPE -> binding.chatChannelView.onMemberChanged(bean)
            FamilyLantaRenInfo.SPY_TYPE -> presenter.onMemberChanged(bean)
        }
        // Changes of the current user also update the voice button
        if (bean.user_id == AccountUtil.getUserIdOrEmpty()) {
            updateSelfMicStatus(roomInfo?.family_team_id)
            if (bean.action == "357") {
                binding.voiceBtnView.setImageResource(2131690735)
                if (LoginHelper.needBindPhone()) {
                    binding.imgBingPhoneTip.visibility = View.VISIBLE
                }
            } else {
                binding.voiceBtnView.setImageResource(2131690734)
                binding.imgBingPhoneTip.visibility = View.GONE
            }
        }
    }

    private fun onMicRequest(request: Triple<Boolean, String?, Int?>) {
        if (request.first) {
            // roomId comes from the "familyTeamId" argument; !! throws if that argument was
            // missing.
            viewModel.joinMic(roomId!!, request.second, request.third, roomInfo?.game_type)
        } else {
            viewModel.leaveMic(roomId!!, request.second)
        }
    }

    // The second flag of the pair means the room has to be joined first
    private fun onMicRequestWithJoin(request: Triple<Pair<Boolean, Boolean>, String?, Int?>) {
        if (request.first.first) {
            if (request.first.second) {
                isReadyToJoin = true
                // The flag is set before the simulated click on the join button, so whatever that
                // click runs already sees it as true.
                binding.joinRoomBtnView.performClick()
            } else {
                viewModel.joinMic(roomId!!, request.second, request.third, roomInfo?.game_type)
            }
        } else {
            viewModel.leaveMic(roomId!!, request.second)
        }
    }

    private fun onRoomInfoRefresh(value: Int?) {
        bindRoomInfo(roomInfo)
    }

    private fun onUnreadCountChanged(count: Int) {
        if (roomInfo?.game_type == FamilyLantaRenInfo.GAME_TYPE) {
            // Only game-type rooms use this badge; a count of zero or less hides it.
            binding.chatBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    private fun onPayloadReceived(info: PlayloadInfo) {
        if (roomInfo?.game_type == FamilyLantaRenInfo.GAME_TYPE) {
            // Once the badge is visible, later payloads refresh the count only when the payload
            // forces it; while it is hidden, every payload triggers a refresh.
            if (binding.chatBadge.visibility != View.VISIBLE || info.isForcesRefreshUnReadMessage()) {
                viewModel.refreshUnreadCount()
            }
        }
    }

    private fun onLikeInfoLoaded(bean: PlatformRoomLikeBean) {
        binding.likeView.bindLikeInfo(bean)
        binding.likeView.visibility = View.VISIBLE
        binding.platformInputView.setMarginEnd(o000OOo_2.dp2px(116f))
    }

    private fun onNeedRecharge(show: Boolean?) {
        // A dialog that is already showing is dismissed before its source is set and it is shown
        // again. Nothing happens when the dialog is null.
        rechargeCoinDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            dialog.setSource("platform_like_dialog")
            dialog.showPopupWindow()
        }
    }

    private fun onLikeTriggered(flag: Boolean?) {
        handleLikeEvent()
    }

    private fun onRoomStateChanged(value: Int?) {
        refreshRoomInfo()
    }

    private fun onMicStateChanged(value: Int?) {
        // This observer can fire after the view binding is released, so the binding is touched
        // only while it still exists.
        if (!isBindingReleased()) {
            // A null roomInfo counts as not on the mic.
            val onMic = roomInfo?.isUserOnMic(AccountUtil.getUserIdOrEmpty()) == true
            binding.cpBenefitsFloat.updateMicState(onMic)
            // This only hides the love value float; nothing here shows it again when the user
            // leaves the mic.
            if (onMic) {
                binding.cpLoveValueFloat.visibility = View.GONE
            }
        }
    }

    private fun isActivityRoomKinInvite(): Boolean {
        // Missing user info counts as not being in the kin invite test.
        return isActivityRoom() && (AccountUtil.getUserInfo()?.isKinInviteTest() ?: false)
    }

    private fun readArguments() {
        roomId = arguments?.getString("familyTeamId")
        lastStatusText = arguments?.getString("unionId")
        inviteSource = arguments?.getString("enterChannel")
        // Argument keys differ from the field names: "unionId" fills lastStatusText,
        // "enterChannel" fills inviteSource, and "autoJoinRoom" fills inGameChannel.
        micSourceType = arguments?.getSerializable("sourceType") as FamilyLantaRenInfo.OnMicSourceType
        // The == true check makes missing arguments read as false.
        inGameChannel = arguments?.getBoolean("autoJoinRoom") == true
        isInRoomPending = arguments?.getBoolean("isFromUnionDetail") == true
    }

    private fun applyPlatformSdkType(rtcType: Int, typeConfig: PlatformRtcTypeConfigBean) {
        AvKitManager.apply {
            //更新rtcInfo
            applyAltRtcInfo(typeConfig.rtcInfo)
            // The karaoke type is resolved from the raw rtcType, while the general type is
            // resolved from its type code.
            val karaokeSdkType = resolveKaraokeRtcType(rtcType)
            val generalSdkType = resolveRtcType(getTypeCodeOf(rtcType), true)
            setAvKitSdkType(
                karaokeSdkType,
                generalSdkType,
                "PlatformActivityRoomFragment -> initPlatformSDKType"
            )
        }
    }

    private fun createInviteController(): FamilyInviteController {
        return FamilyInviteController().apply {
            bindViewModel(viewModel)
        }
    }

    private fun isCpHomeRoom(): Boolean {
        return roomInfo?.isCpHomeRoom() ?: false
    }

    private fun isActivityRoom(): Boolean {
        return roomInfo?.isActivityRoom() ?: false
    }

    private fun isPlatformRoomKinInvite(): Boolean {
        return isPlatformActivityRoom() && (AccountUtil.getUserInfo()?.isKinInviteTest() ?: false)
    }

    private fun isPlatformActivityRoom(): Boolean {
        return roomInfo?.isPlatformActivityRoom() ?: false
    }

    private fun onKickedOut(kicked: Boolean?) {
        LogHelper.log("PlatformActivityRoomFragment kickOutObserve")
        exitRoom()
    }

    private fun refreshChannelViews() {
        // Returns early once the binding is released, because every step below reads views through
        // it.
        if (isBindingReleased()) {
            return
        }
        // Only channel views that are currently visible are refreshed, and each one refreshes in
        // its own way.
        if (binding.gameChannelView.getVisibility() == View.VISIBLE) {
            binding.gameChannelView.clearMessages()
        }
        if (binding.chatChannelView.getVisibility() == View.VISIBLE) {
            binding.chatChannelView.requestTopMessages()
        }
        if (binding.voiceChannelView.getVisibility() == View.VISIBLE) {
            binding.voiceChannelView.loadViewData()
        }
        if (presenter.isSpyRoomVisible()) {
            presenter.resetVoiceGame()
        }
    }

    private fun createLiveChatDialog(): LiveChatDialogV2 {
        return LiveChatDialogV2(requireContext(), roomInfo?.family_team_id ?: "").apply {
            setShowInRoom(true)
        }
    }


    companion object {
        private var currentRoomInfo: FamilyLantaRenInfo? = null
    }
}
