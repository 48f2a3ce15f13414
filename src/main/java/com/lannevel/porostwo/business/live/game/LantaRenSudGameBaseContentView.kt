/*
 * Base layout for a voice-room game screen: it inflates its binding, passes room data, IM messages
 * and pause, resume and exit calls to the embedded sudGameView, and shows task banners and a cup
 * count. During construction it calls onReady and then registers a listener with
 * GameStateDispatcher. That listener sends player changes to onUserScore and toggles the cup count
 * on game state. release exits the game and unregisters the listener, so call it when the view is
 * discarded. Subclasses hook in through the empty open callbacks.
 */
package com.lannevel.porostwo.business.live.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import channel.ui.VoiceGameCallback
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.LantaRenSudGameBaseContentViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelCallback
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.setTopMargin
import com.lannevel.porostwo.utils.visible
import java.math.BigDecimal

abstract class LantaRenSudGameBaseContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceChannelCallback {

    private val tenThousand = 10000


    // Counts of ten thousand or more are shown in units of "w", truncated to one decimal.
    private fun formatCount(count: Int): String {
        return if (count < tenThousand) {
            count.toString()
        } else {
            // BigDecimal(double) with ROUND_DOWN truncates toward zero, e.g. 12345 gives 1.2345,
            // then "1.2w", and 10000 gives "1.0w"; counts below 10000, negatives included, are
            // printed as they are.
            val value = (count.toDouble() / tenThousand)
            BigDecimal(value).setScale(1, BigDecimal.ROUND_DOWN).toFloat().toString() + "w"
        }
    }


    val binding =
        LantaRenSudGameBaseContentViewBinding.inflate(LayoutInflater.from(context), this, true)
    var mRoomInfo: CoupleRoom? = null
    var familyVoiceChannelListener: VoiceGameCallback? = null
    var type: Int = -1
    /**
     * All three player-change callbacks forward the user id and seat to onUserScore, so a subclass
     * handles them in one override.
     */
    private val channelListener = object : EmptySudCallback() {

        override fun onPlayerPlayingChanged(userId: String, seat: Int, playing: Boolean) {
            onUserScore(userId, seat)
        }

        override fun onPlayerReadyChanged(userId: String, seat: Int, playing: Boolean) {
            onUserScore(userId, seat)
        }

        override fun onPlayerInGameChanged(userId: String, inGame: Boolean, seat: Int, self: Boolean) {
            onUserScore(userId, seat)
        }

        // The cup count is hidden while the game is in state 2.
        override fun onGameState(state: Int) {
            binding.cupCountTv.isVisible = state != 2
        }
    }

    open fun onUserJoined(userId: String) {}
    open fun onUserScore(userId: String, score: Int) {}
    open fun onFamilyMember(user: FamilyMemberBean) {}
    open fun onRoomMember(data: RoomMemberShortInfo) {}

    /**
     * binding and channelListener are declared above, so they already exist when onReady runs; a
     * subclass's own properties are not yet initialized at that point.
     */
    init {
        onReady()
        setupListeners()
    }

    private fun setupListeners() {
        GameStateDispatcher.addStateListener(channelListener)
        binding.cupCountTv.setDebouncedClick {
            openLeaderboard()
        }
    }

    private fun openLeaderboard() {
        // With no room bound yet, the leaderboard is opened with game type 0.
        AppRouter.routeToGameWebPage(AccountUtil.getUserIdOrEmpty(), "leaderboard", mRoomInfo?.gameType ?: 0)
    }


    open fun onReady() {}

    fun setAccompanyTask(params: SliverCpAccompanyTaskParams?) {
        // A null params hides the accompany banner instead of clearing its text.
        if (params == null) {
            binding.sliverCpAccompanyTask.gone()
        } else {
            binding.sliverCpAccompanyTask.visible()
            binding.sliverCpAccompanyTask.setTaskTips(params)
        }
    }


    fun setLineProgress(push: Int) {
        // The value is applied directly as the line's top margin.
        binding.line.setTopMargin(push)
    }

    fun setMicUserVisible(visible: Boolean) {
        binding.micUserView.isVisible = visible
        // The cup count follows mic-user visibility here, but a later onGameState callback can set
        // it again.
        binding.cupCountTv.isVisible = visible
    }

    fun setHelpTask(params: SliverCpHelpTaskParams) {
        // Null or empty tips hide the help banner.
        if (params.tips.isNullOrEmpty()) {
            binding.sliverCpHelpTask.gone()
        } else {
            binding.sliverCpHelpTask.visible()
            binding.sliverCpHelpTask.setTaskTips(params)
        }
    }

    fun setCupCount(count: Int, type: Int) {
        binding.cupCountTv.text = formatCount(count)
    }

    override fun onTableTennisConfig(config: TableTennisPlayerConfig) {
    }


    /**
     * A null room is ignored, so the earlier mRoomInfo and game binding stay in place.
     */
    open fun bindRoom(roomInfo: CoupleRoom?,onSelectedSudGame:Boolean) {
        if (roomInfo != null) {
            binding.sudGameView.bindRoomInfo(roomInfo,onSelectedSudGame)
            this@LantaRenSudGameBaseContentView.mRoomInfo = roomInfo
        }
    }

    open fun refreshGame() {
        binding.sudGameView.resetGame()
    }

    open fun onImMessage(imMessage: JQIMMessage) {
        binding.sudGameView.onImMessage(imMessage)
    }


    open fun setGameEnabled(enabled: Boolean?) {
        // A null value is treated as false, so the game is not loaded.
        binding.sudGameView.setLoadGame(enabled == true)
    }

    open fun canPlay(): Boolean {
        // True only when the current account's id is among the game view model's players.
        return binding.sudGameView.gameViewModel.isPlayerIn(AccountUtil.getUserIdOrEmpty())
    }

    open fun pauseGame() {
        binding.sudGameView.onPause()
    }

    open fun resumeGame() {
        binding.sudGameView.onResume()
    }

    open fun onScoreMap(map: MutableMap<String, Int>) {
    }

    /**
     * Exits the game before removing the listener registered in init; without this call the
     * dispatcher still holds the listener.
     */
    open fun release() {
        binding.sudGameView.exitGame()
        GameStateDispatcher.removeStateListener(channelListener)
    }

    open fun setListener(listener: VoiceGameCallback?) {
        familyVoiceChannelListener = listener
    }
}
