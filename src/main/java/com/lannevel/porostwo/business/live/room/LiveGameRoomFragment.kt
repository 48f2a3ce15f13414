/*
 * Hosts a game room screen: a game content view (binding.contentView) beside a child chat fragment
 * in the chatRoom container. onViewCreated sets up the content view with the game channel view
 * model and voiceChannelCallback, registers messageListener with GameStateDispatcher and
 * subscribes to app-wide LiveData. CoupleRoomView callbacks check isRoomReady and pass their data
 * on to the content view. currentRoom holds the last loaded or updated room, and is compared with
 * each incoming room to decide whether the game should start. onDestroyView releases the content
 * view, unregisters the listener and resets the dispatcher.
 */
package com.lannevel.porostwo.business.live.room

import android.os.Bundle
import android.view.View
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.R
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.FragmentLiveGameRoomBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.live.tencent.room.LiveVoiceChatRoomFragment
import com.lannevel.porostwo.business.live.viewmodel.TableBilliardsViewModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog.EndGameDialogManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.RtcAppraiseManager
import com.lannevel.porostwo.utils.applyBottomMargin
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.base.ext.dpToPxInt
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import channel.ui.VoiceGameCallback
import app.couple.CoupleRoomView
import analytics.EventReporter

/**
 * 游戏房间 Fragment
 */
class LiveGameRoomFragment : BaseLiveRoomFragment<FragmentLiveGameRoomBinding>(), CoupleRoomView {
    /**
     * Created on first access; getGameChannelViewModel is the accessor, and it casts the lazy
     * value to the concrete type.
     */
    private val familyGameViewModel = lazyNone { obtainViewModel(FamilyVoiceGameChannelViewModel::class.java) }
    private fun getGameChannelViewModel() = familyGameViewModel.value as FamilyVoiceGameChannelViewModel

    private val billiardsViewModel = lazyNone { obtainViewModel(TableBilliardsViewModel::class.java) }
    private fun getBilliardsViewModel() = billiardsViewModel.value as TableBilliardsViewModel

    /**
     * Null until onCoupleRoomUpdate or onCoupleRoomLoaded runs. Those methods compare it with the
     * incoming room before they replace it, and the slot listener and the end-game dialog also
     * read it.
     */
    private var currentRoom: CoupleRoom? = null

    /**
     * Passed to the content view in setupContentView. Only onClose, setMuted, onResume and onPause
     * add behaviour, and the other overrides just call super.
     */
    private val voiceChannelCallback = object : VoiceGameCallback {
        override fun onDismiss() {
            super.onDismiss()
        }

        override fun onShow() {
            super.onShow()
        }

        override fun onReset() {
            super.onReset()
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()
        }

        // 下麦
        override fun onClose() {
            super.onClose()
            // The "off" click is reported before the confirm dialog opens, so it is counted even
            // if the user cancels.
            GameAnalytics.trackMicClick(
                roomId = roomId,
                roomType = roomTitle,
                gameType = gameType.toString(),
                clickType = "off"
            )
            showDownMicDialog()
        }

        override fun setMuted(muted: Boolean) {
            // The same muted flag drives both the chat fragment's input mode and the activity's
            // input and title visibility.
            getVoiceChatFragment()?.setInputMode(muted)
            getLiveActivity().setInputAndTitleVisible(muted)
        }

        override fun onOpen() {
            super.onOpen()
        }

        // 上麦
        override fun onResume() {
            super.onResume()
            GameAnalytics.trackMicClick(
                roomId = roomId,
                roomType = roomTitle,
                gameType = gameType.toString(),
                clickType = "on"
            )
            // Reports the "on" click first, then asks for a mic seat.
            requestMic()
        }

        override fun setVisible(visible: Boolean) {
            super.setVisible(visible)
        }

        override fun onPause() {
            super.onPause()
            // A missing voice activity counts as not on mic.
            val isOnMicMode = getVoiceActivity()?.isOnMicMode ?: false
            AppRouter.launchLiveLantaRen(
                roomId = roomId,
                disconnectShowFloat = false,
                roomName = roomName,
                roomUId = sessionId,
                roomTitle = roomTitle,
                isOnMic = isOnMicMode
            )
            // Launches the room route with this room's identifiers and disconnectShowFloat false,
            // then sets the activity's skip-auto-float flag.
            getLiveActivity().setSkipAutoFloat(true)
        }

        override fun onFinish() {
            super.onFinish()
        }

        override fun onDestroy() {
            super.onDestroy()
        }
    }

    // 游戏状态与消息监听
    private val messageListener: EmptySudCallback = object : EmptySudCallback() {
        override fun onSlotChanged(playerId: String?, slot: Int) {
            super.onSlotChanged(playerId, slot)
            // Requests the mic when the slot change is for no named player (null or empty) or for
            // the current user, and currentRoom does not report inThisRoom. A null currentRoom
            // counts as not in the room, so playerId "" with no room loaded still calls
            // requestMic.
            if ((playerId.isNullOrEmpty() || AccountUtil.getUserIdOrEmpty() == playerId)
                && currentRoom?.inThisRoom() != true
            ) {
                requestMic()
            }
        }

        override fun onMessage(message: JQIMMessage) {
            super.onMessage(message)
            // Passes IM messages to the chat fragment; nothing happens while it is unavailable.
            getVoiceChatFragment()?.onMessageReceived(message)
        }
    }

    fun getCurrentRoom() = currentRoom

    private fun initListener() {
        GameStateDispatcher.addStateListener(messageListener)
    }

    // 调起端内结算页
    private fun showEndGameDialog(it: SudGameAchievementPopAttach) {
        // Achievement pops whose imRoomId differs from this room's roomName are dropped.
        if (isDetached || !isBindingReleased().not() || it.imRoomId != roomName) return
        EndGameDialogManager.startFlow(
            context = context,
            param = EndGameDialogParam().getEndGameDialogParam(currentRoom),
            attach = it,
            vm = getGameChannelViewModel()
        )
    }

    // 下麦对话框
    fun showDownMicDialog() {
        CommonDialog.Builder(context)
            .setTitle("是否确定下麦")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setConfirmCallback {
                // The pending flag is set before quitMic runs.
                RtcAppraiseManager.setDialogPending(dialogPending = true)
                getLiveActivity().quitMic()
            }.create().showPopupWindow()
    }

    // 使聊天区与参照视图同高，并与其底部对齐
    fun adjustChatLayout(referView: View) {
        if (isBindingReleased()) return
        // Zero height means the reference view has not been measured yet, so there is nothing to
        // match.
        if (referView.height == 0) return
        val parentView = referView.parent as? View ?: return
        val containerHeight = parentView.height
        val listSpecHeight = referView.height
        // Stops early once the heights already match, so repeated layout passes do no extra work.
        if (binding.chatRoom.height == listSpecHeight) return
        // Distance from the reference view's bottom to its parent's bottom. For example, a parent
        // of height 800 and referView.bottom of 700 give a margin of 100, so the chat's bottom
        // lines up with the reference.
        val margin = containerHeight - referView.bottom
        binding.chatRoom.setHeight(listSpecHeight)
        binding.chatRoom.applyBottomMargin(margin)
        // After resizing, the chat fragment resets its own margin, gets a 40dp fading edge and
        // scrolls to the latest message.
        getVoiceChatFragment()?.resetBottomMargin()
        getVoiceChatFragment()?.setFadingEdge(40.dpToPxInt())
        getVoiceChatFragment()?.jumpToBottom()
    }

    override fun onUnreadCount(gameType: Int?) {
        if (!isRoomReady()) return

        // Only the billiards game type triggers a config fetch, and it needs both a current room
        // and its roomId. Exceptions thrown while the view applies the config are caught and
        // printed.
        if (gameType == FamilyLantaRenInfo.MS8Q_TYPE) {
            val room = currentRoom ?: return
            val roomId = room.roomId ?: return
            getBilliardsViewModel().getGameInUse(roomId) {
                try {
                    binding.contentView.onTableTennisConfig(configBean = it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun shouldShowRoom(room: CoupleRoom): Boolean {
        // True when the content view types differ. With no current room it is true unless the
        // incoming type is also null.
        return currentRoom?.getContentViewType() != room?.getContentViewType()
    }

    override fun onMessageReceived(message: JQIMMessage) {
        // Like most callbacks here, it does nothing until the room is ready and otherwise hands
        // the data to the content view.
        if (!isRoomReady()) return

        binding.contentView.onMessage(message)
    }

    override fun onLoadingChanged(loading: Boolean?) {
        if (!isRoomReady()) return

        binding.contentView.setOnline(loading)
    }


    override fun updateButtonState(userId: String?, publishing: Boolean) {
        if (!isRoomReady()) return

        binding.contentView.onUserSelected(
            FamilyMemberBean(user_id = userId, is_speaking = publishing)
        )
    }

    override fun onRetry() {
        if (!isRoomReady()) return

        binding.contentView.reset()
    }

    override fun onCoupleRoomUpdate(roomInfo: CoupleRoom) {
        if (!isRoomReady()) return

        // Starts the game only when the game type changed and the user is in this room. For
        // example, with no current room and inThisRoom true it is true, while a second update with
        // the same type gives false, so the game is not restarted.
        val shouldStart =
            currentRoom?.getGameType_2() != roomInfo.getGameType_2() && roomInfo.inThisRoom()
        // Assigned only after the comparison above, which needs the previous room.
        currentRoom = roomInfo
        binding.contentView.showRoom(room = roomInfo, shouldStart = shouldStart)

        // The exposure event is sent only for the billiards game type.
        if (roomInfo.gameType == FamilyLantaRenInfo.MS8Q_TYPE) {
            GameAnalytics.trackGameExpose(
                roomId = roomInfo.roomId ?: "",
                roomType = "${roomInfo.room_type}",
                gameType = "${roomInfo.gameType}"
            )
        }
    }

    override fun onCoupleRoomLoaded(roomInfo: CoupleRoom) {
        if (!isRoomReady()) return

        // Uses the same test as onCoupleRoomUpdate. The start is then kept only when the voice
        // activity's roomTag is empty or equals the current user, and without a voice activity
        // firstLoad is used as is.
        val firstLoad = currentRoom?.getGameType_2() != roomInfo.getGameType_2() && roomInfo.inThisRoom()
        val rtcShouldStart = getVoiceActivity()?.run {
            val roomTag = roomTag
            if (roomTag.isNullOrEmpty() || roomTag == AccountUtil.getUserIdOrEmpty()) {
                firstLoad
            } else {
                false
            }
        } ?: firstLoad
        currentRoom = roomInfo
        binding.contentView.showRoom(room = roomInfo, shouldStart = rtcShouldStart)
    }

    override fun onRoomStatsLoaded(speakers: Map<String, Int>) {
        if (!isRoomReady()) return

        binding.contentView.updateCounts(speakers)
    }

    override fun onSeatChanged(gameType: Int) {
        if (!isRoomReady()) return

        binding.contentView.onTypeChanged(gameType = gameType)
    }

    override fun onHelpTaskUpdate(params: SliverCpHelpTaskParams) {
        if (!isRoomReady()) return

        // Marks the params as game-originated; apply changes the caller's object in place.
        binding.contentView.onHelpTask(params = params.apply { isGame = true })
    }

    override fun onAccompanyTaskUpdate(params: SliverCpAccompanyTaskParams?) {
        if (!isRoomReady()) return

        // Null params reach the content view as null.
        binding.contentView.onAccompanyTask(params = params?.apply { isGame = true })
    }

    override fun showMemberCard(data: RoomMemberShortInfo) {
        if (!isRoomReady()) return

        binding.contentView.onMemberUpdate(data)
    }

    override fun isActive(): Boolean {
        // Reports inactive until the room is ready, otherwise whether the content view is showing.
        if (!isRoomReady()) return false

        return binding.contentView.isShowing
    }

    override fun getPageName() = "live_voice_chat_seat"

    override fun getVoiceChatFragment(): LiveVoiceChatRoomFragment? {
        if (isRoomReady().not()) return null

        // Looks up the child fragment by its container id; the result is null if that fragment is
        // of another type.
        return childFragmentManager.findFragmentById(R.id.chatRoom) as? LiveVoiceChatRoomFragment
    }

    override fun onDismiss() {
        if (!isRoomReady()) return

        binding.contentView.reset()
    }

    override fun onCustomMessage(attachment: JQIMMsgAttachmentV2) {
        // Checks only that the binding is still held, not isRoomReady as most callbacks here do.
        if (isBindingReleased()) return
        binding.contentView.onAttachment(at = attachment)
    }

    override fun onDestroyView() {
        // Teardown runs before super.onDestroyView, and binding is still used on this line.
        binding.contentView.release()
        GameStateDispatcher.removeStateListener(messageListener)
        GameStateDispatcher.reset()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.contentView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view is set up before the listener and observers are added, so events they
        // deliver reach a set-up view.
        setupContentView()
        initListener()
        observeViewModels()
    }

    override fun onVoiceAction(
        action: CoupleVoiceAction, attachment: RoomActionAttachment, fromUserId: String
    ) {
        if (isBindingReleased()) return
        binding.contentView.onVoiceAction(
            action = action, attachment = attachment, fromUserId = fromUserId
        )
    }


    // 初始化游戏内容视图
    private fun setupContentView() {
        binding.contentView.init(
            lifecycle = lifecycle,
            viewModel = getGameChannelViewModel(),
            callback = voiceChannelCallback,
            openType = 2,
        )
    }

    private fun observeViewModels() {
        // Bound to the view lifecycle, so these updates stop once the view is destroyed.
        getAppViewModel().getSudGameAchievementPop().observe(viewLifecycleOwner) {
            // 页面上已有弹窗时不再弹出结算页
            if ((getVoiceActivity()?.pendingPopupCount ?: 0) > 0) return@observe
            showEndGameDialog(it)
        }

        getAppViewModel().tableBilliardsRefresh.observe(viewLifecycleOwner) {
            // A refresh goes through onUnreadCount with the billiards type, reusing its readiness
            // check and config fetch.
            onUnreadCount(FamilyLantaRenInfo.MS8Q_TYPE)
        }
    }

    companion object Factory {
        fun newInstance(): LiveGameRoomFragment {
            return LiveGameRoomFragment()
        }
    }

    object GameAnalytics {
        fun trackGameExpose(
            roomId: String,
            roomType: String,
            gameType: String,
        ) {
            val map = hashMapOf(
                "room_id" to roomId, "room_type" to roomType, "game_type" to gameType
            ).apply {
                // When there is no user info, user_role is recorded as the string "null".
                put("user_role", AccountUtil.getUserInfo()?.user_role.toString())
            }
            EventReporter.reportEventWithParams(
                "table_billiards_game_expose", map
            )
        }

        fun trackMicClick(
            roomId: String,
            roomType: String,
            gameType: String,
            clickType: String,
        ) {
            val map = mutableMapOf(
                "room_id" to roomId,
                "room_type" to roomType,
                "game_type" to gameType,
                "click_type" to clickType
            )
            // Unlike trackGameExpose, it adds no user_role and uses reportEventWithUser.
            EventReporter.reportEventWithUser("all_voice_change_game_mic_click", map)
        }
    }


}
