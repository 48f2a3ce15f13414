/*
 * Hosts the shared layout for a Unity voice-room game panel and mirrors game events into room
 * entry, game joining, status recording and cup-count visibility. Game events arrive through
 * gameListener, which is registered with GameStateDispatcher when the view is built and removed
 * only by release(). setRoomData feeds room membership changes into VoiceChannelUnityManager. If a
 * slot arrives before the user is in the room, it is parked in needJoinGame/slotId and joined on
 * the next setRoomData that reports the user inside. Subclasses extend it through the open hooks.
 */
package com.lannevel.porostwo.business.live.game.unity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import channel.ui.VoiceGameCallback
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.LantaRenUnityGameBaseContentViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelCallback
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setTopMargin
import com.lannevel.porostwo.utils.setVisible
import recorder.GameInfoRecorder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subclasses override the empty open hooks (onUserSlotUpdate, onViewReady, setRoomData,
 * onCupCountsChanged and others) to add behaviour on top of this shared layout.
 */
open class LantaRenUnityGameBaseContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceChannelCallback {
    /**
     * Gates the cup count in onGameState and setMicUserVisible, so the count can only show when
     * this is true.
     */
    var showCup = false
    /**
     * Becomes true only in onGameRoundPlaying for the current user. Game state 0, exitGame and
     * release clear it.
     */
    private var gameActive = false

    /**
     * 是否已经进入在该房间
     */
    var inThisRoom = false

    var familyVoiceChannelListener: VoiceGameCallback? = null
    var mRoomInfo: CoupleRoom? = null
    val binding: LantaRenUnityGameBaseContentViewBinding

    /**
     * This one object is both added in bindClickListeners and removed in release. Keeping the same
     * reference is what lets removal match the registration.
     */
    private val gameListener = object : EmptySudCallback() {
        override fun onPlayerInGameChanged(userId: String, inGame: Boolean, slot: Int, needPassword: Boolean) {
            onUserSlotUpdate(userId, slot)
        }

        override fun onPlayerPlayingChanged(userId: String, slot: Int, playing: Boolean) {
            onUserSlotUpdate(userId, slot)
        }

        override fun onSlotChanged(roomId: String?, slot: Int) {
            super.onSlotChanged(roomId, slot)
            // Joins at once when the stored room says the user is inside. Otherwise the slot is
            // kept for setRoomData. Example: slot 3 arrives while outside, so needJoinGame becomes
            // true and slotId becomes 3.
            if (mRoomInfo?.inThisRoom() == true) {
                VoiceChannelUnityManager.juJoinGameVW(slot)
            } else {
                // Join later, once this room has been entered
                needJoinGame = true
                slotId = slot
            }
        }

        override fun onPlayerReadyChanged(userId: String, slot: Int, ready: Boolean) {
            onUserSlotUpdate(userId, slot)
        }

        override fun onGameState(gameState: Int) {
            // Stores every state on the dispatcher before any branching, so other readers see the
            // raw value even for states not handled here.
            GameStateDispatcher.channelState = gameState
            // State 0 clears gameActive and records status 0; state 2 records status 1. Other
            // values only update the dispatcher and the cup visibility.
            if (gameState == 0) {
                gameActive = false
            }
            if (gameState == 0) {
                GameInfoRecorder.getInstance().recordGameStatus(
                    0,
                    AccountUtil.getUserIdOrEmpty(),
                    VoiceChannelUnityManager.currentGameId,
                    GameStateDispatcher.roomId,
                    mRoomInfo?.roomId ?: ""
                )
            }
            if (gameState == 2) {
                GameInfoRecorder.getInstance().recordGameStatus(
                    1,
                    AccountUtil.getUserIdOrEmpty(),
                    VoiceChannelUnityManager.currentGameId,
                    GameStateDispatcher.roomId,
                    mRoomInfo?.roomId ?: ""
                )
            }
            // The cup count is hidden while the state is 2. Other states show it only when showCup
            // is set and the mic area is visible.
            binding.cupCountTv.visibility =
                if (gameState != 2 && showCup && binding.micUserView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }

        override fun onGameRoundPlaying(
            userId: String, gameRoundId: String, slot: Int, playing: Boolean
        ) {
            // Round events for other players are ignored, so gameActive reflects only the
            // signed-in account.
            if (AccountUtil.getUserIdOrEmpty() == userId) {
                gameActive = playing
                GameInfoRecorder.getInstance().recordPlayerStatus(
                    playing,
                    AccountUtil.getUserIdOrEmpty(),
                    VoiceChannelUnityManager.currentGameId,
                    gameRoundId,
                    mRoomInfo?.roomId ?: ""
                )
            }
        }

        override fun onGameResult(gameResult: SudGameResult) {
            // Each result is recorded as status 2 without reading the fields of gameResult.
            GameInfoRecorder.getInstance().recordGameStatus(
                2,
                AccountUtil.getUserIdOrEmpty(),
                VoiceChannelUnityManager.currentGameId,
                GameStateDispatcher.roomId,
                mRoomInfo?.roomId ?: ""
            )
        }
    }

    /**
     * Threshold and divisor for the "w" display in formatCount.
     */
    private val unitDivisor = 10000
    var type = -1
    var micUserExpand = false
        set(value) {
            field = value
        }

    fun clearMicUserExpand() {
        micUserExpand = false
    }

    fun exitGame() {
        gameActive = false
        VoiceChannelUnityManager.juExitGame()
    }

    /**
     * Pending-join pair filled by onSlotChanged. The value -1 in slotId marks that nothing is
     * pending after setRoomData consumes it.
     */
    var needJoinGame = false
    var slotId = -1

    fun onResumed() {
    }

    /**
     * Called with the user and slot whenever a player's in-game, playing or ready flag changes.
     */
    open fun onUserSlotUpdate(userId: String, slot: Int) {
    }

    fun setListener(familyVoiceChannelListener: VoiceGameCallback?) {
        this.familyVoiceChannelListener = familyVoiceChannelListener
    }

    /**
     * Runs from init after binding is inflated. Because of that, an override executes before the
     * subclass's own property initializers.
     */
    open fun onViewReady() {}

    fun isGameActive(): Boolean {
        return gameActive
    }

    open fun onMemberSelected(familyMemberBean: FamilyMemberBean){
    }

    open fun onUserSelected(userId: String) {
    }

    fun updateWatchCount(data: RoomMemberShortInfo){
        // Only watch_cnt from the member info is shown.
        binding.micUserCountTv.text = "麦下有${data.watch_cnt}人围观"
    }

    fun onDetached() {
    }

    /**
     * A null list is ignored entirely and leaves mRoomInfo and inThisRoom unchanged.
     */
    open fun setRoomData(list: CoupleRoom?, needLoadWheat: Boolean) {
        super.onRoomChanged(list, needLoadWheat)
        if (list != null) {
            // On the first non-null call mRoomInfo is still null, so no enter/exit is sent. Only
            // later changes of membership trigger them.
            if (mRoomInfo != null) {
                if (inThisRoom != list.inThisRoom()) {
                    // When leaving, room exit is signalled before the game exit. When entering, no
                    // game join happens here unless one is pending below.
                    if (list.inThisRoom() == false) {
                        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameBaseContentView setRoomData is_in_this_room = false")
                        VoiceChannelUnityManager.juEnterRoom(false)
                        VoiceChannelUnityManager.juExitGame()
                    } else {
                        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameBaseContentView setRoomData is_in_this_room = true")
                        VoiceChannelUnityManager.juEnterRoom(true)
                    }
                }
            }
            // Completes a join parked by onSlotChanged. Example: slotId 3 is passed to
            // juJoinGameVW, then the pair is reset to false and -1.
            if (list.inThisRoom() && needJoinGame) {
                VoiceChannelUnityManager.juJoinGameVW(slotId)
                needJoinGame = false
                slotId = -1
            }
            // Updated after the comparison above, because that comparison needs the previous
            // membership value.
            inThisRoom = list.inThisRoom()
            mRoomInfo = list
        }
    }

    open fun onRoomLeft() {}

    open fun onCupCountsChanged(sumMap: Map<String, Int>) {

    }

    fun setLineIndex(index: Int) {
        binding.line.setTopMargin(index)
    }

    /**
     * Unlike setMicUserVisible, this shows the count even if the mic area is hidden.
     */
    fun setCupCountVisible(show: Boolean) {
        showCup = show
        binding.cupCountTv.visibility = if (show) VISIBLE else GONE
    }

    fun setSliverCpAccompanyTask(params: SliverCpAccompanyTaskParams?) {
        if (params == null) {
            binding.sliverCpAccompanyTask.setGone()
        } else {
            binding.sliverCpAccompanyTask.setVisible()

            binding.sliverCpAccompanyTask.setTaskTips(params)
        }

    }

    fun setSliverCpHelpTask(params: SliverCpHelpTaskParams) {
        // A null or empty tips string hides the task view. Otherwise the whole params object is
        // passed on.
        if (params.tips.isNullOrEmpty()) {
            binding.sliverCpHelpTask.setGone()
        } else {
            binding.sliverCpHelpTask.setVisible()

            binding.sliverCpHelpTask.setTaskTips(params)
        }

    }

    fun setCupCount(count: Int, cupId: Int) {
        binding.cupCountTv.text = formatCount(count)
    }

    // Counts from 10000 up are shown in units of ten thousand with one decimal, e.g. "1.2w"
    private fun formatCount(number: Int): String {
        // The divisor 10000 has only 2 and 5 as factors, so divide() always terminates without a
        // scale. Example: 12345 becomes 1.2345, rounds down to 1.2 and shows as "1.2w"; 10000
        // shows as "1.0w". Negative values stay as plain numbers.
        return if (number < unitDivisor) {
            number.toString()
        } else {
            "${BigDecimal(number).divide(BigDecimal(unitDivisor)).setScale(1, RoundingMode.DOWN).toFloat()}w"
        }
    }

    private fun onCupCountClick(view: AppCompatTextView) {
        openLeaderboard()
    }

    private fun openLeaderboard() {
        // Outside the room the leaderboard is not opened, and a toast asks the user to join. The
        // game type falls back to 0 when mRoomInfo is null.
        if (mRoomInfo?.inThisRoom() == true) {
            AppRouter.routeToGameWebPage(
                AccountUtil.getUserIdOrEmpty(), "leaderboard", mRoomInfo?.gameType ?: 0
            )
        } else {
            ToastUtils.showShort("请加入房间")
        }
    }

    private fun bindClickListeners() {
        // From here the listener stays registered until release() is called.
        GameStateDispatcher.addStateListener(gameListener)
        binding.cupCountTv.setDebouncedClick {
            onCupCountClick(it)
        }
        binding.micUserCountTv.setDebouncedClick {
            onMicUserCountClick(it)
        }
    }

    private fun onMicUserCountClick(view: AppCompatTextView) {
        // Tapping the watcher count only forwards onPause to the listener set through setListener,
        // if one is set.
        familyVoiceChannelListener?.onPause()
    }

    fun release() {
        gameActive = false
        // Must be called when the view is discarded, since the listener added in init is not
        // removed anywhere else.
        GameStateDispatcher.removeStateListener(gameListener)
    }

    init {
        // Inflation must come first, because onViewReady and bindClickListeners both touch
        // binding.
        binding = LantaRenUnityGameBaseContentViewBinding.inflate(LayoutInflater.from(context), this, true)
        onViewReady()
        bindClickListeners()
    }

    fun setMicUserVisible(visible: Boolean) {
        binding.micUserCountTv.visibility = if (visible) VISIBLE else GONE
        binding.micUserView.visibility = if (visible) VISIBLE else GONE
        // The cup count follows the mic area but still requires showCup.
        binding.cupCountTv.visibility = if (visible && showCup) VISIBLE else GONE
    }
}
