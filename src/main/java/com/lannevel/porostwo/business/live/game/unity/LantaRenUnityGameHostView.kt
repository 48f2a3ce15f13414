/*
 * Hosts a Unity-based voice-channel game inside the base host view. It inflates its own layout
 * into the base content frame, adds a bottom control bar, and creates one game content view when
 * the first room arrives. Each room change goes through onRoomChanged. That call fetches the cup
 * count when the game type changes, creates the game view or switches the Unity game, and then
 * pushes room data, cup count and listener to the view. Cup count is shared state, fed both by the
 * view model's sudCount observer and by game results for the current user. Release resets the
 * player state, unregisters listeners, restores portrait and exits the Unity game.
 */
package com.lannevel.porostwo.business.live.game.unity

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils
import channel.ui.ViewVisibility
import channel.ui.VoiceChannelViewFactory
import channel.ui.VoiceGameCallback
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.databinding.LantaRenGameHostViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.LiveLantaRenTypeInfo
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.bean.SudCupCountBean
import com.lannevel.porostwo.business.live.game.common.LantaRenGameHostBottomView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback

class LantaRenUnityGameHostView : VoiceChannelBaseHostView {
    var playView: LantaRenUnityGameBaseContentView? = null
    var mRoomInfo: CoupleRoom? = null
    var bottomView: LantaRenGameHostBottomView? = null
    private val binding = LantaRenGameHostViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Running cup total. onBound's sudCount observer overwrites it, each game result for the
     * current user adds to it, and onRoomChanged re-pushes it to playView.
     */
    private var cupCount = 0

    var mOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * -1 until setContentView first resolves a game id; later room changes compare against it to
     * decide whether Unity must switch games.
     */
    private var gameId = -1L
    private var detached = false
    /**
     * Remembers the last bottom visibility accepted by setBottomVisible, so returning to portrait
     * restores it instead of forcing the controls visible.
     */
    private var gameVisible = true
    /**
     * Registered with GameStateDispatcher from the constructor via bindBottomListener and removed
     * only in unbindBottomListener during release.
     */
    private val resultListener: EmptySudCallback = object : EmptySudCallback() {
        override fun onGameResult(result: SudGameResult) {
            // only the first result belonging to the current user counts
            val temp = result.results.firstOrNull { it.uid == AccountUtil.getUserIdOrEmpty() }
            if (temp != null) {
                // Example: count 10 and award 3 gives a total of 13, which playView shows along
                // with 3 as the latest award.
                cupCount += temp.award
                playView?.setCupCount(cupCount, temp.award)
            }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the host layout
        // fills the content frame and the bottom bar wraps its own height.
        mBinding.contentFl.addView(binding.getRoot(), -1, -1)
        bottomView = LantaRenGameHostBottomView(context)
        binding.gameBottomView.addView(bottomView, -1, -2)
        bindBottomListener()
        binding.rootView.setBackgroundColor(Color.TRANSPARENT)
    }


    private fun exitUnityGame() {
        VoiceChannelUnityManager.juExitVW()
    }

    private fun notifyGameTypeChanged(roomInfo: CoupleRoom?) {
        // Fetches only for a non-null room whose game type differs from the stored room, or when
        // no room is stored yet. onRoomChanged calls this before overwriting mRoomInfo, otherwise
        // the comparison would always see equal types.
        if ((mRoomInfo == null || mRoomInfo?.gameType != roomInfo?.gameType) && roomInfo != null) {
            val gameType = roomInfo.gameType
            if (gameType != null) {
                // The fetched count comes back through the sudCount observer set up in onBound.
                mViewModel?.fetchSudCount(gameType.toInt())
            }
        }
    }


    /**
     * 管理底部隐藏显示的状态
     */
    private fun setControlsVisible(visible: Boolean) {
        bottomView?.setMine(visible)
        playView?.setMicUserVisible(visible)
    }

    private fun bindBottomListener() {
        GameStateDispatcher.addStateListener(resultListener)
        // Show/hide requests from the bottom bar are routed to setBottomVisible, with autoHide
        // passed as keepDown.
        bottomView?.bottomListener = (object : ViewVisibility {
            override fun showHide(visible: Boolean, autoHide: Boolean) {
                setBottomVisible(visible, autoHide)

            }
        })
    }

    private fun unbindBottomListener() {
        GameStateDispatcher.removeStateListener(resultListener)
        bottomView?.bottomListener = null
    }

    private fun clearGameState() {}

    private fun setContentView(roomInfo: CoupleRoom?) {
        // The first room creates the view, with a missing gameType falling back to 0. Later rooms
        // reuse the same view and only tell Unity to switch when the mapped game id differs, so
        // the content view is never recreated here.
        if (playView == null) {
            gameId =
                LiveLantaRenTypeInfo.getGameId(roomInfo?.gameType?.toInt() ?: 0)
            clearGameState()

            playView = VoiceChannelViewFactory.createUnityGameRoomView(
                context,
                roomInfo?.gameType?.toInt() ?: 0
            )
            if (playView != null) {
                binding.playViewFl.addView(playView)
                playView?.inThisRoom = roomInfo?.inThisRoom() ?: false
            }
        } else {
            val newGameId =
                LiveLantaRenTypeInfo.getGameId(roomInfo?.gameType?.toInt() ?: 0)
            if (newGameId != gameId) {
                VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView setContentView switch game currentGameId:$gameId gameId:$newGameId")
                gameId = newGameId
                VoiceChannelUnityManager.juSwitchGame(gameId)
                // Forces portrait after a game switch; setOrientation ignores this if already
                // portrait or if the user is not in this room.
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
    }


    private fun setStatusBarVisibility(visible: Boolean) {
        if (context != null && context is Activity) {
            val activity = context as Activity
            // Status and navigation bar toggling is skipped entirely on API 26.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                BarUtils.setStatusBarVisibility(activity.window, visible)
                BarUtils.setNavBarVisibility(activity.window, visible)
            }
        }
    }

    override fun reset() {
        // Marks the current user as an onlooker before the game view exits.
        GameStateDispatcher.updateUserGameStatus(
            AccountUtil.getUserIdOrEmpty(),
            SudPlayerState.ONLOOKERS.value
        )
        playView?.exitGame()
    }

    override fun onBound() {
        if (context is LifecycleOwner) {
            mViewModel?.sudCount
                ?.observe(context as LifecycleOwner) { sudCupCountBean: SudCupCountBean? ->
                    cupCount = sudCupCountBean!!.count
                    // A noneCap of 1 hides the cup counter and any other value shows it. The award
                    // is 0 because this is a baseline total, not a win.
                    playView?.setCupCountVisible(sudCupCountBean.noneCap != 1)
                    playView?.setCupCount(sudCupCountBean.count, 0)
                }
        }
    }

    override fun onUserSelected(user: FamilyMemberBean) {
        super.onUserSelected(user)
        playView?.onMemberSelected(user)
    }

    override val isShowing: Boolean get() {
        return playView?.isGameActive() ?: false
    }

    override fun onUserLeave(userId: String) {
        super.onUserLeave(userId)
        playView?.onUserSelected(userId)
    }

    override fun onMemberUpdate(data: RoomMemberShortInfo) {
        playView?.updateWatchCount(data)
    }

    override fun onResume() {
        super.onResume()
        clearGameState()
        playView?.onResumed()
    }

    override fun updateCounts(map: Map<String, Int>) {
        super.updateCounts(map)
        playView?.onCupCountsChanged(map)
    }

    override fun onTypeChanged(type: Int) {
        playView?.setLineIndex(type)
    }

    override fun onAccompanyTask(params: SliverCpAccompanyTaskParams?) {
        playView?.setSliverCpAccompanyTask(params)
    }

    override fun onHelpTask(params: SliverCpHelpTaskParams) {
        playView?.setSliverCpHelpTask(params)
    }

    fun onBackPressed() {
        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView onBackPress")
    }

    fun enterGameRoom() {
        // Both values fall back when mRoomInfo is null: a null leader id, and false for
        // membership.
        VoiceChannelUnityManager.juSetMajor(mRoomInfo?.getTeamLeaderId())
        VoiceChannelUnityManager.juEnterRoom(mRoomInfo?.inThisRoom() ?: false)
        playView?.onRoomLeft()
    }


    override fun onRoomChanged(room: CoupleRoom?, autoJoin: Boolean) {
        // Must run before mRoomInfo is replaced so the old game type is still available for
        // comparison.
        notifyGameTypeChanged(room)
        mRoomInfo = room
        super.onRoomChanged(room, autoJoin)
        // Only ever sets the flag to true; a false autoJoin leaves whatever value it already had.
        if (autoJoin) {
            VoiceChannelUnityManager.isAutoJoinGame = true
        }
        if (room != null) {
            setContentView(room)
            playView?.setRoomData(room, autoJoin)
            // Re-pushes the running total with award 0, so a reused view keeps the count across
            // room changes.
            playView?.setCupCount(cupCount, 0)
            playView?.setListener(familyVoiceChannelListener)
            bottomView?.setLantaRenData(room)
        }
    }

    fun setBottomVisible(visible: Boolean, keepDown: Boolean = false) {
        // If the user is not in this room, requests are dropped unless keepDown is true. For
        // example, inThisRoom false and keepDown false returns here and leaves gameVisible
        // unchanged.
        if ((mRoomInfo?.inThisRoom() ?: false).not() && !keepDown) return
        gameVisible = visible
        setControlsVisible(visible)
    }

    fun resetRoomState() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    override fun release() {
        super.release()
        // Order matters: the player state is reset and portrait restored while mRoomInfo is still
        // set, then the result listener is removed before the view is released and Unity exits.
        GameStateDispatcher.updateUserGameStatus(
            AccountUtil.getUserIdOrEmpty(),
            SudPlayerState.ONLOOKERS.value
        )
        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView release")
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        unbindBottomListener()
        playView?.onDetached()
        playView?.release()
        exitUnityGame()
    }

    override fun setListener(listener: VoiceGameCallback?) {
        super.setListener(listener)
        playView?.setListener(listener)
        bottomView?.listener = listener
    }

    fun setOrientation(orientation: Int) {
        // Acts only on an actual change and only for a user in this room, so outsiders never
        // trigger rotation or bar changes.
        if (mOrientation != orientation && mRoomInfo?.inThisRoom() == true) {
            VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView setOrientation orientation:$orientation")
            mOrientation = orientation
            if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setControlsVisible(false)
                binding.gameBottomView.visibility = View.GONE
                // Only the landscape branch posts to the app view model; the portrait branch posts
                // nothing.
                AppUtils.getAppViewModel().orientationLiveData().postValue(orientation)
                setStatusBarVisibility(false)
            } else {
                setControlsVisible(gameVisible)
                binding.gameBottomView.visibility = View.VISIBLE
                setStatusBarVisibility(true)

            }
            (context as? BaseActivity<*>)?.requestedOrientation = mOrientation
        }
    }

}
