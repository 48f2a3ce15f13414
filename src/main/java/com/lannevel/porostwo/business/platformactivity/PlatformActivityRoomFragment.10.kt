package com.lannevel.porostwo.business.platformactivity

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.media.utils.AppUtils
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelStatusAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomWatchListBean
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.platformactivity.attachment.LikeUpdateAttachment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CPShakehandPackAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelLockAttachment
import com.lannevel.porostwo.utils.MmkvUtil
import app.im.listener.ImEventListener
import kotlin.Pair
import app.family.attach.RtcCallback

/**
 * Room screen for a platform activity: handles clicks, IM room events and RTC callbacks, and
 * leaves the rooms when its view is destroyed.
 */
class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener,
    FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {

    companion object {
        /**
         * Companion fields belong to the class, so every instance of this fragment shares them;
         * dismiss resets isInitialized to false.
         */
        private var isInitialized = false
        private var currentRoomInfo: FamilyLantaRenInfo? = null

    }

    private lateinit var mContext: FragmentActivity

    override fun onCpUpgrade(cpUpgradeAttach: FamilyCpUpgradeAttach) {
        viewModel.cpUpgradeData.postValue(Pair(cpUpgradeAttach, null))
    }

    private var watchListBean: RoomWatchListBean? = null
    private var watchUserDialog: WatchUserDialog? = null

    override fun onFamilyAction(attachment: FamilyActionAttachment) {
        attachment.familyTeamId?.let {
            // Only another user's action on this room triggers a refresh; the user's own actions
            // and other rooms are ignored.
            if (AccountUtil.getUserIdOrEmpty() != attachment.userId && roomId == it) {
                requestRoomInfo()
            }
        }
    }


    override fun onSendGift(message: String, attachment: FamilySendGiftAttachment) {
        // The gift animation plays only while the game view is visible, but the gift is posted to
        // the view model either way.
        if (binding.gameChannelView.visibility == View.VISIBLE) {
            binding.gameChannelView.showGift(attachment)
        }
        viewModel.sendGiftData.postValue(attachment)
    }


    override fun onCpUpgradeDone(cpUpgradeSuccessAttach: FamilyCpUpgradeSuccessAttach) {
        super<ImEventListener>.onCpUpgradeDone(cpUpgradeSuccessAttach)
    }


    override fun onEnterRoomCallback(code: Int, msg: String?) {
    }

    override fun onVoiceChannelLock(attachment: VoiceChannelLockAttachment?) {
        super<ImEventListener>.onVoiceChannelLock(attachment)
    }


    /**
     * Order: stop auto invites, exit rooms, then post the dismissal, so observers react after the
     * rooms are left.
     */
    fun dismiss() {
        isInitialized = false
        autoInviteManager.stop()

        // Keep the IM room while this room stays floating with the user on mic
        if (!(FentaTiaManager.isInRoom("PLATFORM_ACTIVITY", roomInfo?.family_team_id) && roomInfo?.isCurrentOnMic == true)) {
            imRoomId?.let { CloudManager.exitRoom(it) }
        }

        // Runs whether or not the float check above kept the IM room, so a user neither in this
        // room nor watching always leaves here.
        if (roomInfo?.is_in_this_room == false && roomInfo?.isNotWatch == true) {
            leaveImRoom()
        }

        viewModel.roomDismissData.postValue(true)
    }

    private var hasShownRoom = false
    private var isNeedRefresh = false


    override fun getPageName(): String {
        return "PlatformActivityRoomFragment"
    }

    override fun onCpShakehand(cpShakehandPackAttachment: CPShakehandPackAttachment) {
        super<ImEventListener>.onCpShakehand(cpShakehandPackAttachment)
    }


    override fun onBanquetHomeRefresh(banquetHomeRefreshAttachment: BanquetHomeRefreshAttachment) {
    }

    fun getSourceName(): String? {
        return sourceName
    }

    override fun onRawMessage(jqIMMessage: JQIMMessage) {
        dispatchChatMessages(listOf(jqIMMessage))
    }


    fun updateVoiceButton() {
        updateCpFloat(roomInfo?.family_team_id)

        // The "on mic" icon needs both mic and no pending phone binding. The tip is shown when
        // binding is needed and otherwise left as it was.
        if (CloudManager.isOnMic() && !LoginHelper.needBindPhone()) {
            binding.voiceBtnView.setImageResource(2131690734)
            binding.imgBingPhoneTip.visibility = View.GONE
        } else {
            binding.voiceBtnView.setImageResource(2131690735)
            if (LoginHelper.needBindPhone()) binding.imgBingPhoneTip.visibility = View.VISIBLE
        }
    }

    fun enterChannelRoom() {
        // Only before the room has been shown: a user not in this room reports end_watch and
        // leaves the IM room before joining the channel below.
        if (!hasShownRoom) {
            roomInfo?.let {
                if (!it.is_in_this_room) {
                    gameChannelViewModel.reportWatchEvent("end_watch", roomInfo, true)
                    leaveImRoom()
                }
            }
            updateActionButtons()
        }

        // Every join uses channelId, with null sent as an empty string.
        chatHelper.joinGroup(channelId.orEmpty())
        CloudManager.startPullStream(pullUrl, channelId.orEmpty())
        CloudManager.setCurrentChannel(channelId.orEmpty())
        CloudManager.joinImChannel(channelId.orEmpty())

        // Entered with pendingRoomId, not channelId.
        AvKitManager.enterRoom(pendingRoomId)
    }

    override fun onPlatformRoomLike(attachment: LikeUpdateAttachment) {
        attachment.likeData?.let {
            binding.likeView.updateLike(it)
        }

    }

    override fun onConfirm() {
        requestRoomInfo()
    }


    /**
     * Does nothing when roomId is null, so h is then never called.
     */
    fun requestRoomInfo(isOwner: Boolean = false, h: ((FamilyLantaRenInfo?, Boolean) -> Unit)? = null) {
        logCallerChain()
        roomId?.let {
            gameChannelViewModel.getFamilyRoom(it, h, isOwner)
        }

    }

    override fun onGameStatus(gameChannelStatusAttach: FamilyGameChannelStatusAttachment) {
        // Watch state is skipped when isNewActivityRoom is true or null, but room info is
        // refreshed for every status.
        if (roomInfo?.isNewActivityRoom == false) {
            notifyWatchState(gameChannelStatusAttach.status)
        }

        requestRoomInfo()
    }


    override fun onAttach(mContext: Context) {
        super.onAttach(mContext)
        // A host that is not a FragmentActivity throws ClassCastException here.
        this.mContext = mContext as FragmentActivity
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            2131362921 -> {
                showModifyInfoDialog()
            }
            2131366962, 2131366114 -> {
                showGameModifyInfoDialog()
            }
            2131363935, 2131363965 -> {
                requireActivity().onBackPressed()
            }
            2131362375 -> {
                isNeedRefresh = false
                ensureActivityLoaded()
            }
            2131367353 -> {
                // The dialog is created once and reused; its watcher list is reset on each click,
                // empty if none has loaded.
                if (watchUserDialog == null) {
                    watchUserDialog = WatchUserDialog(mContext)
                }
                watchUserDialog?.setWatcherList(watchListBean?.watcher_list ?: emptyList())
                if (watchUserDialog?.isShowing == false) watchUserDialog?.showPopupWindow()
            }
            2131369280 -> {
                // Off mic, phone binding must be done before entering the mic state; the CP float
                // updates after any branch.
                if (CloudManager.isOnMic()) {
                    onLeaveMic()
                } else if (LoginHelper.needBindPhone()) {
                    context?.let { LoginHelper.openBindPhone(it, "family", imRoomId ?: "") }
                } else {
                    enterMicState()
                }
                updateCpFloat(roomInfo?.family_team_id)
            }
            2131363845 -> {
                // Status 3 stops here with a toast, so neither routing nor share tracking runs.
                if (roomInfo?.status == 3) {
                    ToastUtils.showShort("锁房状态不可邀请")
                    return
                }
                if (isReadyToJoin()) {
                    MmkvUtil.encode("is_show_kin_invite_tip", false)
                    updateKinInviteTip()
                    AppRouter.openKinInvite(roomInfo?.family_id, roomInfo?.family_team_id, roomInfo?.trackNewActivityRoomStatusStr, roomInfo?.trackGameType)
                    RoomEventTracker.trackActiveChannelInviteClick(roomInfo)
                } else {
                    AppRouter.openKinPage(roomInfo?.family_id, roomInfo?.family_team_id, roomInfo?.statusPointStr)
                }
                RoomEventTracker.trackChatNorreLor(roomInfo?.family_team_id, roomInfo?.game_type)
            }
            2131366382 -> {
                if (roomInfo?.status == 3) {
                    ToastUtils.showShort("锁房状态不可分享")
                    return
                }
                // A game_type of 0, or can_share null or false, opens the share page directly;
                // otherwise the popup is shown.
                if (roomInfo?.game_type == 0 || roomInfo?.can_share != true) {
                    AppRouter.openShare(
                        roomInfo?.family_team_id, "", "CHANNEL", "active_room"
                    )
                } else {
                    showSharePopup()
                }

                RoomEventTracker.trackShareClick(roomInfo, roomInfo?.game_type)
            }
            2131363742 -> {
                context?.let { LoginHelper.openBindPhone(it, "family", imRoomId ?: "") }
            }
            2131364732 -> {
                val info = roomInfo
                if (info != null) {
                    RoomEventTracker.trackJoinClick(info)
                    tryJoinRoom()
                } else {
                    ToastUtils.showShort(2131886455)
                }
            }
            2131363409 -> {
                val isSpy = roomInfo?.game_type == FamilyLantaRenInfo.SPY_TYPE
                // Only spy rooms post a gift, one gift sent to family_team_id; other game types do
                // nothing.
                if (isSpy) {
                    val param = SendGiftFamilyParam(
                        isHormonyCheck = true, showComboGift = true, toUserId = roomInfo?.family_team_id, giftNum = 1
                    )
                    AppUtils.appViewModel.giftParamData.postValue(param)
                }
            }
            2131363349 -> {
                morePopup.showPopupWindow(binding.gameBtnView)
                RoomEventTracker.trackGamePropEnterClick(roomInfo?.family_team_id ?: "", roomInfo?.game_type ?: FamilyLantaRenInfo.GAME_TYPE)
            }
            2131362439 -> {
                liveChatDialog.showPopupWindow()
            }
        }
    }


    override fun onDestroyView() {
        // dismiss runs before the observers are removed and before super.onDestroyView.
        dismiss()

        // Null removes every pending callback and message on the handler.
        handler.removeCallbacksAndMessages(null)

        presenter.release()

        AppUtils.appViewModel.roomNameData.removeObserver(roomNameObserver)

        AppUtils.appViewModel.seatStateData.removeObserver(seatStateObserver)
        AppUtils.appViewModel.micStateData.removeObserver(micStateObserver)
        gameChannelViewModel.signOutData.removeObserver(signOutObserver)
        super.onDestroyView()
    }


    override fun onDisconnect() {
        // Forwarded only when hosted by PlatformActivityRoomActivity; otherwise the disconnect is
        // ignored.
        val channelMainActivity = context as? PlatformActivityRoomActivity
        channelMainActivity?.onDisconnect()
    }

    override fun onResume() {
        // Action buttons update before super.onResume, the join button after it.
        if (inGameChannel) updateActionButtons(true)

        super.onResume()


        updateJoinButton()

    }

    override fun onTryToReconnect() {
        super<RtcCallback>.onTryToReconnect()
    }
}
