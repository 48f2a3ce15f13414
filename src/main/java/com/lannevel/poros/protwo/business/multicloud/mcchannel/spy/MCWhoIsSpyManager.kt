/*
 * Drives the "who is spy" game panel inside a multi-channel room. Room data, IM game signals and
 * view-model results come in here; the game state shared in GameStateHolder is kept in step, and
 * changes are passed to a lazily inflated room view and its seat grid. setViewStub must run before
 * setData, because ensureSpyRoomView inflates only when a stub is set. setData then requests team
 * info, whose result flows through handleTeamInfo into seat binding and countdowns. Most signal
 * handlers write the game status string ("game", "speaking", "voting", "over") before notifying
 * the view, and seat clicks dispatch on that string.
 */
package com.lannevel.poros.protwo.business.multicloud.mcchannel.spy

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.ApplicationViewModel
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
import com.lannevel.porostwo.business.family.spy.vm.WhoIsSpyViewModel
import com.lannevel.porostwo.business.family.spy.widget.WISSeatRootView
import com.lannevel.porostwo.business.multicloud.immessage.MCIMListener
import com.lannevel.porostwo.business.multicloud.mcchannel.spy.MCFamilySpyRoomView
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import gamestate.GameStateHolder
import gamelog.GameLogger

/**
 * Uses the dialog only to check whether it is showing and what its context is, and the lifecycle
 * owner only to scope the LiveData observers registered in init.
 */
class MCWhoIsSpyManager(
    private val dialog: BaseDialog,
    private val lifecycleOwner: LifecycleOwner
) {
    private val delegate: WhoIsSpyManagerDelegate = WhoIsSpyManagerDelegate(PorosApplication.context)
    /**
     * Built with this manager and registered on the IM listener by bindListener.
     */
    private val familyListener = SpyFamilyListener(this)
    private val viewModel: WhoIsSpyViewModel = WhoIsSpyViewModel()
    /**
     * Stays null until setViewStub is called, and while it is null ensureSpyRoomView does nothing.
     */
    private var viewStub: ViewStub? = null

    private var familyId: String? = null
    private var familyTeamId: String? = null //家族团id

    private var switchConfirmManager: GameSwitchConfirmManager? = null
    private var roomInfo: FamilyLantaRenInfo? = null

    private var spyRoomView: MCFamilySpyRoomView? = null
    private var seatRootView: WISSeatRootView? = null

    /**
     * Observers follow lifecycleOwner, so callbacks arrive only while it is at least started and
     * are removed when it is destroyed.
     */
    init {
        viewModel.teamGameInfoLiveData.observe(lifecycleOwner) { bean ->
            if (bean.successful()) {
                handleTeamInfo(bean)
            } else {
                spyRoomView?.onTeamInfoFailed()
            }
        }

        viewModel.voteLiveData.observe(lifecycleOwner) { bean ->
            if (bean.successful()) {
                GameLogger.log("投票成功")
                // Marks the local mic user as having voted before the seats show the submitted
                // vote.
                GameStateHolder.getCurrentMicUser()?.setVoted(true)
                seatRootView?.onVoteSubmitted()
            } else {
                ToastUtils.make().show(bean.getMsg())
            }
            // Runs after both success and failure, so the vote UI is resynced either way.
            delegate.refreshVoteState()
        }

        viewModel.reportStatusLiveData.observe(lifecycleOwner) { reportStatusBean ->
            val operation = reportStatusBean.getOperation()
            // Only the "speak" report gets a UI reaction here; a "start" report, for example, is
            // not observed.
            if (operation == "speak") {
                if (reportStatusBean.successful()) {
                    seatRootView?.onSpeakStarted()
                } else {
                    // A failed speak report rolls back the local speaking state and shows the
                    // server message.
                    seatRootView?.resetSpeakingState()
                    ToastUtils.make().show(reportStatusBean.getMsg())
                }

            }
        }
    }

    private fun requestTeamInfo(from: String) {
        viewModel.requestTeamGameInfo(familyTeamId, from)
    }

    /**
     * A ViewStub can be inflated only once, so the null check keeps repeat calls from inflating
     * again. The cast assumes the stub's layout root is MCFamilySpyRoomView.
     */
    fun ensureSpyRoomView() {
        viewStub?.let { view ->
            if (spyRoomView == null) {
                val spyView = view.inflate() as MCFamilySpyRoomView
                spyRoomView = spyView
                updateSeatRootLayout()
            }
        }
    }


    /**
     * Only vote_result 1 or 2 is acted on; any other value leaves seats and state untouched.
     */
    private fun updateVoteOutUsers(bean: WISMsgStartVoteEnd) {
        if (bean.getVote_result() == 1 || bean.getVote_result() == 2) {
            bean.getOut_users()?.forEach {
                val current = GameStateHolder.getCurrentMicUser()
                // If an out user is the local mic user, that user's game status is set to 1.
                if (current != null && current.getUser_id() == it.getUser_id()) {
                    GameStateHolder.getCurrentMicUser()?.setUser_game_status(1)
                }
                seatRootView?.findSeatView(it.getMic_id())?.clearVoteMark()
            }
        }
    }


    /**
     * Takes the seat grid from the inflated room view and gives it fresh layout params: full
     * width, 258dp tall, pinned to the parent top, with 19dp side margins. Listeners are attached
     * again because seatRootView has just been reassigned.
     */
    private fun updateSeatRootLayout() {
        seatRootView = spyRoomView?.getMWisSeatRootView()
        seatRootView?.let { view ->
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPxInt(258)
            )
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.setMargins(DensityUtil.dpToPxInt(19), 0, DensityUtil.dpToPxInt(19), 0)
            view.layoutParams = layoutParams
        }
        setupSeatListeners()
    }

    private fun startVoteCountdown(voteStartTime: Long, currentStamp: Long, voteDelta: Int) {
        // The delegate owns the timer; each tick value is pushed to the seat grid.
        delegate.countdownVote(voteStartTime, currentStamp, voteDelta) { countdownValue ->
            seatRootView?.updateVoteCountdown(countdownValue)
        }
    }

    private fun startSpeakCountdown(speakUser: WISSpeakUser?, currentStamp: Long) {
        // With a null speaker no countdown starts, and any running speak countdown is left as it
        // is.
        speakUser?.let { speaker ->
            delegate.countdownSpeak(speaker, currentStamp) { countdownValue ->
                seatRootView?.updateSpeakCountdown(countdownValue, speaker.getSpeak_delta_time())

                // the speaker reports the end of the turn once the countdown reaches zero
                if (UserUtils.getUserIdOrEmpty() == speaker.getUser_id() && countdownValue == 0) {
                    // The manual end-speak button reports the same "speak" operation, so the
                    // server sees a single kind of end-of-turn report.
                    viewModel.reportOperation("speak")
                }
            }

        }
    }


    /**
     * Wires the click, start and end-speak callbacks onto whichever seat grid is current.
     */
    private fun setupSeatListeners() {
        seatRootView?.setOnSeatClickListener { seatBean, micId, context ->
            delegate.getSeatClickHelper().let { helper ->
                helper.bindContext(context)
                // The seat bean is stamped with the current family ids before the helper acts on
                // it.
                seatBean.setFamilyId(familyId)
                seatBean.setFamilyTeamId(familyTeamId)
                helper.bindViewModel(viewModel)
                val teamInfo = GameStateHolder.getCurrentTeamInfo()
                // If team info is not loaded or the status is unknown, the click does nothing.
                when (teamInfo?.getGame_status()) {
                    "voting" -> helper.onVotingSeatClick(seatBean)
                    "readying", "over" -> helper.onReadyingSeatClick(
                        seatBean
                    )

                    "game" -> helper.onGameSeatClick(seatBean)
                    "speaking" -> helper.onSpeakingSeatClick(seatBean)
                }
            }
        }

        seatRootView?.setOnReadyStateStartClickListener {
            // Ready state 1 reports "start"; 2 and 3 post to switchToFamilyGameChannelGamePos,
            // with 2 sending false and mic 0 and 3 sending true and the first empty seat. Any
            // other state is ignored.
            when (GameStateHolder.getReadyState()) {
                1 -> viewModel.reportOperation("start")
                2 -> {
                    PorosApplication.instance
                        .getAppViewModelProvide(ApplicationViewModel::class.java)
                        .switchToFamilyGameChannelGamePos.postValue(
                            Triple(
                                false,
                                UserUtils.getUserIdOrEmpty(),
                                0
                            )
                        )
                }

                // findEmptySeatMicId falls back to 0 when no seat is free, so the posted Triple
                // then carries the same mic value as case 2.
                3 -> {
                    PorosApplication.instance
                        .getAppViewModelProvide(ApplicationViewModel::class.java)
                        .switchToFamilyGameChannelGamePos.postValue(
                            Triple(
                                true,
                                UserUtils.getUserIdOrEmpty(),
                                findEmptySeatMicId()
                            )
                        )
                }
            }
        }

        // Reports only when the user is speaking and has not pressed the button before; with
        // isSpeaking true and isBtnClickBefore true the click is ignored.
        seatRootView?.setOnEndSpeakClickListener { isSpeaking, isBtnClickBefore ->
            if (isSpeaking.and(!isBtnClickBefore)) {
                seatRootView?.onSpeakEnded()
                viewModel.reportOperation("speak")
            }
        }
    }

    /**
     * Stores the team info even when it is null, which clears the shared value, before bailing
     * out.
     */
    private fun handleTeamInfo(teamInfo: WISTeamInfo?) {
        GameStateHolder.setCurrentTeamInfo(teamInfo)
        teamInfo ?: return
        seatRootView?.bindTeamInfo(
            teamInfo,
            false,
            roomInfo?.getFamily_team_id(),
            roomInfo?.getIm_room_id()
        )
        applyGameStatus(teamInfo)
        // While voting, the vote state is refreshed only if the local mic user has already voted;
        // with no local mic user nothing is refreshed. Other statuses always refresh.
        if (teamInfo.getGame_status() == "voting") {
            GameStateHolder.getCurrentMicUser()?.let {
                if (it.getVoted()) {
                    delegate.refreshVoteState()
                }
            }
        } else {
            delegate.refreshVoteState()
        }
        spyRoomView?.updateOnMicUsers(teamInfo.getOn_mic_users())
    }

    /**
     * Restarts the countdown that matches the status; "game", "readying", "over" and unknown
     * statuses stop both countdowns.
     */
    private fun applyGameStatus(teamInfo: WISTeamInfo) {
        when (teamInfo.getGame_status()) {
            "voting" -> startVoteCountdown(
                teamInfo.getVote_start_time(),
                teamInfo.getCurrent_time_stamp(),
                teamInfo.getVote_delta_time()
            )

            "speaking" -> startSpeakCountdown(
                teamInfo.getSpeak_user(),
                teamInfo.getCurrent_time_stamp()
            )

            else -> {
                delegate.clearVoteCountdown()
                delegate.clearSpeakCountdown()
            }

        }
    }

    fun onMessagesReceived(messages: List<ImChatMessage>) {
        spyRoomView?.addChatMessages(messages)
    }

    /**
     * Returns the mic id of the first empty seat in list order, or 0 if no seat is empty or the
     * grid is missing.
     */
    fun findEmptySeatMicId(): Int {
        val seatInfo = seatRootView?.getSeatDataList()
        seatInfo?.forEach {
            if (it.isSeatEmpty()) {
                return it.getMic_id()
            }
        }
        return 0
    }


    fun isInThisRoom(): Boolean {
        // With no room info set this returns false.
        return roomInfo?.is_in_this_room() == true
    }

    /**
     * Does nothing until a confirm manager is set. The scene depends on the dialog: when it is
     * showing, the room type picks the active or voice scene; when it is hidden, an activity-room
     * context picks the active scene and any other context picks the hall.
     */
    fun showSwitchConfirm(attachment: GameSwitchConfirmAttachment) {
        switchConfirmManager?.let {
            val notifyScene = if (dialog.isShowing) {
                if (roomInfo?.isActivityRoom() == true) {
                    "family_active_room"
                } else {
                    "family_voice_room"
                }
            } else {
                if (dialog.context is PlatformActivityRoomActivity) {
                    "family_active_room"
                } else {
                    "family_hall"
                }
            }
            it.show(attachment, notifyScene)
        }
    }

    /**
     * Clears the shared holder and the delegate's timers and state; the views are reset separately
     * through resetGameView.
     */
    fun resetGame() {
        GameStateHolder.clear()
        delegate.reset()
    }

    fun bindListener(imListener: MCIMListener) {
        imListener.setFamilyListener(familyListener)
    }

    fun setData(roomInfo: FamilyLantaRenInfo) {
        // familyTeamId must be assigned first, because requestTeamInfo reads this field.
        familyTeamId = roomInfo.getFamily_team_id()
        requestTeamInfo("MCWhoIsSpyManager,setData")
        this.roomInfo = roomInfo
        this.familyId = roomInfo.getFamily_id()
        ensureSpyRoomView()
        spyRoomView?.setData(roomInfo)
    }

    fun setSwitchConfirmManager(switchConfirmManager: GameSwitchConfirmManager?) {
        this.switchConfirmManager = switchConfirmManager
    }

    fun setViewStub(viewStub: ViewStub) {
        this.viewStub = viewStub
    }

    fun setVisible(isVisible: Boolean) {
        // GONE also frees the panel's layout space.
        spyRoomView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun isSpyRoomVisible(): Boolean {
        return spyRoomView?.visibility == View.VISIBLE
    }


    fun resetGameView() {
        spyRoomView?.resetGameView()
    }

    /**
     * If team info has not loaded yet, the status and count writes are skipped silently, but the
     * view is still told the game started.
     */
    fun onReceiveGameStartMsg(message: WISMsgGameStart, keyWord: String?) {
        GameLogger.log("收到开始游戏信令时 $message")

        GameStateHolder.getCurrentTeamInfo()?.setGame_status("game")
        // Counts fall back to 0 when the message has no game_info.
        GameStateHolder.getCurrentTeamInfo()?.setCivilian_count(message.getGame_info()?.getCivilian_count() ?: 0)
        GameStateHolder.getCurrentTeamInfo()?.setSpy_count(message.getGame_info()?.getSpy_count() ?: 0)
        GameStateHolder.getCurrentMicUser()?.setKeyword(keyWord)
        GameStateHolder.setCurrentSpeakUser(null)
        spyRoomView?.onGameStart(message, keyWord)
    }

    fun onReceiveStartVoteMsg(message: WISMsgStartVote) {
        GameLogger.log("收到开始投票信令时 $message")

        GameStateHolder.getCurrentTeamInfo()?.setGame_status("voting")
        // Clears the local voted flag so the new round's vote observer and seat clicks start
        // fresh.
        GameStateHolder.getCurrentMicUser()?.setVoted(false)
        GameStateHolder.setCanVotedMic(message.getCan_voted_mic())
        GameStateHolder.setCurrentSpeakUser(null)
        spyRoomView?.onVoteStart(message)
        // The speak countdown is stopped only after the vote countdown starts, so the two phases
        // never tick together from this handler.
        startVoteCountdown(message.getVote_start_time(), message.getCurrent_time_stamp(), message.getVote_delta_time())
        delegate.clearSpeakCountdown()
    }

    fun onReceiveStartSpeakMsg(bean: WISMsgStartSpeak) {
        GameLogger.log("收到开始发言信令时 $bean")
        GameStateHolder.getCurrentTeamInfo()?.setGame_status("speaking")
        // The speaker is stored before the view updates, so it is already set when onSpeakStart
        // runs.
        GameStateHolder.setCurrentSpeakUser(bean.getSpeak_user())
        spyRoomView?.onSpeakStart(bean)
        startSpeakCountdown(bean.getSpeak_user(), bean.getCurrent_time_stamp())
    }

    fun onReceiveVoteEndMsg(bean: WISMsgStartVoteEnd) {
        GameLogger.log("收到投票结束信令时")

        // Game status is not changed here, and only the speak countdown is stopped; the vote
        // countdown keeps going.
        updateVoteOutUsers(bean)

        spyRoomView?.onVoteEnd(bean)
        delegate.clearSpeakCountdown()
    }

    fun onVoteMapReceived(voteMap: Map<Int, List<Int>>) {
        GameLogger.log("收到投票信令时")
        spyRoomView?.onVoteMap(voteMap)
    }

    fun onReceiveGameEndMsg(bean: WISMsgStartGameEnd) {
        GameLogger.log("收到游戏结束信令时")
        // Marks the game as over so seat clicks go through the ready-phase handler.
        GameStateHolder.getCurrentTeamInfo()?.setGame_status("over")

        GameStateHolder.setCurrentSpeakUser(null)

        spyRoomView?.onGameEnd(bean)
        // The team info is fetched again so the seats follow the server state after the game ends.
        requestTeamInfo("MCWhoIsSpyManager,onReceiveGameEndMsg")
    }

    fun onVoteCountChanged(voteNum: MutableMap<String, Int>) {
        seatRootView?.updateVotes(voteNum)
    }

    fun onFamilyMicChangeAction(action: String, attachment: FamilyRoomGameChannelMicChangeAttachment) {
        spyRoomView?.onMicChangeAction(action, attachment)
        // Mic changes alter who holds a seat, so the team info is fetched again after the view
        // handles the change.
        requestTeamInfo("MCWhoIsSpyManager,onFamilyMicChangeAction")
    }

    fun onFamilyTeamMicSwitch(user: FamilyMemberBean) {
        // Only triggers a team info refetch; the member passed in is not read.
        requestTeamInfo("MCWhoIsSpyManager,onFamilyTeamMicSwitch")
    }
}
