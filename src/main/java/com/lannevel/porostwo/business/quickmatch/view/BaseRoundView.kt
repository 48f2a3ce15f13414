/*
 * Abstract base for the views that show one round of a quick match. Each room update stores the
 * room info, hands the round's remaining seconds to the countdown timer and binds the two mic
 * views. Volume updates go to both mic views. Subclasses provide the timer and mic views by
 * overriding open properties that default to null, so the base calls on them do nothing until they
 * are overridden. The room view model is looked up lazily from the context and is used to fetch
 * the room info again, tagged with a RefreshSource.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.utils.AppUtils.getViewModel
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import countdown.CountdownTimer
import quickmatch.RoomViewModel

abstract class BaseRoundView : ConstraintLayout, RoundView {
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // The view model is looked up from the hosting context only on first use. A null result is
        // cached as well, so later calls never look it up again.
        roomViewModel = lazy { createRoomViewModel(context) }
    }

    /**
     * This reason is passed along with every fetchRoomInfo request made by refreshRoomInfo.
     */
    enum class RefreshSource {
        CheckSendCpStatus,
        AddFriend,

        /**
         * 第一轮动画播完后刷新房间信息
         */
        RoundOneFinishAnim,
        RoundTwoFinishAnim,
    }

    private val roomViewModel: Lazy<RoomViewModel?>

    override val view: View
        get() = this

    protected var roundManager: QuickMatchRoundManger? = null

    protected var roomInfo: QuickMatchRoomInfo? = null
        set(value) {
            field = value
        }

    override fun onRoomInfoUpdate(roomInfo: QuickMatchRoomInfo) {
        this.roomInfo = roomInfo
        // Each tick of the countdown is forwarded to onTimerLeft, so subclasses can react to the
        // time left without owning the timer.
        roundTimer?.startCountdown(roomInfo.roundInfo?.leftSeconds) { onTimerLeft(it) }
        // The right mic slot shows the round's user and the left slot shows its target user.
        rightMicView?.bindRoom(roomInfo, roomInfo.roundInfo?.user)
        leftMicView?.bindRoom(roomInfo, roomInfo.roundInfo?.targetUser)
    }

    override fun onUserVolumesUpdate(userVolumes: Map<String, Int>) {
        // Both mic views receive the same volume map.
        leftMicView?.updateSpeakers(userVolumes)
        rightMicView?.updateSpeakers(userVolumes)
    }

    open fun onTimerLeft(left: Int) {
    }

    override fun onLightUpUpdate(info: LightUpInfo?) {
    }

    override fun bindRoundManager(manager: QuickMatchRoundManger): Boolean {
        // The manager is only stored here for subclasses to use; the base implementation returns
        // false.
        roundManager = manager
        return false
    }

    override fun onLightUpAnimate(info: LightUpInfo?) {

    }

    /**
     * The base class only sets this to None; subclasses move it through the RoundStatus stages.
     */
    protected var currentRoundStatus: RoundStatus = RoundStatus.None

    enum class RoundStatus {
        None,
        Starting,
        Playing,
        Finishing,
        Finished,
    }

    override fun onFinish(): Boolean {
        return false
    }

    /**
     * This stops the countdown and releases both mic views; any subclass resources must be freed
     * in an override.
     */
    override fun release() {
        roundTimer?.cancel()
        leftMicView?.release()
        rightMicView?.release()
    }

    open val roundTimer: CountdownTimer? = null

    open val leftMicView: QuickMatchMicView? = null
    open val rightMicView: QuickMatchMicView? = null

    protected val roundInfo: QuickMatchRoomInfo.RoundInfo?
        get() = roomInfo?.roundInfo

    fun refreshRoomInfo(source: RefreshSource? = null) {
        // Before the first onRoomInfoUpdate, roomInfo is null, so the request goes out with a null
        // room id.
        getRoomViewModel()?.fetchRoomInfo(roomInfo?.roomId, source)
    }

    protected fun getRoomViewModel(): RoomViewModel? {
        return roomViewModel.value
    }

    private fun createRoomViewModel(context: Context): RoomViewModel? {
        return context.getViewModel(RoomViewModel::class.java)
    }
}
