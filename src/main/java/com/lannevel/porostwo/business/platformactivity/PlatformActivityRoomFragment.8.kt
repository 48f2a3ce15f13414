package com.lannevel.porostwo.business.platformactivity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyGameAppraiseDialog
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.platformactivity.share.ShareDialog
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.RtcAppraiseManager
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.CommonDialog
import controller.RoomController
import app.im.listener.ImEventListener
import app.livedata.postValueSafely
import roomenter.RoomEnterManager
import app.family.attach.RtcCallback
import family.spy.WhoIsSpyController

/**
 * 平台活动房间Fragment
 */
class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener,
    FamilyRoomModifyInfoDialog.OnConfirmListener, RtcCallback, ImEventListener {

    private var watchUserDialog: WatchUserDialog? = null
    private var channelId: String? = null
    private var familyId: String? = null
    private var pendingRoomId: String? = null
    private var inviteSource: String? = null
    private lateinit var mContext: FragmentActivity
    private var roomId: String? = null  // 平台活动房ID
    private var imRoomId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null
    private var lastStatusText: String? = null
    private var shareDialog: ShareDialog? = null
    private var hasEnteredRoom = false
    private var roomController: RoomController? = null
    private val lazyRoomChannel = lazy {
        ViewModelProvider(this)[FamilyVoiceGameChannelViewModel::class.java]
    }
    private var enterRoomRequested = false
    private var micSourceType: FamilyLantaRenInfo.OnMicSourceType? = null

    private fun showAppraiseOrEvaluate(isGameRoom: Boolean?) {
        // The flag is stored under the room ID and defaults to true, so each room gets this
        // appraisal dialog at most once; it is cleared before the dialog shows. A game room needs
        // a non-null roomId here, or the `!!` throws.
        if (isGameRoom == true && KeyValueStore.decodeBool(roomId!!, true)) {
            KeyValueStore.encode(roomId!!, false)
            val appraiseDialog = FamilyGameAppraiseDialog(mContext)
            appraiseDialog.sessionId = roomInfo?.result_id ?: ""
            appraiseDialog.gameType = roomInfo?.game_type ?: 0
            roomId?.let {
                appraiseDialog.setTeamId(it)
            }
            // The show time is recorded now, while the dialog itself appears 200 ms later.
            binding.root.postDelayed({
                showAppraiseDialog(appraiseDialog)
            }, 200)
            RtcAppraiseManager.recordGameShowTime()
        } else if (RtcAppraiseManager.isDialogPending()) {
            RtcAppraiseManager.setAppraiseRoom(roomId ?: "", roomInfo?.source ?: "", roomInfo?.voiceEvaluateConf)
            RtcAppraiseManager.showAppraiseDialog(mContext)
        }
    }

    //分享
    private fun showSharePopup() {
        shareDialog = ShareDialog(requireActivity()).apply {
            familyRoomInfo = roomInfo
            roomId = this@PlatformActivityRoomFragment.roomId ?: ""
        }
        shareDialog?.showPopupWindow()
    }

    private fun updateUnionTip(info: FamilyLantaRenInfo?) {
        // A null info leaves the tip untouched.
        info?.also {
            binding.joinUnionTip.visibility =
                if (AccountUtil.isOtherUnionId(roomInfo?.union_id)) View.VISIBLE else View.GONE
            binding.joinUnionTip.bindUnionTip(info.union_id, source = "platform_activity_room")
        }
    }

    private fun updateJoinButton() {
        binding.joinRoomBtnView.setBackgroundResource(2131233126)
        binding.joinRoomBtnView.text = if (roomInfo?.isCpHomeRoom() == true) "进入房间" else "上麦"
        binding.joinRoomBtnView.isClickable = true
        // The click is tracked after 200 ms and the content shown after 400 ms, but isInitialized
        // is set at once, before either runs.
        binding.rootView.postDelayed({
            PlatformActivityRoomEventTracker.trackJoinRoomClick(
                roomInfo,
                inviteSource ?: "",
                getRoomTypeTag(),
                FentaTiaManager.isRoomRunning("PLATFORM_ACTIVITY"),
                roomInfo?.is_in_this_room() ?: false
            )
        }, 200)
        binding.contentFl.postDelayed({
            showRoomContent()
        }, 400)
        isInitialized = true
    }

    private fun confirmExitRoom() {
        // No dialog is shown once the fragment is detached.
        if (context != null) {
            if (roomInfo?.game_type == FamilyLantaRenInfo.CHAT_TYPE) {
                context?.let {
                    CommonDialog.Builder(it)
                        .setTitle("正在合成宝箱")
                        .setDesc("退出将无法开宝箱抽礼物啦，确认要退出吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmCallback {
                            exitRoomNormally()
                        }.create().showPopupWindow()
                }
            } else if (roomInfo?.game_type == FamilyLantaRenInfo.SPY_TYPE) {
                context?.let {
                    CommonDialog.Builder(it)
                        .setTitle("退出游戏")
                        .setDesc("游戏正在进行中，退出将影响游戏的正常进行，确认要退出游戏吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmCallback {
                            exitRoomNormally()
                        }.create().showPopupWindow()
                }
            } else {
                CommonDialog.Builder(context)
                    .setTitle("是否退出当前房间")
                    .setConfirmText("确定")
                    .setConfirmCallback {
                        exitRoomNormally()
                    }
                    .create()
                    .showPopupWindow()
            }
        }
    }

    private fun updateCpFloat(roomId: String?) {
        // The CP benefit task takes precedence; the love-value float is only considered when the
        // user has no such task.
        when {
            AccountUtil.getUserInfo()?.has_cp_benefit_task == true -> {
                val cpMicro = roomInfo?.isUserOnMic(AccountUtil.getCpUserId()) ?: false
                binding.cpBenefitsFloat.updateFloatShowType(isCpMicro = cpMicro)
            }
            AccountUtil.hasCpSpaceMsgTag() -> {
                // Initialised only while not yet visible, so repeated calls do not set it up
                // twice.
                if (binding.cpLoveValueFloat.visibility != View.VISIBLE) {
                    binding.cpLoveValueFloat.initMboSdk(roomId, true)
                    binding.cpLoveValueFloat.setEdge(true)
                }
            }
        }
    }

    /**
     * 进入房间，checkEntered 为 true 时已进入过则不再重复
     */
    private fun enterRoomOnce(checkEntered: Boolean = true) {
        // Passing checkEntered = false forces another enter request even after a previous one.
        if (hasEnteredRoom && checkEntered) {
            return
        }
        hasEnteredRoom = true
        enterRoomRequested = true
        RoomEnterManager.enterRoom(getCurrentRoomId())
    }

    private fun requestOperation(info: FamilyLantaRenInfo) {
        // Code 0 is the only path that joins the room and publishes its IM room ID; unlisted codes
        // are tracked as a failed join.
        getViewModel().operateRoom(roomInfo, info) { code, message ->
            when (code) {
                100001 -> {
                    gameSwitchManager.showOpenGuessView()
                }
                100003 -> {
                    initChatHelper(info.game_type)
                }
                100002 -> {
                    updateInRoomState(false)
                }
                0 -> {
                    onImplJoinRoom()
                    initChatHelper(info.game_type)
                    AppUtils.getAppViewModel().enterRoomIdLiveData().postValueSafely(info.im_room_id)
                }
                else -> {
                    PlatformActivityRoomEventTracker.trackJoinRoomStatistics(info.imRoomId, message, "fail")
                }
            }
        }
    }

    private fun onRefreshRoomEvent(value: Boolean?) {
        // The posted value is ignored; every event refreshes.
        refreshRoom(true)
    }

    private fun getRoomTypeTag(): String {
        // "active" wins over "cphome"; any other room reports "voice".
        return if (isActiveRoomType()) "active" else if (isCpHomeRoomType()) "cphome" else "voice"
    }

    private fun updateKinInviteTip() {
        // Hidden when the feature is off or the stored flag is false; the flag defaults to true.
        if (!isKinInviteEnabled() || !KeyValueStore.decodeBool("is_show_kin_invite_tip", true)) {
            setGone(binding.kinInviteTip)
            return
        }
        val functionVisible = binding.functionGroupView.visibility == View.VISIBLE && binding.inviteBtnView.visibility == View.VISIBLE
        if (functionVisible) {
            if (binding.kinInviteTip.visibility != View.VISIBLE) {
                // INVISIBLE rather than GONE so the tip is laid out and has a width before it is
                // positioned.
                setInvisible(binding.kinInviteTip)
            }
            // Posted so the invite button's left and width come from a finished layout.
            binding.inviteBtnView.post {
                positionKinInviteTip()
            }
        } else {
            setGone(binding.kinInviteTip)
        }
    }

    private fun positionKinInviteTip() {
        // The posted runnable can run after the view is destroyed.
        if (isViewDestroyed()) return
        // Centres the tip under the button: left 300, width 100 gives centre 350; a 200-wide tip
        // gets leftMargin 250.
        val centerX = binding.inviteBtnView.left + binding.inviteBtnView.width / 2
        val tipLeft = centerX - binding.kinInviteTip.width / 2
        val params = binding.kinInviteTip.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only on change, avoiding a relayout each call.
        if (params.leftMargin != tipLeft) {
            params.leftMargin = tipLeft
            binding.kinInviteTip.layoutParams = params
        }
        setVisible(binding.kinInviteTip)
    }

    private fun createSpyController(): WhoIsSpyController {
        val dialog = CommonDialog.Builder(mContext).create()
        // Bound to the view lifecycle, so this requires the fragment's view to exist.
        return WhoIsSpyController(dialog, viewLifecycleOwner)
    }

    /**
     * 按房间类型分发用户事件
     */
    private fun dispatchRoomUserEvent(map: Map<String, Any>?) {
        // Other game types, or a null room, drop the event; the handled types throw if map is
        // null.
        when (roomInfo?.game_type) {
            FamilyLantaRenInfo.VOICE_TYPE -> {
                binding.voiceChannelView.familyVoiceChanelRoomView?.handleUserEvent(map!!)
            }
            FamilyLantaRenInfo.GAME_TYPE -> {
                binding.gameChannelView.handleUserEvent(map!!)
            }
            FamilyLantaRenInfo.CHAT_TYPE -> {
                binding.chatChannelView.handleUserEvent(map!!)
            }
            FamilyLantaRenInfo.SPY_TYPE -> {
                getPresenter().updateVoteCounts(map!!)
            }
        }
    }

    /**
     * 显示评价弹窗
     */
    private fun showAppraiseDialog(appraiseDialog: FamilyGameAppraiseDialog) {
        appraiseDialog.showPopupWindow()
    }

    private fun getGameChannelViewModel(): FamilyVoiceGameChannelViewModel = lazyRoomChannel.value

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances for the life of the process.
         */
        private var isInitialized = false
    }
}
