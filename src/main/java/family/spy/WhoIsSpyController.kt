/*
 * Drives the Who-Is-Spy seat area of a family room from two sources: server team snapshots that
 * arrive through FamilyTeamViewModel, and game signalling messages that reach the on… methods
 * through the handler passed to registerListener. Both sources write phase, speaker, vote and
 * keyword data into the shared WisTeamState, then refresh the inflated MCFamilySpyRoomView and its
 * seat root. WhoIsSpyManagerDelegate runs the speak and vote countdowns and the mic click
 * handlers. Call setRoomStub before setRoomInfo, because inflation needs the stub and most view
 * calls do nothing while spyRoomView is null.
 */
package family.spy

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.log2.DebugLog
import app.media.utils.RoomViewModel
import app.taltetor.ChannelMessageHub
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmManager
import com.lannevel.porostwo.business.family.spy.bean.WISMsgGameStart
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartGameEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartSpeak
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVote
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVoteEnd
import com.lannevel.porostwo.business.family.spy.bean.WISSpeakUser
import com.lannevel.porostwo.business.family.spy.bean.WISTeamInfo
import com.lannevel.porostwo.business.family.spy.vm.WhoIsSpyManagerDelegate
import com.lannevel.porostwo.business.family.spy.widget.WISSeatRootView
import com.lannevel.porostwo.business.multicloud.mcchannel.spy.MCFamilySpyRoomView
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.widgets.DimensionUtils
import family.room.viewmodel.FamilyTeamViewModel
import family.wis.team.WisTeamState

/**
 * Controls the Who-Is-Spy game room within a family voice room.
 *
 * Manages:
 * - Room initialization and team info synchronization
 * - Seat rendering and user interaction
 * - Game state transitions (ready -> speaking -> voting -> game over)
 * - Countdown timers for speaking and voting phases
 * - Report operations sent through the view model
 */
class WhoIsSpyController(
    private val dialog: BaseDialog,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Owns the speak and vote countdown timers and the mic click handlers, and resetGameState
     * disposes them.
     */
    private val spyManagerDelegate = WhoIsSpyManagerDelegate(
        PorosApplication.context
    )
    /**
     * Built with this controller and handed to a ChannelMessageHub in registerListener.
     */
    private val spyEventHandler = FenreDorMessageHandler(this)
    private val viewModel = FamilyTeamViewModel()

    private var roomInfo: FamilyLantaRenInfo? = null
    private var spyRoomView: MCFamilySpyRoomView? = null
    private var seatRootView: WISSeatRootView? = null
    /**
     * The room view is inflated from this stub at most once, by inflateSpyRoom.
     */
    private var roomStub: ViewStub? = null
    private var familyId: String? = null
    private var familyTeamId: String? = null
    private var switchConfirmManager: GameSwitchConfirmManager? = null

    /**
     * The observers are tied to lifecycleOwner, so results are delivered only while that owner is
     * active.
     */
    init {
        viewModel.teamInfoData.observe(lifecycleOwner) { info ->
            if (info.successful()) {
                applyTeamInfo(info)
            } else {
                spyRoomView?.resetSeats()
            }
        }
        // A successful action marks the local mic user as voted. The mic handlers are reset
        // whether the action succeeded or failed.
        viewModel.actionData.observe(lifecycleOwner) { bean ->
            if (bean.successful()) {
                DebugLog.log("投票成功")
                WisTeamState.currentMicUserValue?.voted = true
                seatRootView?.refreshGameStatus()
            } else {
                ToastUtils.make().show(bean.msg)
            }
            spyManagerDelegate.resetMicHandlers()
        }
        viewModel.reportStatusData.observe(lifecycleOwner) { status ->
            if (status.operation == "speak") {
                if (status.successful()) {
                    seatRootView?.hideEndSpeakButton()
                } else {
                    seatRootView?.unlockEndSpeakButton()
                    ToastUtils.make().show(status.msg)
                }
            }
        }
    }

    private fun applyTeamInfo(info: WISTeamInfo?) {
        // Shared state is updated even for a null snapshot, so a null clears it before the early
        // return.
        WisTeamState.setTeamInfo(info)
        if (info == null) return
        seatRootView?.bindTeamInfo(info, false, roomInfo?.family_team_id, roomInfo?.im_room_id)
        syncGameState(info)
        // While voting, the mic handlers stay in place until the local user has voted. In every
        // other phase they are reset at once.
        if (info.game_status == "voting") {
            if (WisTeamState.currentMicUserValue?.voted == true) {
                spyManagerDelegate.resetMicHandlers()
            }
        } else {
            spyManagerDelegate.resetMicHandlers()
        }
        spyRoomView?.setOnMicUsers(info.on_mic_users)
    }

    private fun markVotedOutUsers(end: WISMsgStartVoteEnd) {
        // Users are marked only when vote_result is 1 or 2. Any other result leaves every seat
        // unchanged.
        if (end.vote_result == 1 || end.vote_result == 2) {
            end.out_users?.forEach { user ->
                if (WisTeamState.currentMicUserValue?.user_id == user.user_id) {
                    WisTeamState.currentMicUserValue?.user_game_status = 1
                }
                seatRootView?.getSeatView(user.mic_id)?.setUserStatusActive()
            }
        }
    }

    /**
     * Works only after inflateSpyRoom has created spyRoomView. Otherwise seatRootView stays null
     * and the listener setup below has no effect.
     */
    private fun layoutSeatRootView() {
        seatRootView = spyRoomView?.mWisSeatRootView
        seatRootView?.let {
            // The seat area is 258dp tall, spans the parent's width with 19dp side margins, and is
            // pinned to the parent's top.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPxInt(258),
            )
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params.setMargins(DimensionUtils.dpToPxInt(19), 0, DimensionUtils.dpToPxInt(19), 0)
            it.layoutParams = params
        }
        bindSeatListeners()
    }

    /**
     * Despite its name, this asks the view model to reload team info for familyTeamId, with
     * location as the tag. The reply comes back through the teamInfoData observer.
     */
    private fun trackEvent(location: String) {
        viewModel.requestTeamInfo(familyTeamId, location)
    }

    private fun bindSeatListeners() {
        // The dialog is shown and the family ids are copied onto micUser before the
        // status-specific handler runs. An unknown or null game_status shows the dialog but calls
        // no handler.
        seatRootView?.onSeatClickListener = { micUser, _role, ctx ->
            val micCallback = spyManagerDelegate.getMicClickHandler()
            micCallback.showMicUserDialog(ctx)
            micUser.apply { familyId = this@WhoIsSpyController.familyId; familyTeamId = this@WhoIsSpyController.familyTeamId }
            micCallback.onDataLoaded(viewModel)
            when (WisTeamState.teamInfoValue?.game_status) {
                "readying" -> micCallback.onMicUserKicked(micUser)
                "voting" -> micCallback.onMicUserUnmuted(micUser)
                "speaking" -> micCallback.onMicUserInvited(micUser)
                "game" -> micCallback.onMicUserMuted(micUser)
                "over" -> micCallback.onMicUserKicked(micUser)
            }
        }
        seatRootView?.onReadyStateStartClickListener = {
            when (WisTeamState.micRoleValue) {
                1 -> viewModel.sendOperation("start")
                2 -> PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java)
                    .switchToFamilyGameChannelGamePos
                    .postValue(Triple(false, AccountUtil.getUserIdOrEmpty(), 0))
                3 -> PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java)
                    .switchToFamilyGameChannelGamePos
                    .postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), findEmptySeatMicId()))
            }
        }
        seatRootView?.onEndSpeakClickListener = { locked, active ->
            if (locked && !active) {
                seatRootView?.resetEndSpeakButton()
                viewModel.sendOperation("speak")
            }
        }
    }

    private fun startSpeakCountdown(user: WISSpeakUser?, currentTime: Long) {
        user?.let {
            // When the countdown reaches 0 on the local user's own turn, "speak" is sent
            // automatically. If user_id is another user, the countdown only updates the seats.
            spyManagerDelegate.startSpeakCountdown(it, currentTime) { delta ->
                seatRootView?.updateSpeakCountdown(delta, it.speak_delta_time)
                if (AccountUtil.getUserIdOrEmpty() == it.user_id && delta == 0) {
                    viewModel.sendOperation("speak")
                }
            }
        }
    }

    /**
     * The remaining time is worked out by the delegate from the start time, the server's current
     * time and voteDelta. Each tick updates the vote countdown on the seats.
     */
    private fun startVoteCountdown(voteStartTime: Long, currentTime: Long, voteDelta: Int) {
        spyManagerDelegate.startCountdown(voteStartTime, currentTime, voteDelta) { delta ->
            seatRootView?.updateVoteCountdown(delta)
        }
    }

    private fun syncGameState(info: WISTeamInfo) {
        when (info.game_status) {
            "speaking" -> startSpeakCountdown(info.speak_user, info.current_time_stamp)
            "voting" -> startVoteCountdown(
                info.vote_start_time,
                info.current_time_stamp,
                info.vote_delta_time,
            )
            else -> {
                // Every phase other than speaking and voting stops both timers, so no countdown
                // keeps running after a snapshot such as "over".
                spyManagerDelegate.disposeSpeakTimer()
                spyManagerDelegate.disposeCountdownTimer()
            }
        }
    }

    fun updateMicList(list: List<JQIMMessage>) {
        spyRoomView?.addMessages(list)
    }

    /** The speaking levels of the spy seats (user id to volume), shown on the seats. */
    fun applyRoomMap(volumes: Map<String, Int>) {
        seatRootView?.updateVoiceVolumes(volumes)
    }

    fun findEmptySeatMicId(): Int {
        // Returns 0 when the seat view is missing or no seat is empty, so callers cannot tell "no
        // seat" apart from a seat whose mic_id is 0.
        return seatRootView?.seatDataList?.firstOrNull { it.isSeatEmpty }?.mic_id ?: 0
    }

    fun isSpyRoomVisible(): Boolean =
        spyRoomView != null && spyRoomView!!.visibility == View.VISIBLE

    fun inflateSpyRoom() {
        val stub = roomStub
        // Does nothing until a stub is set, and inflates only once, so repeated setRoomInfo calls
        // reuse the same view.
        if (stub == null || spyRoomView != null) return
        spyRoomView = stub.inflate() as MCFamilySpyRoomView
        layoutSeatRootView()
    }

    /**
     * Updates the view immediately, then reloads team info so the seats match the server.
     */
    fun onFamilyMicChange(action: String, attachment: FamilyRoomGameChannelMicChangeAttachment) {
        spyRoomView?.onMicChanged(action, attachment)
        trackEvent("MCWhoIsSpyManager,onFamilyMicChangeAction")
    }

    fun isInThisRoom(): Boolean = roomInfo?.is_in_this_room == true

    fun onFamilyTeamMicSwitch(user: FamilyMemberBean) {
        // Only reloads team info. The passed member is not read.
        trackEvent("MCWhoIsSpyManager,onFamilyTeamMicSwitch")
    }

    fun resetVoiceGame() {
        spyRoomView?.clearMessageList()
    }

    fun showGameSwitchConfirm(attachment: GameSwitchConfirmAttachment) {
        // Nothing is dispatched until setSwitchConfirmManager has supplied a manager.
        val manager = switchConfirmManager ?: return
        // An open dialog chooses between the active room and the voice room by room type. A closed
        // dialog uses the host activity type, and the family hall is the fallback.
        val location = when {
            dialog.isShowing -> {
                if (roomInfo?.isActivityRoom() == true) {
                    "family_active_room"
                } else {
                    "family_voice_room"
                }
            }
            dialog.context is PlatformActivityRoomActivity -> "family_active_room"
            else -> "family_hall"
        }
        manager.dispatchAttachment(attachment, location)
    }

    fun onGameEndMsg(bean: WISMsgStartGameEnd) {
        DebugLog.log("收到游戏结束信令时")
        // The phase and speaker are changed locally first, then team info is reloaded to confirm
        // the final state.
        WisTeamState.teamInfoValue?.game_status = "over"
        WisTeamState.setSpeakUser(null)
        spyRoomView?.onGameEnd(bean)
        trackEvent("MCWhoIsSpyManager,onReceiveGameEndMsg")
    }

    fun onGameStartMsg(bean: WISMsgGameStart, keyword: String?) {
        DebugLog.log("收到开始游戏信令时 $bean")
        WisTeamState.teamInfoValue?.game_status = "game"
        // Missing game_info sets both the civilian count and the spy count to 0.
        WisTeamState.teamInfoValue?.civilian_count = bean.game_info?.civilian_count ?: 0
        WisTeamState.teamInfoValue?.spy_count = bean.game_info?.spy_count ?: 0
        WisTeamState.currentMicUserValue?.keyword = keyword
        WisTeamState.setSpeakUser(null)
        spyRoomView?.onGameStart(bean, keyword)
    }

    fun onVoteMsg(map: Map<Int, List<Int>>) {
        DebugLog.log("收到投票信令时")
        spyRoomView?.onSeatVotes(map)
    }

    fun onStartSpeakMsg(bean: WISMsgStartSpeak) {
        DebugLog.log("收到开始发言信令时 $bean")
        WisTeamState.teamInfoValue?.game_status = "speaking"
        WisTeamState.setSpeakUser(bean.speak_user)
        spyRoomView?.onStartSpeak(bean)
        startSpeakCountdown(bean.speak_user, bean.current_time_stamp)
    }

    /**
     * The voted flag is cleared before the vote countdown starts, and the speak timer is stopped
     * after it starts, so only the vote countdown remains.
     */
    fun onStartVoteMsg(bean: WISMsgStartVote) {
        DebugLog.log("收到开始投票信令时 $bean")
        WisTeamState.teamInfoValue?.game_status = "voting"
        WisTeamState.currentMicUserValue?.voted = false
        WisTeamState.setVoteMics(bean.can_voted_mic)
        WisTeamState.setSpeakUser(null)
        spyRoomView?.onStartVote(bean)
        startVoteCountdown(bean.vote_start_time, bean.current_time_stamp, bean.vote_delta_time)
        spyManagerDelegate.disposeSpeakTimer()
    }

    fun onVoteEndMsg(bean: WISMsgStartVoteEnd) {
        DebugLog.log("收到投票结束信令时")
        markVotedOutUsers(bean)
        spyRoomView?.onVoteEnd(bean)
        // Only the vote countdown is stopped here. A new phase starts through its own message or
        // snapshot.
        spyManagerDelegate.disposeCountdownTimer()
    }

    /** The room's vote event: voted mic id (as text) to the mic ids that voted for it. */
    fun updateVoteCounts(map: Map<String, Any?>) {
        val votes = map.mapNotNull { (micId, voters) ->
            val id = micId.toIntOrNull() ?: return@mapNotNull null
            id to (voters as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }
        }.toMap()
        seatRootView?.updateVotes(votes)
    }

    fun resetGameState() {
        // Clears the shared game state and disposes every delegate resource, timers included.
        WisTeamState.reset()
        spyManagerDelegate.dispose()
    }

    fun setSwitchConfirmManager(manager: GameSwitchConfirmManager?) {
        switchConfirmManager = manager
    }

    fun setRoomInfo(roomInfo: FamilyLantaRenInfo) {
        // familyTeamId must be set before trackEvent, because the team info request reads it. The
        // view is inflated before setData so that setData has a view to fill.
        familyTeamId = roomInfo.family_team_id
        trackEvent("MCWhoIsSpyManager,setData")
        this.roomInfo = roomInfo
        familyId = roomInfo.family_id
        inflateSpyRoom()
        spyRoomView?.setData(roomInfo)
    }

    fun registerListener(listener: ChannelMessageHub) {
        listener.setGameListener(spyEventHandler)
    }

    fun setRoomStub(view: ViewStub) {
        roomStub = view
    }

    fun setSpyRoomVisible(visible: Boolean) {
        // Has no effect until the room view has been inflated.
        spyRoomView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
