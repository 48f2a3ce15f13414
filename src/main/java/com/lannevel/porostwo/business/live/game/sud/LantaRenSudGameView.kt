/*
 * Hosts a mini-game inside a FrameLayout that SudGameViewModel drives: whenever the model's
 * cachedText emits a view, it is added to game_container, and a null emission clears the
 * container. The host calls bindRoomInfo with a CoupleRoom, which pushes mic-seat user ids into
 * the model and then calls startGame; that load runs after a 500 ms delay and only when nothing is
 * loaded yet for the same room and game id. gameListener is registered with GameStateDispatcher at
 * construction and removed in exitGame. It receives game callbacks, updates dispatcher state and
 * round-timing fields on the model, and shows a result dialog. Text IM messages passed to
 * onImMessage are compared with the dispatcher's keyword to report hits, and key and touch events
 * go to GameInfoRecorder after normal dispatch.
 */
package com.lannevel.porostwo.business.live.game.sud

import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.TextAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LantaRenSudGameViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import app.media.utils.AppUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.LiveLantaRenTypeInfo
import com.lannevel.porostwo.bean.SudGameViewModelParam
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import app.chat.message.toMsgAttachment as getMsgAttachment
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog.EndGameDialogManager
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameResultDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameViewInfoModel
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import app.config2.UrlConfig
import app.sud.callback.EmptySudCallback as SudGameListener
import app.sud.game.SudGameViewModel
import app.sud.game.SudGameViewModel.FamilyRoomReporter
import app.minigame.GameStateDispatcher
import recorder.GameInfoRecorder
import org.json.JSONObject

class LantaRenSudGameView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Guards startGame against posting a second load; it is cleared when the room or game id
     * changes, or through setLoadGame.
     */
    private var gameLoaded = false
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child.
     */
    private val mViewBinding = LantaRenSudGameViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Created lazily on first use by a game result or achievement pop; "one more" marks the user
     * ready again through notifySelfReady(true).
     */
    private val sudGameResultDialog by lazyNone {
        SudGameResultDialog(context).apply {
            setOneMoreCallback {
                gameViewModel.notifySelfReady(true)
            }
        }
    }
    val gameViewModel = SudGameViewModel()
    private var roomId: String? = null
    private var gameId: Long = 0
    private var channelId: String? = null
    /**
     * Set when a slot change arrives while the user is not in this room, and consumed by the next
     * bindRoomInfo that finds the user in the room.
     */
    var needJoinGame = false
    var mRoomInfo: CoupleRoom? = null

    /** 初始化视图 */
    private fun initView() {
        // Game area insets: zero left and right, 200 dp from the top, and 100 pt converted to px
        // from the bottom.
        val config = GameViewInfoModel.GameViewRectModel()
        config.left = 0
        config.top = DensityUtil.dpToPxInt(200)
        config.right = 0
        config.bottom = AdaptScreenUtils.pt2Px(100f)
        gameViewModel.gameRect = config

        // Hides several built-in UI parts and marks the start, join and lobby-player elements as
        // custom.
        val uiConfig = gameViewModel.getGameConfig().ui
        uiConfig.ping.hide = true
        uiConfig.level.hide = true // 是否隐藏渠道等级入口
        uiConfig.version.hide = true
        uiConfig.start_btn.custom = true // true 接入方手动控制开始按钮点击逻辑
        uiConfig.gameSettle.hide = true
        uiConfig.join_btn.custom = true
        uiConfig.lobby_players.custom = true

        // The mask swallows taps with a toast until bindRoomInfo hides it.
        mViewBinding.mask.setDebouncedClickListener {
            ToastUtils.showShort("请先加入房间")
        }
        // initView runs from init, before any startGame, so gameId is still 0 and roomId still
        // null in this record.
        GameInfoRecorder.getInstance().recordGameStatus(254,
            UserUtils.getUserIdOrEmpty(), gameId, GameStateDispatcher.roomId, roomId)
    }

    private fun setListeners() {
        // 监听游戏视图变化
        val gameContainer: FrameLayout = findViewById(R.id.game_container)
        // The observer is tied to the activity's lifecycle, so the game view is attached only when
        // the context is an AppCompatActivity.
        if (context is AppCompatActivity) {
            gameViewModel.cachedText.observe(context as AppCompatActivity) {
                if (it == null) {
                    gameContainer.removeAllViews()
                } else {
                    // 将游戏视图添加到容器中
                    gameContainer.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }

        GameStateDispatcher.addStateListener(gameListener)
    }

    /**
     * Sent from onGameEnd; when mRoomInfo is null, JSONObject.put with a null value leaves
     * im_room_id out of the JSON.
     */
    private fun sendRoomInfoJson() {
        val sceneJson = JSONObject()
        sceneJson.put("source_scene", 3)
        sceneJson.put("im_room_id", mRoomInfo?.im_room_id)
        sceneJson.put("biz", "jinquan")
        sceneJson.put("x-env-flow", UrlConfig.getDefaultDomain())
        gameViewModel.notifySelfPlaying(true, sceneJson.toString())
    }

    /**
     * Keeps seat user ids in seat order and drops null or empty ones, for example seats a, null,
     * "", b give [a, b]; a null roomId becomes "".
     */
    private fun setViewModelParam(roomInfo: CoupleRoom) {
        val users = mutableListOf<String>().apply {
            for (user in roomInfo.getFiveSeatMicList()) {
                if (user.user_id != null && user.user_id.isNotEmpty()) {
                    add(user.user_id)
                }
            }
        }
        val param = SudGameViewModelParam(
            roomInfo.roomId ?: "",
            roomInfo.getGameType_2(),
            users,
            "from_voice_room",
            roomInfo.isAnchor()
        )
        gameViewModel.updateGameParam(param)
    }

    /**
     * 处理IM消息
     */
    fun onImMessage(imChatMessage: ImChatMessage) {
        // Only messages whose sender id equals the current user's id are processed, so opUserId
        // below is the user's own id.
        if (TextUtils.equals(UserUtils.getUserIdOrEmpty(), imChatMessage.sender?.senderId)) {
            var message = ""
            val opUserId: String = imChatMessage.sender?.senderId ?: ""
            // Requires that the model sees this user as playing while selfPlaying, which
            // onPaintingChanged sets, is false.
            if (gameViewModel.isPlayerPlaying(opUserId) && !gameViewModel.selfPlaying) {
                val imAttachment = imChatMessage.attachment
                // Text comes from a TextAttachment first, then from the converted attachment if it
                // is a TextAttach, and falls back to "".
                message = (imAttachment as? TextAttachment)?.text ?: run {
                    val textAttachment = imChatMessage.getMsgAttachment()
                    if (textAttachment is TextAttach) {
                        textAttachment.message ?: ""
                    } else ""
                }
                // The answer is reported on every pass, whether or not it matches.
                FamilyRoomReporter.reportAnswer(mRoomInfo?.roomId, mRoomInfo?.gameType, GameStateDispatcher.roomId, message)
                // GameStateDispatcher.gameId holds the keyword stored by onKeyWord, so a hit means
                // the text equals that keyword.
                if (TextUtils.equals(message, GameStateDispatcher.gameId)) {
                    gameViewModel.notifyTextHitState(true, GameStateDispatcher.gameId, message)
                }
            }
        }
    }

    /**
     * Marks the user as an onlooker in the dispatcher before the model exits the game.
     */
    fun enterAsOnlooker() {
        GameStateDispatcher.updateUserGameStatus(
            UserUtils.getUserIdOrEmpty(), SudPlayerState.ONLOOKERS.value)
        gameViewModel.exitGame()
    }

    fun startGame(roomId: String?, gameId: Long, channelId: String?) {
        // A change in either id ends the running game and clears the load guard; calling again
        // with the same ids only updates channelId.
        if (this.gameId != gameId || this.roomId != roomId) {
            gameViewModel.endCaptainGame()
            gameLoaded = false
        }
        this@LantaRenSudGameView.roomId = roomId
        this@LantaRenSudGameView.gameId = gameId
        this@LantaRenSudGameView.channelId = channelId
        if (!gameLoaded) {
            // The context must be an AppCompatActivity for this cast to succeed.
            gameViewModel.mainHandler.postDelayed({
                gameViewModel.startGame(context as AppCompatActivity, roomId, gameId, channelId)
            }, 500)
            // Set at once rather than when the posted load runs, so repeated calls within the 500
            // ms do not post a second load.
            gameLoaded = true
        }
    }
    /**
     * gameLoaded stays true after exit, so a later startGame with the same ids posts no new load
     * unless setLoadGame(false) is called first.
     */
    fun exitGame() {
        GameInfoRecorder.getInstance().recordGameStatus(255,
            UserUtils.getUserIdOrEmpty(), gameId, GameStateDispatcher.roomId, roomId)
        GameStateDispatcher.updateUserGameStatus(
            UserUtils.getUserIdOrEmpty(), SudPlayerState.ONLOOKERS.value)
        gameViewModel.endCaptainGame()
        // The model is released and the container cleared 500 ms after endCaptainGame.
        gameViewModel.mainHandler.postDelayed({
            gameViewModel.releaseGame()
            mViewBinding.gameContainer.removeAllViews()
        }, 500)
        // setListeners runs only in init, so after this no game callbacks reach this view again.
        GameStateDispatcher.removeStateListener(gameListener)
    }
    fun resetGame() {
        gameViewModel.resetGameState()
    }

    fun onPause(){
    }

    fun onResume() {
    }
    /**  设置房间信息 */
    fun bindRoomInfo(roomInfo: CoupleRoom, isHadShowGameResultToOnlookers: Boolean) {
        mRoomInfo = roomInfo
        // mRoomInfo was just assigned non-null, so this block runs on every bind.
        mRoomInfo?.let {
            mViewBinding.mask.visibility = GONE
            if (!roomInfo.inThisRoom()) {
                enterAsOnlooker()
            }
        }

        setViewModelParam(roomInfo)
        if (isHadShowGameResultToOnlookers) {
            gameViewModel.updatePendingMicSync(true)
        }
        // The channel id passed to startGame is the current user's id.
        val gameId = LiveLantaRenTypeInfo.getGameId(roomInfo.getGameType_2())
        startGame(roomInfo.roomId, gameId, UserUtils.getUserIdOrEmpty())

        /**前一场是观察者为 true，需要处理*/
        if (mRoomInfo?.inThisRoom() == true && needJoinGame) {
            // Completes a join that onSlotChanged deferred while the user was outside the room.
            gameViewModel.notifySelfInFromVoice()
            needJoinGame = false
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // super runs first and its result is returned unchanged, so recording does not affect
        // event handling.
        val dispatchKeyEvent = super.dispatchKeyEvent(event)
        GameInfoRecorder.getInstance().recordKey(event)
        return dispatchKeyEvent
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        GameInfoRecorder.getInstance().recordTouch(ev)
        return dispatchTouchEvent
    }

    /**
     * Must stay declared above the init block, because setListeners registers it and property
     * initializers run in declaration order.
     */
    private val gameListener = object : SudGameListener() {
        override fun onSlotChanged(cmd: String?, retVal: Int) {
            super.onSlotChanged(cmd, retVal)
            if (mRoomInfo?.inThisRoom() == true) {
                gameViewModel.notifySelfInFromVoice()
            } else {
                needJoinGame = true
            }
        }

        override fun onGameRoundPlaying(userId: String, gameRoundId: String, type: Int, success: Boolean) {
            if (userId == UserUtils.getUserIdOrEmpty()) {
                GameInfoRecorder.getInstance().recordPlayerStatus(success,
                    UserUtils.getUserIdOrEmpty(), gameId, gameRoundId, roomId)
            }
        }

        override fun onKeyWord(keyWord: String) {
            // Stores the keyword that onImMessage matches text messages against.
            GameStateDispatcher.gameId = keyWord
        }

        override fun onGameState(state: Int) {
            GameStateDispatcher.channelState = state
            // State 0 records status 0 and state 2 records status 1; any other state only updates
            // channelState.
            when(state) {
                0 -> GameInfoRecorder.getInstance().recordGameStatus(0,
                    UserUtils.getUserIdOrEmpty(), gameId, GameStateDispatcher.roomId, roomId)

                2 -> GameInfoRecorder.getInstance().recordGameStatus(1,
                    UserUtils.getUserIdOrEmpty(), gameId, GameStateDispatcher.roomId, roomId)
            }
            // Round time is now minus the last stored time, e.g. 90000 - 60000 stores 30000;
            // counted only when the game ends while seatIndex is 1.
            if (state == 0 && gameViewModel.seatIndex == 1) {
                var roundTime = TimeUtils.getNowMills() - gameViewModel.elapsedTime
                gameViewModel.roundStartTime = roundTime
                FamilyRoomReporter.reportHostingStatus(mRoomInfo?.roomId, mRoomInfo?.gameType, 0, gameViewModel.playerState, gameViewModel.roundStartTime, GameStateDispatcher.roomId)
            }
            // Reset runs after the hosting report above, so that report still sees the round's
            // counters.
            if (state == 0) {
                // 游戏结束了
                gameViewModel.resetGameState()
            }
        }

        override fun onManagedChanged(userId: String, playerState: Int) {
            if (TextUtils.equals(userId, UserUtils.getUserIdOrEmpty())) {
                // seatIndex holds the last own player state, which onGameState checks for 1.
                gameViewModel.seatIndex = playerState
                when(playerState){
                    // Round length is now minus the start stamp, for example ending at 25000 after
                    // starting at 10000 stores 15000.
                    0 -> {
                        // 游戏局结束
                        var roundTime = TimeUtils.getNowMills() - gameViewModel.elapsedTime
                        gameViewModel.roundStartTime = roundTime
                    }
                    // Increments the playerState counter and stamps the round start that cases 0
                    // and onGameState subtract from.
                    1 -> {
                        // 游戏局开始
                        gameViewModel.playerState += 1
                        gameViewModel.elapsedTime = TimeUtils.getNowMills()
                    }
                }
                // Reported on every change for the current user, including states other than 0 and
                // 1.
                FamilyRoomReporter.reportHostingStatus(mRoomInfo?.roomId, mRoomInfo?.gameType, playerState, gameViewModel.playerState, gameViewModel.roundStartTime, GameStateDispatcher.roomId)
            }
        }

        override fun onPaintingChanged(userId: String, mute: Boolean) {
            if (userId == UserUtils.getUserIdOrEmpty()) {
                // A true flag makes onImMessage ignore the user's messages.
                gameViewModel.selfPlaying = mute
            }
        }

        override fun onGameEnd() {
            sendRoomInfoJson()
        }

        override fun onGameResult(result: SudGameResult) {
            // The status is recorded even when the dialog is suppressed below.
            GameInfoRecorder.getInstance().recordGameStatus(2,
                UserUtils.getUserIdOrEmpty(), gameId, GameStateDispatcher.roomId, roomId)
            // The result dialog is shown only while no EndGameDialogManager flow is running.
            if (!EndGameDialogManager.isFlowRunning()) {
                sudGameResultDialog.apply {
                    showResult(result, EndGameDialogParam().getEndGameDialogParam(mRoomInfo))
                    showPopupWindow()
                }
            }
        }
    }

    /**
     * Dismisses the result dialog when an achievement pop arrives; this also creates the lazy
     * dialog if it does not exist yet.
     */
    private val achievementObserver = Observer<SudGameAchievementPopAttach> {
        sudGameResultDialog.dismiss()
    }
    init {
        initView()
        setListeners()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration and removal use the same BaseActivity check, so every observer added on
        // attach is removed on detach.
        if (context is BaseActivity<*>){
            AppUtils.getAppViewModel().getSudGameAchievementPop().observe(context as AppCompatActivity, achievementObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity<*>) {
            AppUtils.getAppViewModel().getSudGameAchievementPop().removeObserver(achievementObserver)
        }
    }

    /**
     * Lets the host set or clear the load guard that startGame checks.
     */
    fun setLoadGame(load: Boolean){
        gameLoaded = load
    }
}
