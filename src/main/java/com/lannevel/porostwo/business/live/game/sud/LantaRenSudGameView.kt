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
import com.blankj.utilcode.util.AdaptScreenUtils as OooO0O0_2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils as o00000O0_2
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.TextAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LantaRenSudGameViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.LiveLantaRenTypeInfo
import com.lannevel.porostwo.bean.SudGameViewModelParam
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.family.tencent.getMsgAttachment
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog.EndGameDialogManager
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameResultDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameViewInfoModel
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import envflow.EnvFlowHelper
import sudcallback.SudGameListener
import app.sud.game.SudGameViewModel
import sudsdk.SudSdkManager
import sudevent.SudGameEventHub
import org.json.JSONObject

class LantaRenSudGameView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var gameLoaded = false
    private val mViewBinding = LantaRenSudGameViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val sudGameResultDialog by lazyNone {
        SudGameResultDialog(context).apply {
            setCloseCallback {
                // Closing the result dialog confirms the exit with true.
                gameViewModel.confirmExit(true)
            }
        }
    }
    val gameViewModel = SudGameViewModel()
    private var roomId: String? = null
    private var gameId: Long = 0
    private var channelId: String? = null
    var needJoinGame = false
    var mRoomInfo: CoupleRoom? = null

    /** 初始化视图 */
    private fun initView() {
        val config = GameViewInfoModel.GameViewRectModel()
        config.left = 0
        config.top = DensityUtil.dpToPxInt(200)
        config.right = 0
        config.bottom = OooO0O0_2.pt2Px(100f)
        gameViewModel.viewRect = config

        val uiConfig = gameViewModel.gameConfig.ui
        uiConfig.ping.hide = true
        uiConfig.level.hide = true // 是否隐藏渠道等级入口
        uiConfig.version.hide = true
        uiConfig.start_btn.custom = true // true 接入方手动控制开始按钮点击逻辑
        uiConfig.gameSettle.hide = true
        uiConfig.join_btn.custom = true
        uiConfig.lobby_players.custom = true

        setDebouncedClickListener(mViewBinding.mask){
            ToastUtils.showShort("请先加入房间")
        }
        SudGameEventHub.getInstance().reportEvent(254,
            UserUtils.getUserIdOrEmpty(), gameId, SudSdkManager.getSdkSessionId(), roomId)
    }

    private fun setListeners() {
        // 监听游戏视图变化
        val gameContainer: FrameLayout = findViewById(R.id.game_container)
        // The game view is added to the container only when the context is an AppCompatActivity.
        if (context is AppCompatActivity) {
            gameViewModel.gameViewLiveData.observe(context as AppCompatActivity) {
                if (it == null) {
                    gameContainer.removeAllViews()
                } else {
                    // 将游戏视图添加到容器中
                    gameContainer.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }

        SudSdkManager.addListener(gameListener)
    }

    private fun sendRoomInfoJson() {
        val sceneJson = JSONObject()
        sceneJson.put("source_scene", 3)
        // With org.json, a null im_room_id removes the key instead of storing null.
        sceneJson.put("im_room_id", mRoomInfo?.im_room_id)
        sceneJson.put("biz", "jinquan")
        sceneJson.put("x-env-flow", EnvFlowHelper.getEnvFlow())
        gameViewModel.sendGameMessage(true, sceneJson.toString())
    }

    private fun setViewModelParam(roomInfo: CoupleRoom) {
        val users = mutableListOf<String>().apply {
            for (user in roomInfo.fiveSeatMicList) {
                // Seats with a null or empty user_id are skipped.
                if (user.user_id != null && user.user_id.isNotEmpty()) {
                    add(user.user_id)
                }
            }
        }
        val param = SudGameViewModelParam(
            roomInfo.roomId ?: "",
            roomInfo.gameType_2,
            users,
            "from_voice_room",
            roomInfo.isAnchor()
        )
        gameViewModel.updateParam(param)
    }

    /**
     * 处理IM消息
     */
    fun onImMessage(imChatMessage: ImChatMessage) {
        // Only messages sent by the current user are handled, so opUserId is that user's id.
        if (TextUtils.equals(UserUtils.getUserIdOrEmpty(), imChatMessage.sender?.userId)) {
            var message = ""
            val opUserId: String = imChatMessage.sender?.userId ?: ""
            if (gameViewModel.matchesGame(opUserId) && !gameViewModel.isGameRunning()) {
                val imAttachment = imChatMessage.attachment
                // Text comes from a TextAttachment first, then from a TextAttach; anything else
                // yields an empty message.
                message = (imAttachment as? TextAttachment)?.text ?: run {
                    val textAttachment = imChatMessage.getMsgAttachment()
                    if (textAttachment is TextAttach) {
                        textAttachment.message ?: ""
                    } else ""
                }
                SudGameViewModel.SudGameStats.reportMessage(mRoomInfo?.roomId, mRoomInfo?.gameType, SudSdkManager.getSdkSessionId(), message)
                // Only an exact match of the start command starts the game; other text is just
                // reported.
                if (TextUtils.equals(message, SudSdkManager.getStartCommand())) {
                    gameViewModel.handleGameMessage(true, SudSdkManager.getStartCommand(), message)
                }
            }
        }
    }

    fun enterAsOnlooker() {
        SudSdkManager.setPlayerState(
            UserUtils.getUserIdOrEmpty(), SudPlayerState.ONLOOKERS.value)
        gameViewModel.joinAsOnlooker()
    }

    fun startGame(roomId: String?, gameId: Long, channelId: String?) {
        // A different room or game stops the current one and clears gameLoaded so a new launch is
        // scheduled; the same room and game keep the running game.
        if (this.gameId != gameId || this.roomId != roomId) {
            gameViewModel.stopGame()
            gameLoaded = false
        }
        this@LantaRenSudGameView.roomId = roomId
        this@LantaRenSudGameView.gameId = gameId
        this@LantaRenSudGameView.channelId = channelId
        // gameLoaded is set at once, not inside the delayed task, so repeated calls within the 500
        // ms delay schedule only one launch.
        if (!gameLoaded) {
            gameViewModel.handler.postDelayed({
                // Requires the view's context to be an AppCompatActivity; any other context fails
                // this cast when the delayed task runs.
                gameViewModel.launch(context as AppCompatActivity, roomId, gameId, channelId)
            }, 500)
            gameLoaded = true
        }
    }
    /**
     * The game is stopped and the listener removed right away, while quitGame and clearing the
     * container wait 500 ms; SDK callbacks in that gap no longer reach this view.
     */
    fun exitGame() {
        SudGameEventHub.getInstance().reportEvent(255,
            UserUtils.getUserIdOrEmpty(), gameId, SudSdkManager.getSdkSessionId(), roomId)
        SudSdkManager.setPlayerState(
            UserUtils.getUserIdOrEmpty(), SudPlayerState.ONLOOKERS.value)
        gameViewModel.stopGame()
        gameViewModel.handler.postDelayed({
            gameViewModel.quitGame()
            mViewBinding.gameContainer.removeAllViews()
        }, 500)
        SudSdkManager.removeListener(gameListener)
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
        // Binding any room hides the mask that otherwise answers taps with the join toast.
        mRoomInfo?.let {
            mViewBinding.mask.visibility = GONE
            // Users not in this room enter as onlookers.
            if (!roomInfo.inThisRoom()) {
                enterAsOnlooker()
            }
        }

        setViewModelParam(roomInfo)
        if (isHadShowGameResultToOnlookers) {
            gameViewModel.showLoading(true)
        }
        // The current user id is passed as the channelId.
        val gameId = LiveLantaRenTypeInfo.getGameId(roomInfo.gameType_2)
        startGame(roomInfo.roomId, gameId, UserUtils.getUserIdOrEmpty())

        /**前一场是观察者为 true，需要处理*/
        if (mRoomInfo?.inThisRoom() == true && needJoinGame) {
            gameViewModel.joinGame()
            needJoinGame = false
        }
    }

    /**
     * The event is dispatched normally first and its result returned unchanged; the hub only
     * observes it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val dispatchKeyEvent = super.dispatchKeyEvent(event)
        SudGameEventHub.getInstance().onKeyEvent(event)
        return dispatchKeyEvent
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        SudGameEventHub.getInstance().onTouch(ev)
        return dispatchTouchEvent
    }

    private val gameListener = object : SudGameListener() {
        override fun onGameLoaded(cmd: String?, retVal: Int) {
            super.onGameLoaded(cmd, retVal)
            // Joins only when the user is already in the room, otherwise defers the join to
            // bindRoomInfo.
            if (mRoomInfo?.inThisRoom() == true) {
                gameViewModel.joinGame()
            } else {
                needJoinGame = true
            }
        }

        override fun onPlayerRoundResult(userId: String, gameRoundId: String, type: Int, success: Boolean) {
            if (userId == UserUtils.getUserIdOrEmpty()) {
                SudGameEventHub.getInstance().reportResult(success,
                    UserUtils.getUserIdOrEmpty(), gameId, gameRoundId, roomId)
            }
        }

        override fun onKeyWord(keyWord: String) {
            SudSdkManager.reportKeyword(keyWord)
        }

        override fun onGameStateChanged(state: Int) {
            SudSdkManager.updateSdkState(state)
            // Only states 0 and 2 are reported to the event hub; every state still updates the SDK
            // state first.
            when(state) {
                0 -> SudGameEventHub.getInstance().reportEvent(0,
                    UserUtils.getUserIdOrEmpty(), gameId, SudSdkManager.getSdkSessionId(), roomId)

                2 -> SudGameEventHub.getInstance().reportEvent(1,
                    UserUtils.getUserIdOrEmpty(), gameId, SudSdkManager.getSdkSessionId(), roomId)
            }
            // Round time is now minus the last stored time, e.g. 90000 - 60000 stores 30000;
            // counted only when the game ends while getGameStatus() is 1.
            if (state == 0 && gameViewModel.getGameStatus() == 1) {
                var roundTime = o00000O0_2.getNowMills() - gameViewModel.getLastTime()
                gameViewModel.setLastTime(roundTime)
                SudGameViewModel.SudGameStats.reportRound(mRoomInfo?.roomId, mRoomInfo?.gameType, 0, gameViewModel.retryCount, gameViewModel.getCurrentRound(), SudSdkManager.getSdkSessionId())
            }
            // Runs after the report above, which still reads the round values before they are
            // reset.
            if (state == 0) {
                // 游戏结束了
                gameViewModel.resetRoundState()
            }
        }

        override fun onPlayerStateChanged(userId: String, playerState: Int) {
            if (TextUtils.equals(userId, UserUtils.getUserIdOrEmpty())) {
                gameViewModel.setUserState(playerState)
                when(playerState){
                    0 -> {
                        // 游戏局结束
                        var roundTime = o00000O0_2.getNowMills() - gameViewModel.getLastTime()
                        gameViewModel.setLastTime(roundTime)
                    }
                    1 -> {
                        // 游戏局开始
                        gameViewModel.retryCount += 1
                        gameViewModel.setStartTime(o00000O0_2.getNowMills())
                    }
                }
                SudGameViewModel.SudGameStats.reportRound(mRoomInfo?.roomId, mRoomInfo?.gameType, playerState, gameViewModel.retryCount, gameViewModel.getCurrentRound(), SudSdkManager.getSdkSessionId())
            }
        }

        override fun onPlayerMuted(userId: String, mute: Boolean) {
            if (userId == UserUtils.getUserIdOrEmpty()) {
                gameViewModel.setMuted(mute)
            }
        }

        override fun onRequestRoomInfo() {
            sendRoomInfoJson()
        }

        override fun onGameResult(result: SudGameResult) {
            SudGameEventHub.getInstance().reportEvent(2,
                UserUtils.getUserIdOrEmpty(), gameId, SudSdkManager.getSdkSessionId(), roomId)
            // The result dialog is shown only when EndGameDialogManager.canShow() returns false.
            if (!EndGameDialogManager.isFlowRunning()) {
                sudGameResultDialog.apply {
                    bindResult(result, EndGameDialogParam().getEndGameDialogParam(mRoomInfo))
                    showPopupWindow()
                }
            }
        }
    }

    private val achievementObserver = Observer<SudGameAchievementPopAttach> {
        sudGameResultDialog.dismiss()
    }
    /**
     * Must stay below gameListener and achievementObserver: Kotlin runs initializers in
     * declaration order, so moving this block up would hand setListeners a listener that is still
     * null.
     */
    init {
        initView()
        setListeners()
    }
    /**
     * Registered only for a BaseActivity context and removed in onDetachedFromWindow, so each
     * attach adds the observer once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is BaseActivity<*>){
            getApplicationViewModel().achievementLiveData.observe(context as AppCompatActivity, achievementObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity<*>) {
            getApplicationViewModel().achievementLiveData.removeObserver(achievementObserver)
        }
    }

    /**
     * Passing false makes the next startGame launch again, even for the same room and game.
     */
    fun setLoadGame(load: Boolean){
        gameLoaded = load
    }
}
