/*
 * Hosts a Sud mini-game inside a voice channel room and keeps it in step with the room.
 * bindRoomInfo stores the room, shows or hides the join mask, passes the on-mic users to the
 * SudGameViewModel and calls startGameSession, which schedules one game start per game id. Game
 * events arrive through gameListener, which init registers with GameStateDispatcher. The listener
 * records statuses with GameInfoRecorder, reports hosting status through FamilyRoomReporter and
 * tracks each user's managed time, which onGameResult settles into lastGameManagedDurations.
 * exitGame removes the listener and releases the game after a short delay.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceChannelSudGameViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SudGameViewModelParam
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.GameModelEnum
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog.EndGameDialogManager
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameResultDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameViewInfoModel
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.utils.LogUtils2
import app.config2.UrlConfig
import app.media.utils.AppUtils
import app.chat.message.toMsgAttachment
import app.sud.game.SudGameViewModel
import app.sud.game.SudGameViewModel.FamilyRoomReporter
import app.sud.callback.EmptySudCallback
import app.minigame.GameStateDispatcher
import recorder.GameInfoRecorder
import org.json.JSONObject

class VoiceChannelSudGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's mask and gameContainer are children of
     * this view and can be found right after construction.
     */
    private val binding = VoiceChannelSudGameViewBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var mask: View
    private var gameId: Long = 0
    private var familyTeamId: String? = null
    private var currentUserId: String? = null
    val gameViewModel = SudGameViewModel()
    /**
     * Public set of player ids that are currently ready. onPlayerReadyChanged fills and empties
     * it, and adding the same id twice has no effect.
     */
    val readyUserSet = mutableSetOf<String>()

    /**
     * Created lazily on the first game result. Its one-more callback marks the local player as
     * ready again, so a new round can start from the result screen.
     */
    private val sudGameResultDialog by lazy {
        SudGameResultDialog(context).apply {
            setOneMoreCallback {
                gameViewModel.notifySelfReady(true)
            }
        }
    }

    /**
     * Receives game events from GameStateDispatcher. It is registered in init and removed in
     * exitGame, and it reads the room and duration fields of this view when an event arrives.
     */
    private val gameListener = object : EmptySudCallback() {

        override fun onGameRoundPlaying(
            playerId: String,
            roundId: String,
            index: Int,
            playing: Boolean
        ) {
            // Only the local user's round status is recorded, together with the game id and team
            // id from the last startGameSession.
            if (playerId == AccountUtil.getUserIdOrEmpty()) {
                GameInfoRecorder.getInstance().recordPlayerStatus(
                    playing,
                    AccountUtil.getUserIdOrEmpty(),
                    gameId,
                    roundId,
                    familyTeamId,
                )
            }
        }

        override fun onKeyWord(keyWord: String) {
            // The keyword is kept on the dispatcher because handleImMessage compares chat answers
            // against GameStateDispatcher.gameId.
            GameStateDispatcher.gameId = keyWord
        }

        override fun onPlayerReadyChanged(playerId: String, playerIndex: Int, isReady: Boolean) {
            if (isReady) {
                readyUserSet.add(playerId)
            } else {
                readyUserSet.remove(playerId)
            }
            readyUserSet.forEach {
                LogUtils2.logWithTag("MG_COMMON_PLAYER_READY", it)
            }
        }

        override fun onGameState(state: Int) {
            // Every state is stored on the dispatcher, but only states 0 and 2 are recorded, as
            // recorder statuses 0 and 1.
            GameStateDispatcher.channelState = state
            when (state) {
                0 -> {
                    GameInfoRecorder.getInstance().recordGameStatus(
                        0,
                        AccountUtil.getUserIdOrEmpty(),
                        gameId,
                        GameStateDispatcher.roomId,
                        familyTeamId,
                    )
                }

                2 -> {
                    GameInfoRecorder.getInstance().recordGameStatus(
                        1,
                        AccountUtil.getUserIdOrEmpty(),
                        gameId,
                        GameStateDispatcher.roomId,
                        familyTeamId,
                    )
                }
            }
            // When the state returns to 0 with seatIndex at 1, roundStartTime is computed as now
            // minus elapsedTime. A hosting status of 0 is reported before resetGameState clears
            // the per-round values.
            if (state == 0) {
                if (gameViewModel.seatIndex == 1) {
                    gameViewModel.roundStartTime = TimeUtils.getNowMills() - gameViewModel.elapsedTime
                    FamilyRoomReporter.reportHostingStatus(
                        mRoomInfo?.family_team_id,
                        mRoomInfo?.game_type,
                        0,
                        gameViewModel.playerState,
                        gameViewModel.roundStartTime,
                        GameStateDispatcher.roomId
                    )
                }
                gameViewModel.resetGameState()
            }
        }

        override fun onPaintingChanged(playerId: String, isPainting: Boolean) {
            if (TextUtils.equals(playerId, AccountUtil.getUserIdOrEmpty())) {
                // selfPlaying means the local user is painting, and while it is true
                // handleImMessage does not treat the user's messages as answers.
                gameViewModel.selfPlaying = isPainting
            }
        }

        override fun onGameEnd() {
            reportRoomState()
        }

        // seatIndex takes the managed state of the local user, and any other state value skips
        // both timing branches but is still reported. The second when block runs for every user
        // and measures managed time. For example, a 1 at 1000 ms and then a 0 at 4000 ms adds 3000
        // ms to accumulatedDurations.
        override fun onManagedChanged(sudUid: String, state: Int) {
            if (TextUtils.equals(sudUid, AccountUtil.getUserIdOrEmpty())) {
                gameViewModel.seatIndex = state
                when (state) {
                    0 -> gameViewModel.roundStartTime = TimeUtils.getNowMills() - gameViewModel.elapsedTime
                    1 -> {
                        gameViewModel.apply {
                            playerState += 1
                            elapsedTime = TimeUtils.getNowMills()
                        }
                    }
                }
                FamilyRoomReporter.reportHostingStatus(
                    mRoomInfo?.family_team_id,
                    mRoomInfo?.game_type,
                    state,
                    gameViewModel.playerState,
                    gameViewModel.roundStartTime,
                    GameStateDispatcher.roomId
                )
            }
            when (state) {
                // A repeated 1 keeps the first start time, so the interval is not restarted.
                1 -> if (!userJoinTimes.containsKey(sudUid)) {
                    userJoinTimes[sudUid] = TimeUtils.getNowMills()
                }

                0 -> {
                    // A 0 without an open interval does nothing, so duplicate 0 events add no
                    // time.
                    val jointime = userJoinTimes[sudUid]
                    if (jointime != null) {
                        val duration = TimeUtils.getNowMills() - jointime
                        accumulatedDurations[sudUid] =
                            (accumulatedDurations[sudUid] ?: 0L) + duration
                        userJoinTimes.remove(sudUid)
                    }
                }
            }
        }

        override fun onGameResult(result: SudGameResult) {
            GameInfoRecorder.getInstance().recordGameStatus(
                2,
                AccountUtil.getUserIdOrEmpty(),
                gameId,
                GameStateDispatcher.roomId,
                familyTeamId,
            )
            // The result dialog is skipped in CONTEST mode; while an EndGameDialogManager flow is
            // running, the result goes to that flow, which shows it at its SettleCup step.
            if (mRoomInfo?.getGameMode_2() !== GameModelEnum.CONTEST) {
                if (!EndGameDialogManager.isFlowRunning()) {
                    sudGameResultDialog.showResult(
                        result, EndGameDialogParam().getEndGameDialogParam(mRoomInfo)
                    )
                    sudGameResultDialog.showPopupWindow()
                } else {
                    EndGameDialogManager.pendingResult = result
                }
            }
            // Intervals still open when the result arrives are closed at the same end time and
            // then cleared, so the next game starts with no open entries.
            val end = TimeUtils.getNowMills()
            userJoinTimes.forEach { (uid, start) ->
                val duration = end - start
                accumulatedDurations[uid] = (accumulatedDurations[uid] ?: 0L) + duration
            }
            userJoinTimes.clear()

            // An immutable copy is taken before clear, so the published map and the callback
            // argument stay filled.
            lastGameManagedDurations = accumulatedDurations.toMap()

            accumulatedDurations.clear()

            // Called once per result with the copy. Users who never entered state 1 do not appear
            // in it.
            onManagedDurationSettle?.invoke(lastGameManagedDurations)
        }
    }

    /**
     * When an achievement pop arrives, the result dialog is dismissed.
     */
    private val attachObserver = Observer<SudGameAchievementPopAttach> {
        sudGameResultDialog.dismiss()
    }

    /**
     * Optional hook that receives the settled managed durations, keyed by user id, in
     * milliseconds.
     */
    var onManagedDurationSettle: ((Map<String, Long>) -> Unit)? = null
    private val userJoinTimes = mutableMapOf<String, Long>()
    private val accumulatedDurations = mutableMapOf<String, Long>()
    var lastGameManagedDurations: Map<String, Long> = emptyMap()
        private set
    var mRoomInfo: FamilyLantaRenInfo? = null
    /**
     * Set when a start has been scheduled. startGameSession and exitGame use it so that a game is
     * only loaded once.
     */
    var loadGame = false


    /**
     * The listener is registered last, after the maps and fields above have been initialized, so
     * callbacks never see them uninitialized.
     */
    init {
        initMask()
        val gameRect = GameViewInfoModel.GameViewRectModel()
        gameRect.apply {
            left = 0
            // The game area leaves 200 dp at the top and 100 pt at the bottom, with no inset at
            // the sides.
            top = DensityUtils.dpToPxInt(200)
            right = 0
            bottom = AdaptScreenUtils.pt2Px(100f)
        }
        gameViewModel.gameRect = gameRect
        val config = gameViewModel.getGameConfig()
        config.ui.apply {
            ping.hide = true
            level.hide = true
            version.hide = true
            start_btn.custom = true
            gameSettle.hide = true
            ready_btn.custom = true
        }
        val container = binding.gameContainer
        // Game views are only shown when the context is an AppCompatActivity, because the LiveData
        // needs a lifecycle owner. A null value clears the container, and any other value is added
        // with MATCH_PARENT size.
        if (context is AppCompatActivity) {
            gameViewModel.cachedText.observe(context) {
                if (it == null) {
                    container.removeAllViews()
                } else {
                    container.addView(it, -1, -1)
                }
            }
        }
        GameStateDispatcher.addStateListener(gameListener)
    }

    private fun initMask() {
        mask = findViewById(R.id.mask)
        // Clicks on the mask only show a short toast. bindRoomInfo shows the mask while the user
        // is not in the room.
        mask.setDebouncedClick {
            showJoinRoomHint(it)
        }
        GameInfoRecorder.getInstance().recordGameStatus(
            254,
            AccountUtil.getUserIdOrEmpty(),
            gameId,
            GameStateDispatcher.roomId,
            familyTeamId,
        )
    }

    private fun setViewModelParam(roomInfo: FamilyLantaRenInfo) {
        // Users with a null or empty user_id are skipped. A null team id becomes an empty string
        // and a null game type becomes 0.
        val userList: MutableList<String> = ArrayList()
        roomInfo.game_on_mic_users?.forEach {
            if (!it.user_id.isNullOrEmpty()) {
                userList.add(it.user_id ?: "")
            }
        }
        val param = SudGameViewModelParam(
            roomInfo.family_team_id ?: "",
            roomInfo.game_type ?: 0,
            userList,
            "from_voice_channel"
        )
        gameViewModel.updateGameParam(param)
    }

    fun enterAsOnlooker() {
        GameStateDispatcher.updateUserGameStatus(
            AccountUtil.getUserIdOrEmpty(), SudPlayerState.ONLOOKERS.value
        )
        // The user is marked as an onlooker before exitGame is called on the view model.
        gameViewModel.exitGame()
    }

    private fun reportRoomState() {
        val userList = mutableListOf<Any>()
        mRoomInfo?.game_on_mic_users?.let { userList.addAll(it) }
        mRoomInfo?.on_mic_users?.let { userList.addAll(it) }
        // Room fields that are null go into the JSON as-is. source_scene defaults to 1, and the
        // payload is sent with notifySelfPlaying when the game ends.
        val json = JSONObject().apply {
            put("union_id", mRoomInfo?.union_id)
            put("family_id", mRoomInfo?.family_id)
            put("source_scene", mRoomInfo?.sceneType ?: 1)
            put("im_room_id", mRoomInfo?.im_room_id)
            put("biz", "jinquan")
            put("x-env-flow", UrlConfig.getDefaultDomain())
        }.toString()
        gameViewModel.notifySelfPlaying(true, json)
    }

    fun handleImMessage(imMessage: JQIMMessage) {
        // Only the local user's own messages count as answers, and only while that user is a
        // player who is not painting.
        if (imMessage.msgSender?.senderId == AccountUtil.getUserIdOrEmpty()
            && gameViewModel.isPlayerPlaying(imMessage.msgSender?.senderId ?: "")
            && !gameViewModel.selfPlaying
        ) {
            //答案
            val custom = (imMessage.imMessage as? JQIMCustomMessage)?.customData ?: run {
                // When a message carries no custom data, the text of a TextAttach is used. Any
                // other attachment gives an empty answer.
                val msgAttachment = imMessage.toMsgAttachment()
                if ((msgAttachment is TextAttach)) {
                    msgAttachment.message
                } else {
                    null
                }
            } ?: ""
            // Every answer is reported, whether it is right or wrong.
            FamilyRoomReporter.reportAnswer(
                mRoomInfo?.family_team_id,
                mRoomInfo?.game_type,
                GameStateDispatcher.roomId,
                custom
            )
            // An answer counts as a hit only when it exactly equals the keyword that onKeyWord
            // stored.
            if (TextUtils.equals(custom, GameStateDispatcher.gameId)) {
                gameViewModel.notifyTextHitState(
                    true, GameStateDispatcher.gameId, custom
                )
            }
        }

    }

    fun exitGame() {

        GameInfoRecorder.getInstance().recordGameStatus(
            255,
            AccountUtil.getUserIdOrEmpty(),
            gameId,
            GameStateDispatcher.roomId,
            familyTeamId,
        )

        GameStateDispatcher.updateUserGameStatus(
            AccountUtil.getUserIdOrEmpty(), SudPlayerState.ONLOOKERS.value
        )

        gameViewModel.endCaptainGame()
        // The release and the container clearing are delayed by 500 ms after endCaptainGame. The
        // listener removal and dispatcher reset below run at once.
        gameViewModel.mainHandler.postDelayed({
            gameViewModel.releaseGame()
            binding.gameContainer.removeAllViews()
        }, 500)
        GameStateDispatcher.removeStateListener(gameListener)
        GameStateDispatcher.reset()
        loadGame = false
    }

    fun onIdle() {

    }

    fun startGameSession(newTeamId: String?, newGameId: Long, newUserId: String?) {
        // A different game id ends the current game and clears loadGame, so the start below is
        // scheduled again.
        if (gameId != newGameId) {
            gameViewModel.endCaptainGame()
            loadGame = false
        }
        familyTeamId = newTeamId
        gameId = newGameId
        currentUserId = newUserId
        if (!loadGame) {
            // The start runs 500 ms later, and the context must be an AppCompatActivity or the
            // cast fails. loadGame is set at once, so repeated calls within the delay schedule
            // only one start.
            gameViewModel.mainHandler.postDelayed({
                gameViewModel.startGame(
                    context as AppCompatActivity, newTeamId, newGameId, newUserId
                )
            }, 500)
            loadGame = true
        }
    }

    fun stopAutoGame() {
        gameViewModel.stopGame()
    }

    private fun showJoinRoomHint(view: View) {
        ToastUtils.showShort("请先加入房间")
    }

    fun bindRoomInfo(roomInfo: FamilyLantaRenInfo, isAutoJoinGame: Boolean) {
        LogUtils2.log("setRoomData isAutoJoinGame : $isAutoJoinGame is_in_this_room : ${roomInfo.is_in_this_room}")
        // The room is stored first, because setViewModelParam, reportRoomState and the listener
        // read mRoomInfo.
        mRoomInfo = roomInfo
        mask.isVisible = !roomInfo.is_in_this_room
        if (!roomInfo.is_in_this_room) {
            enterAsOnlooker()
        }
        setViewModelParam(roomInfo)
        if (isAutoJoinGame) {
            gameViewModel.updatePendingMicSync(true)
        }
        // The game id comes from the room's game_type, with 0 used when it is null.
        startGameSession(
            roomInfo.family_team_id,
            FamilyGameTypeList.getGameId(roomInfo.game_type ?: 0),
            AccountUtil.getUserIdOrEmpty()
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The event is recorded after normal dispatch, and dispatch's own result is returned, so
        // recording does not change how the event is handled.
        val b = super.dispatchKeyEvent(event)
        GameInfoRecorder.getInstance().recordKey(event)
        return b
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val b = super.dispatchTouchEvent(ev)
        GameInfoRecorder.getInstance().recordTouch(ev)
        return b
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The achievement pop is only observed in a BaseActivity. The observer is removed in
        // onDetachedFromWindow, so reattaching does not keep stale observers.
        if (context is BaseActivity<*>) {
            AppUtils.getAppViewModel().getSudGameAchievementPop().observe(context as AppCompatActivity, attachObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity<*>) {
            AppUtils.getAppViewModel().getSudGameAchievementPop().removeObserver(attachObserver)
        }
    }
}
