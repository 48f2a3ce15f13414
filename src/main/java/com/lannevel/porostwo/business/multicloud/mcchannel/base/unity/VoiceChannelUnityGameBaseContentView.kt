/*
 * Shows a voice channel room's game header: member count, cup count, watcher count, a teammate
 * avatar and the game-mode switch. setRoomData pushes each room snapshot into the views and into
 * VoiceChannelUnityManager. A callback registered with GameStateDispatcher at construction handles
 * player and game-state events, records them through GameInfoRecorder and posts outcomes to the
 * app view model. The last snapshot is kept in mRoomInfo and the channel state in
 * GameStateDispatcher.channelState, and most visibility helpers read both, so they must run after
 * those are updated. Subclasses fill in the empty open hooks, and release must be called to
 * unregister the callback.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.unity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.media.utils.AppUtils
import app.family2.McGiftManager
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import app.utils.LogUtils2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceChannelUnityGameBaseContentViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.GameModelEnum
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.VoiceChannelGameBaseContentView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setCompoundDrawablesRes
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setDrawableLeft
import recorder.GameInfoRecorder
import java.math.BigDecimal

open class VoiceChannelUnityGameBaseContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : VoiceChannelGameBaseContentView(context, attrs, defStyleAttr) {

    /**
     * Inflated during property initialization, before the init block, so onInit and
     * setupClickListeners can already use it.
     */
    val binding = VoiceChannelUnityGameBaseContentViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )
    var type: Int = -1

    /**
     * Fixed denominator shown in the member count text, as in "人员5/20".
     */
    private val micUserLimit = 20

    /**
     * formatCount shows counts at or above this in units of it, with a "w" suffix.
     */
    private val wanThreshold: Int = 10000
    /**
     * Tapping the member count toggles this and reports the new value through
     * onMicUserExpandChanged. resetMicUserExpand clears it without notifying anyone.
     */
    var micUserExpand = false

    /**
     * Holds is_in_this_room from the previous setRoomData call, which compares it with the new
     * value to detect joining or leaving.
     */
    var inThisRoom: Boolean = false

    /**
     * Teammate whose avatar is shown in landscape. setTeamMemberByIds sets it, and tapping the
     * avatar opens this member's profile unless it is the current user.
     */
    var teamMember: FamilyMemberBean? = null

    /**
     * The cup count is visible only while this is true and, after a game-state event, only when
     * the state is not 2.
     */
    var showCup: Boolean = false

    /**
     * Built on first use, so a view whose avatar is never tapped creates no dialog.
     */
    private val userInfoDialog: FamilyUserInfoDialog by AppUtils.lazyNone {
        FamilyUserInfoDialog(context)
    }

    private val mWatchUserList: WatchUserDialog by AppUtils.lazyNone {
        WatchUserDialog(context)
    }

    /**
     * setupClickListeners registers this with GameStateDispatcher and release removes it. Each
     * player-status callback forwards to onUserStatusChanged, passing the seat number as the
     * status.
     */
    private val listener = object : EmptySudCallback() {
        override fun onPlayerInGameChanged(userId: String, inGame: Boolean, seatNum: Int, enterType: Boolean) {
            onUserStatusChanged(userId, seatNum)
            // Only the current user's in-game flag drives McGiftManager.active.
            if (userId == AccountUtil.getUserIdOrEmpty()) {
                McGiftManager.active = inGame
            }
        }

        override fun onPlayerReadyChanged(userId: String, seatNum: Int, playerReady: Boolean) {
            onUserStatusChanged(userId, seatNum)
        }

        override fun onGameRoundPlaying(userId: String, gameRoundId: String, seatNum: Int, active: Boolean) {
            // Only the current user's rounds are recorded, tagged with the team id, or an empty
            // string when there is no room.
            if (userId == AccountUtil.getUserIdOrEmpty()) {
                GameInfoRecorder.getInstance().recordPlayerStatus(active, AccountUtil.getUserIdOrEmpty(), VoiceChannelUnityManager.currentGameId, gameRoundId, mRoomInfo?.family_team_id ?: "")
            }
        }

        override fun onPlayerPlayingChanged(userId: String, curSeat: Int, playing: Boolean) {
            onUserStatusChanged(userId, curSeat)
            // Also writes the seat into the stored room snapshot, then refreshes the teammate
            // avatar.
            mRoomInfo?.updateUserGameStatus(userId, curSeat)
            updateTeamMemberView()
        }

        override fun onGameState(curState: Int) {
            // Stored globally first, because updateSwitchModeVisibility and the mode-switch tap
            // read channelState rather than curState.
            GameStateDispatcher.channelState = curState
            // States 0 and 2 are recorded with status codes 0 and 1. Other states are not
            // recorded.
            when (curState) {
                0 -> {
                    GameInfoRecorder.getInstance().recordGameStatus(0, AccountUtil.getUserIdOrEmpty(), VoiceChannelUnityManager.currentGameId, GameStateDispatcher.roomId, mRoomInfo?.family_team_id ?: "")
                }
                2 -> {
                    GameInfoRecorder.getInstance().recordGameStatus(1, AccountUtil.getUserIdOrEmpty(), VoiceChannelUnityManager.currentGameId, GameStateDispatcher.roomId, mRoomInfo?.family_team_id ?: "")
                }
            }
            binding.cupCountTv.isVisible = curState != 2 && showCup
            updateSwitchModeVisibility()
        }

        override fun onGameResult(gameResult: SudGameResult) {
            GameInfoRecorder.getInstance().recordGameStatus(2, AccountUtil.getUserIdOrEmpty(), VoiceChannelUnityManager.currentGameId, GameStateDispatcher.roomId, mRoomInfo?.family_team_id ?: "")
            // In contest mode, a result is posted only when the current user finishes first. The
            // return stops the recreation result from also being posted. Every other mode posts
            // "UNITY-RECREATION".
            if (mRoomInfo?.getGameMode_2() == GameModelEnum.CONTEST) {
                val result = gameResult.results.find { it.rank == 1 && it.uid == AccountUtil.getUserIdOrEmpty() }
                if (result != null) {
                    AppUtils.getAppViewModel().gameStatusLiveData.postValue("UNITY-CONTEST-WIN")
                }
                return
            }
            AppUtils.getAppViewModel().gameStatusLiveData.postValue("UNITY-RECREATION")
        }

        override fun onReset() {
            super.onReset()
            LogUtils2.log("Game_match ${mRoomInfo?.isCpMatch}  ${mRoomInfo?.gameMode}")
            // A CP-match room outside contest mode switches to billiard mode 3 instead of
            // restoring the room mode. Otherwise the stored mode is normalized and sent again.
            if (mRoomInfo?.isCpMatch == true && mRoomInfo?.gameMode != GameModelEnum.CONTEST.modelType) {
                VoiceChannelUnityManager.juSetBilliardMode(3)
                return
            }
            VoiceChannelUnityManager.juChangeRoomMode(GameModelEnum.normalizeModelType(mRoomInfo?.gameMode))
        }
    }

    private fun setupClickListeners() {
        GameStateDispatcher.addStateListener(listener)
        // Each debounced tap flips micUserExpand and tells subclasses the new value.
        binding.micUserCountTv.setDebouncedClick {
            if (micUserExpand) {
                micUserExpand = false
            } else {
                micUserExpand = true
            }
            onMicUserExpandChanged(micUserExpand)
        }

        binding.cupCountTv.setDebouncedClick {
            openLeaderboard()
        }

        // setRoomData shows the mask while the user is outside the room, and the mask answers taps
        // with a join-room toast.
        binding.mask.setDebouncedClick {
            ToastUtils.showShort("请先加入房间")
        }
        binding.avatarIv.setDebouncedClick {
            // Tapping does nothing when there is no teammate or when the teammate is the current
            // user.
            val teamMember = teamMember ?: return@setDebouncedClick
            if (teamMember.user_id == AccountUtil.getUserIdOrEmpty()) {
                return@setDebouncedClick
            }
            // Falls back to "channels" when the room gives no dialog position or there is no room.
            val sourceType = mRoomInfo?.familyUserInfoDialogPosition
                ?: "channels"
            userInfoDialog.setFamilyUserInfoDefaults(
                teamMember.user_id,

                sourceType,
                mRoomInfo?.family_id,
                2,

                familyTeamId = mRoomInfo?.family_team_id,
                eventKey = "unity_avatar",
            )

            userInfoDialog.showPopupWindow()
        }

        binding.gameMode.tvSwitchGameMode.setDebouncedClick {
            // Mode switching is blocked while the channel state is 2. Otherwise the pending tip
            // and its scheduled hide are cancelled before the dialog opens.
            if (GameStateDispatcher.channelState == 2) return@setDebouncedClick
            binding.ivSwitchTips.isVisible = false
            binding.ivSwitchTips.removeCallbacks(hideTipsRunnable)
            showGameModeDialog()
        }

        binding.watchCountView.setDebouncedClick {
            showWatchUserList()
        }
    }

    private fun hideSwitchTips() {
        binding.ivSwitchTips.isVisible = false
    }

    private fun openLeaderboard() {
        // Only users inside the room can open the leaderboard; others get a toast. Without a room,
        // game_type defaults to 0.
        if (mRoomInfo?.is_in_this_room == true) {
            AppRouter.startLeaderboard(AccountUtil.getUserIdOrEmpty(), "leaderboard", mRoomInfo?.game_type ?: 0)
        } else {
            ToastUtils.showShort("请加入房间")
        }
    }

    private fun showWatchUserList() {
        // Nothing is shown before the first room snapshot arrives.
        mRoomInfo?.let { mWatchUserList.showRoomInfo(it) }
    }

    /**
     * A null snapshot is ignored entirely, leaving the views and mRoomInfo as they were.
     */
    open fun setRoomData(roomInfo: FamilyLantaRenInfo?, isCpMatch: Boolean) {
        if (roomInfo != null) {
            binding.mask.isVisible = !roomInfo.is_in_this_room
            // The join and leave calls fire only when a previous snapshot exists and
            // is_in_this_room has changed, so the first snapshot never triggers them. Leaving also
            // exits the game.
            if (mRoomInfo != null && inThisRoom != roomInfo.is_in_this_room) {
                if (!roomInfo.is_in_this_room) {
                    VoiceChannelUnityManager.printLog("VoiceChannelUnityGameBaseContentView setRoomData is_in_this_room = false")

                    VoiceChannelUnityManager.juEnterRoom(false)
                    VoiceChannelUnityManager.juExitGame()
                } else {
                    VoiceChannelUnityManager.printLog("VoiceChannelUnityGameBaseContentView setRoomData is_in_this_room = true")

                    VoiceChannelUnityManager.juEnterRoom(true)
                }
            }
            // Counts both mic lists, treating null as empty. For example, 3 game mic users and 2
            // other mic users give "人员5/20".
            binding.micUserCountTv.text =
                "人员" + ((roomInfo.game_on_mic_users?.size ?: 0) + (roomInfo.on_mic_users?.size
                    ?: 0)) + "/" + micUserLimit
            // Saved only after the comparison above has used the old value.
            inThisRoom = roomInfo.is_in_this_room

            binding.watchCountView.isVisible = roomInfo.isCanWatch()
            setWatchCount( roomInfo.watchUserCountStr)
            updateTeamMemberView()

            // Mode controls need both room support and the remote customGameMode flag. The tip
            // appears for five seconds when the leader, outside contest mode, gets a game type
            // that differs from both the dispatcher's and the previous snapshot's.
            if (roomInfo.canSwitchModeGame() && AppConfigManager.getBaseConfig()?.customGameMode == true) {
                binding.gameMode.gameModelLayout.isVisible = true
                if (GameStateDispatcher.stateCode != roomInfo.game_type && mRoomInfo?.game_type != roomInfo.game_type &&
                    roomInfo.isTeamLeader() && roomInfo.getGameMode_2() != GameModelEnum.CONTEST) {
                    binding.ivSwitchTips.isVisible = true
                    binding.ivSwitchTips.postDelayed(hideTipsRunnable, 5000)
                }
            } else {
                binding.gameMode.gameModelLayout.isVisible = false
            }
            // Re-enables the dispatcher when the user is outside the room or the game type
            // changed. This must read stateCode before the next line overwrites it.
            if (!roomInfo.is_in_this_room || GameStateDispatcher.stateCode != roomInfo.game_type) {
                GameStateDispatcher.enabled = true
            }
            GameStateDispatcher.stateCode = roomInfo.game_type
            // Assigned last because the checks above compare against the previous snapshot, while
            // the two helpers below read the new one.
            mRoomInfo = roomInfo
            updateSwitchModeVisibility()
            updateGameModeView()
        }
    }

    /**
     * onInit runs before subclass property initializers, so overrides cannot rely on their own
     * fields yet.
     */
    init {
        onInit()
        setupClickListeners()
    }

    /**
     * Initialized after the init block, and read only by click handlers and setRoomData, which run
     * later.
     */
    private val hideTipsRunnable = Runnable {
        hideSwitchTips()
    }

    open fun onInit() {

    }

    open fun onRoomEntered() {

    }

    fun updateSwitchModeVisibility() {
        // While the channel state is 2, everyone sees the read-only mode label. Otherwise the team
        // leader gets the switch button and everyone else gets the label.
        if (GameStateDispatcher.channelState == 2) {
            binding.gameMode.tvGameModel.isVisible = true
            binding.gameMode.tvSwitchGameMode.isVisible = false
        } else {
            val show = mRoomInfo?.isTeamLeader() == true
            binding.gameMode.tvSwitchGameMode.isVisible = show
            binding.gameMode.tvGameModel.isVisible = !show
        }
    }

    open fun onGameEnded() {

    }

    open fun onDataRefresh() {

    }

    open fun onUserScoresChanged(scores: Map<String, Int>) {

    }

    open fun onTeamMemberSelected(member: FamilyMemberBean) {

    }

    open fun onUserMicChanged(userId: String) {

    }

    /**
     * When off mic, hides the member count, member view, cup count and mode controls together.
     * When on mic, the cup count and mode controls still keep their own conditions.
     */
    fun updateMicUserVisibility(isOnMic: Boolean) {
        updateTeamMemberView()
        val shouldShowMic = isOnMic
        binding.micUserCountTv.isVisible = shouldShowMic
        binding.micUserView.isVisible = shouldShowMic
        binding.cupCountTv.isVisible = shouldShowMic && showCup
        binding.gameMode.gameModelLayout.isVisible = shouldShowMic && (mRoomInfo?.canSwitchModeGame() == true
                && AppConfigManager.getBaseConfig()?.customGameMode == true)
    }

    open fun onMicUserExpandChanged(isExpanded: Boolean) {
        // 通知子类刷新麦位用户展示
    }

    /**
     * Only the first argument is shown, formatted by formatCount.
     */
    fun updateCupCount(containsUserId: Int, type: Int) {
        binding.cupCountTv.text = formatCount(containsUserId)
    }

    open fun resetMicUserExpand() {
        micUserExpand = false
    }

    open fun onViewReset() {

    }

    open fun onUserStatusChanged(userId: String, status: Int) {

    }

    fun setWatchCount(watchStr: String?) {
        binding.watchCountView.text = watchStr
    }

    /**
     * Only the first id is used. An empty list leaves the current teammate unchanged.
     */
    fun setTeamMemberByIds(uids: List<String>) {
        if (uids.isNotEmpty()) {
            teamMember = mRoomInfo?.findTeamMember(uids[0])
            updateTeamMemberView()
        }
    }

    /**
     * 横屏时展示队友头像
     */
    private fun updateTeamMemberView() {

        // The avatar group is shown only in landscape and only when a teammate is known.
        if (VoiceChannelUnityManager.isLandScape()) {
            if (teamMember != null) {
                binding.avatarIv.loadAdaptive(teamMember?.avatar_url)
                binding.teamMemberGp.isVisible = true
            } else {
                binding.teamMemberGp.isVisible = false
            }
        } else {
            binding.teamMemberGp.isVisible = false
        }
    }

    /**
     * 游戏模式
     */

    private fun updateGameModeView() {
        // Without a room the mode falls back to RECREATION. Contest mode gets its own background
        // and shows both contest images.
        val gameMode = mRoomInfo?.getGameMode_2() ?: GameModelEnum.RECREATION
        binding.gameMode.tvSwitchGameMode.text = gameMode.modelName
        binding.gameMode.tvSwitchGameMode.setBackgroundResource(if(gameMode == GameModelEnum.CONTEST) R.drawable.sud_contest_mode_shape else R.drawable.sud_switch_mode_shape)
        binding.gameMode.tvGameModel.text = gameMode.modelName
        binding.gameMode.tvGameModel.setDrawableLeft(gameMode.modelIcon)
        binding.gameMode.tvSwitchGameMode.setCompoundDrawablesRes(gameMode.modelIcon,null,R.drawable.vector_edit_ffffff)
        binding.startContestImage.isVisible = gameMode == GameModelEnum.CONTEST
        binding.endContestImage.isVisible = gameMode == GameModelEnum.CONTEST
    }

    private fun formatCount(count: Int): String {
        // For example, 9999 stays "9999". 12345 becomes 1.2345 and is truncated to "1.2w". 10000
        // gives "1.0w".
        return if (count < wanThreshold) {
            count.toString()
        } else {
            BigDecimal(count).divide(BigDecimal(wanThreshold)).setScale(1, BigDecimal.ROUND_DOWN).toFloat().toString() + "w"
        }
    }

    private fun showGameModeDialog() {
        // The popup is anchored at the switch button's on-screen position and preselects the
        // current mode, or RECREATION when there is no room.
        val location = IntArray(2)
        binding.gameMode.tvSwitchGameMode.getLocationOnScreen(location)
        val gameMode = mRoomInfo?.getGameMode_2() ?: GameModelEnum.RECREATION
        sudGameSwitchModelDialog.gameModel = gameMode
        sudGameSwitchModelDialog.showPopupWindow(location[0], location[1])
    }

    override fun applyGameMode(gameModel: GameModelEnum) {
        // After the base class applies the mode, the labels are refreshed and the mode type is
        // sent to VoiceChannelUnityManager.
        super.applyGameMode(gameModel)
        updateGameModeView()
        VoiceChannelUnityManager.juChangeRoomMode(gameModel.modelType)
    }

    override fun updateGameModeUi(isBye: Boolean) {
        super.updateGameModeUi(isBye)
        // Forwards the bye flag to VoiceChannelUnityManager after the base update.
        VoiceChannelUnityManager.juReadyGameResult(isBye)
    }

    open fun release() {
        // Counterpart of the registration in setupClickListeners, called when the view is
        // discarded.
        GameStateDispatcher.removeStateListener(listener)
    }

    fun applyShowCup(showCup: Boolean) {
        this.showCup = showCup
        // Sets visibility directly without checking the channel state. The next game-state event
        // applies that check again.
        binding.cupCountTv.isVisible = showCup
    }

}
