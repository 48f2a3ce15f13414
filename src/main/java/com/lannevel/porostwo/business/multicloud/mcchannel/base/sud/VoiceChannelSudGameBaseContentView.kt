/*
 * Hosts the game view inflated from its binding and keeps the mode switcher, tip bubble, cup
 * count, member count and watcher entry in step with the room data and with the shared
 * GameStateDispatcher. updateRoomInfo stores the room in mRoomInfo and syncs the dispatcher's
 * stateCode, and the mode and visibility helpers then read that stored room. Player and state
 * callbacks arrive through a listener that is registered in init and removed only in release, so
 * release must be called when the view is discarded. Game results are turned into contest-win or
 * recreation events posted on the app view model.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.sud

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.family2.McGiftManager
import app.media.utils.AppUtils
import app.minigame.GameStateDispatcher
import com.lannevel.porostwo.business.multicloud.mcchannel.base.sud.SudGameListener
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceChannelSudGameBaseContentViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.GameModelEnum
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.VoiceChannelGameBaseContentView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setDrawableLeft
import com.lannevel.porostwo.utils.setCompoundDrawablesRes
import java.math.BigDecimal

/**
 * The open no-op hooks below (initHook, onUserEvent, onScoreMapUpdate, onPlayerConfigUpdate,
 * onUserStateChanged, onMemberUpdate) let subclasses react to game and room events; this class
 * itself does nothing in them.
 */
open class VoiceChannelSudGameBaseContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceChannelGameBaseContentView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's children are added to this view
     * while it is being constructed, before the init block reads them.
     */
    val binding =
        VoiceChannelSudGameBaseContentViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    var type: Int = -1

    /**
     * Used only as the fixed denominator of the member label, for example "人员5/20".
     */
    private val maxMemberCount = 20

    /**
     * Counts below this are shown as they are; from this value up, formatCount shows them in units
     * of this size with a "w" suffix.
     */
    private val wordThreshold = 10000
    /**
     * The dialog is not built at construction; it is created on the first read of watchUserList.
     */
    private val watchUserListLazy = AppUtils.lazyNone { WatchUserDialog(getContext()) }

    private val watchUserList: WatchUserDialog
        get() = watchUserListLazy.value

    private val sudGameListener: SudGameListener = object : SudGameListener {
        override fun onGameState(state: Int) {
            // A reported state of 2 hides the cup count and any other value shows it; the mode
            // widgets are then re-evaluated, since they also depend on the dispatcher's state.
            binding.cupCountTv.visibility = if (state == 2) GONE else VISIBLE
            updateGameModeVisibility()
        }

        override fun onPlayerInGameChanged(userId: String, inGame: Boolean, mic: Int, ready: Boolean) {
            onUserStateChanged(userId, mic)
            // Only the signed-in user's inGame flag drives McGiftManager.active; changes for other
            // players only reach onUserStateChanged, which receives mic as its seat index.
            if (userId == AccountUtil.getUserIdOrEmpty()) {
                McGiftManager.active = inGame
            }
        }

        override fun onPlayerPlayingChanged(userId: String, index: Int, playing: Boolean) {
            onUserStateChanged(userId, index)
        }

        override fun onPlayerReadyChanged(userId: String, index: Int, ready: Boolean) {
            onUserStateChanged(userId, index)
        }

        override fun onGameResult(gameResult: SudGameResult) {
            super.onGameResult(gameResult)
            if (mRoomInfo?.getGameMode_2() == GameModelEnum.CONTEST) {
                // In contest mode an event is posted only when the rank-1 entry belongs to the
                // current user, so a loss posts nothing; in any other mode the recreation event is
                // posted for every result.
                if (gameResult.results.firstOrNull { it.rank == 1 && it.uid == AccountUtil.getUserIdOrEmpty() } != null) {
                    // 发出自己赢了的信号
                    AppUtils.getAppViewModel().sudGameEvent().postValue("SUD-CONTEST-WIN")
                }
            } else {
                // 娱乐模式
                AppUtils.getAppViewModel().sudGameEvent().postValue("SUD-RECREATION")
            }
        }
    }

    init {
        initHook()
        GameStateDispatcher.addStateListener(sudGameListener)
        binding.cupCountTv.setDebouncedClick {
            openLeaderboard()
        }

        binding.gameMode.tvSwitchGameMode.setDebouncedClick {
            // Clicks are ignored while channelState is 2; otherwise the tip is hidden and its
            // pending delayed hide is cancelled so it cannot fire later.
            if (GameStateDispatcher.channelState == 2) return@setDebouncedClick
            binding.ivSwitchTips.visibility = GONE
            binding.ivSwitchTips.removeCallbacks(hideSwitchTipsRunnable)
            showSwitchModelPopup()
        }
        binding.watchCountView.setDebouncedClick {
            // 展示观众列表
            showWatchUserList()
        }
    }

    private fun showWatchUserList() {
        mRoomInfo?.let { watchUserList.showRoomInfo(it) }
    }

    open fun initHook() {

    }


    private fun openLeaderboard() {
        mRoomInfo?.let {
            if (it.is_in_this_room) {
                AppRouter.routeToGameWebPage(AccountUtil.getUserIdOrEmpty(), "leaderboard", it.game_type ?: 0)
            } else {
                ToastUtils.showShort("请加入房间")
            }
        } ?: {
            ToastUtils.showShort("请加入房间")
        }()
    }

    private fun refreshGameModeUi() {
        // With no room stored yet, the UI falls back to recreation mode.
        val modelEnum = mRoomInfo?.getGameMode_2() ?: GameModelEnum.RECREATION
        binding.gameMode.tvSwitchGameMode.also {
            it.text = modelEnum.modelName
            it.setBackgroundResource(
                if (modelEnum == GameModelEnum.CONTEST) R.drawable.shape_round_19_color_ee5d2c
                else R.drawable.shape_round_19_color_ffb802
            )
        }

        binding.gameMode.tvGameModel.also {
            it.text = modelEnum.modelName
            it.setDrawableLeft(modelEnum.modelIcon)
        }
        // Replaces the switch button's compound drawables with the mode icon on the left and an
        // arrow on the right.
        binding.gameMode.tvSwitchGameMode.setCompoundDrawablesRes(drawableLeft = modelEnum.modelIcon, drawableRight = R.drawable.icon_sud_arrow_right)
        binding.startContestImage.visibility = if (modelEnum == GameModelEnum.CONTEST) VISIBLE else GONE
        binding.endContestImage.visibility = if (modelEnum == GameModelEnum.CONTEST) VISIBLE else GONE
    }

    private fun showSwitchModelPopup() {
        val location = IntArray(2)
        binding.gameMode.tvSwitchGameMode.getLocationOnScreen(location)
        // The popup is opened at the switch button's on-screen coordinates and is given the
        // current mode, with recreation as the fallback when there is no room.
        val modelEnum = mRoomInfo?.getGameMode_2() ?: GameModelEnum.RECREATION
        sudGameSwitchModelDialog.gameModel = modelEnum
        sudGameSwitchModelDialog.showPopupWindow(location[0], location[1])
    }

    override fun applyGameMode(gameModel: GameModelEnum) {
        super.applyGameMode(gameModel)
        refreshGameModeUi()
    }

    override fun updateGameModeUi(disableItem: Boolean) {
        super.updateGameModeUi(disableItem)
        binding.sudGameView.gameViewModel.setGameModeDisabled(disableItem)
    }

    open fun onImMessage(data: JQIMMessage) {
        binding.sudGameView.handleImMessage(data)
    }

    open fun collapseMicUsers() {
        micUserExpand = false
    }

    open fun onUserEvent(userId: String) {

    }

    open fun pauseGame() {
        binding.sudGameView.onIdle()
    }

    open fun resumeGame() {
        binding.sudGameView.stopAutoGame()
    }

    /**
     * 积分更新，默认不处理
     */
    open fun onScoreMapUpdate(scoreMap: Map<String, Int>) {

    }

    /**
     * 更新游戏配置
     */
    open fun onPlayerConfigUpdate(config: TableTennisPlayerConfig) {

    }

    open fun updateRoomInfo(data: FamilyLantaRenInfo?, update: Boolean) {
        if (data == null) {
            return
        }
        binding.cupCountTv.visibility = VISIBLE
        binding.sudGameView.bindRoomInfo(data, update)
        // Null lists count as zero; for example, 3 game mic users and 2 on-mic users give
        // "人员5/20".
        binding.micUserCountTv.text = "人员${(data.game_on_mic_users?.size ?: 0) + (data.on_mic_users?.size ?: 0)}/${maxMemberCount}"
        binding.watchCountView.visibility = if (data.isCanWatch()) VISIBLE else GONE
        setWatchCountText(data.watchUserCountStr)


        if (data.canSwitchModeGame()) {
            if (AppConfigManager.getBaseConfig()?.customGameMode == true) {
                binding.gameMode.gameModelLayout.visibility = VISIBLE

                // This runs before mRoomInfo is replaced, so it compares the new game_type with
                // the previous room's value; when all four checks pass, the tip is shown and then
                // hidden after 5000 ms.
                if (GameStateDispatcher.stateCode != data.game_type && mRoomInfo?.game_type != data.game_type && data.isTeamLeader() && data.getGameMode_2() != GameModelEnum.CONTEST) {
                    // 只有主持人且当前游戏与房间不一致，且游戏模式为不是对战的，才显示切换提示
                    binding.ivSwitchTips.visibility = VISIBLE
                    binding.ivSwitchTips.postDelayed(hideSwitchTipsRunnable, 5000)
                }
            } else {
                binding.gameMode.gameModelLayout.visibility = GONE
            }
        } else {
            binding.gameMode.gameModelLayout.visibility = GONE
        }
        // Also compares against the old stateCode before it is overwritten below; enabled is only
        // ever set to true here and is left untouched otherwise.
        if (!data.is_in_this_room || GameStateDispatcher.stateCode != data.game_type) {
            GameStateDispatcher.enabled = true
        }
        GameStateDispatcher.stateCode = data.game_type
        mRoomInfo = data
        // mRoomInfo must be assigned first, because both helpers read it.
        updateGameModeVisibility()
        refreshGameModeUi()
    }

    open fun onUserStateChanged(userId: String, seatIndex: Int) {

    }

    fun setWatchCountText(text: String?) {
        binding.watchCountView.text = text
    }

    open fun onMemberUpdate(member: FamilyMemberBean) {
    }

    /**
     * For example, 9999 gives "9999", 12345 gives 1.2345, which is cut down to 1.2 and shown as
     * "1.2w", and 10000 gives "1.0w"; dividing by 10000 always terminates, so divide needs no
     * rounding mode.
     */
    private fun formatCount(count: Int): String {
        return if (count < wordThreshold) {
            count.toString()
        } else {
            // 向下取整操作
            BigDecimal(count).divide(BigDecimal(wordThreshold))
                .setScale(1, BigDecimal.ROUND_DOWN)
                .toFloat()
                .toString() + "w"
        }
    }
    /**
     * Only cup is shown, formatted by formatCount.
     */
    fun updateCupCount(cup: Int, leftCup: Int) {
        binding.cupCountTv.text = formatCount(cup)
    }

    fun updateGameModeVisibility() {
        // While channelState is 2, everyone sees the read-only mode label; otherwise a team leader
        // sees the switch button and every other user sees the label.
        when (GameStateDispatcher.channelState) {
            2 -> {
                binding.gameMode.tvGameModel.visibility = VISIBLE
                binding.gameMode.tvSwitchGameMode.visibility = GONE
            }
            else -> {
                val teamLeader = mRoomInfo?.isTeamLeader() == true
                binding.gameMode.tvSwitchGameMode.visibility = if (teamLeader) VISIBLE else GONE
                binding.gameMode.tvGameModel.visibility = if (teamLeader) GONE else VISIBLE
            }
        }
    }

    open fun startGameView() {
        binding.sudGameView.stopAutoGame()
    }

    /**
     * The listener registered in init stays with the dispatcher until this runs.
     */
    open fun release() {
        binding.sudGameView.exitGame()
        GameStateDispatcher.removeStateListener(sudGameListener)
    }

    /**
     * Set back to false by collapseMicUsers.
     */
    var micUserExpand = false

    /**
     * Declared after the init block, so it is assigned only after that block has run; the click
     * handler there reads it only when the button is clicked.
     */
    private val hideSwitchTipsRunnable = Runnable {
        binding.ivSwitchTips.visibility = GONE
    }
}
