/*
 * Coordinates game-mode switching for a voice channel room view. A pick in the switch dialog that
 * differs from the room's current mode is tracked, and requestGameMode then sends a signal through
 * the view model. Mode changes come back through two observers, the app-wide game event live data
 * (event 101) and the view model's mode live data, and both go through applyGameMode, which
 * updates the view model, the room info and the UI. Event 100 marks a start operation; in contest
 * rooms with the dispatcher enabled, it first shows a contest select dialog, and fromDismiss
 * decides which result that dialog reports. Observers are registered on attach and removed on
 * detach, so mViewModel must be set before attach.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.commom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import analytics.EventReporter
import app.media.utils.AppUtils
import app.minigame.GameStateDispatcher
import app.utils.LogUtils2
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelCallback
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.dialog.GameContestSelectDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.dialog.adapter.GameSwitchModelDialog
import event.counter.EventCounter
import razerdp.basepopup.BasePopupWindow

abstract class VoiceChannelGameBaseContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceChannelCallback {

    var mViewModel: FamilyVoiceGameChannelViewModel? = null

    var mRoomInfo: FamilyLantaRenInfo? = null
    /**
     * Created on first use; modelCallback receives the enum the user picked.
     */
    val sudGameSwitchModelDialog by AppUtils.lazyNone {
        GameSwitchModelDialog(context).apply {
            modelCallback = {
                when (it) {
                    GameModelEnum.RECREATION, GameModelEnum.CONTEST -> {
                        // Picking the mode the room already has does nothing, so only a real
                        // change is tracked and signaled.
                        if (mRoomInfo?.getGameMode_2() == it) {
                        } else {
                            trackSwitchClick(mRoomInfo, it.modelType)

                            requestGameMode(it, mRoomInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * When false, the next dismiss of the contest dialog skips its "exit" report and resets the
     * flag to true; the cancel callback clears it alongside its own "begin" report.
     */
    var fromDismiss = true
    val gameContestSelectDialog by AppUtils.lazyNone {
        GameContestSelectDialog(context).apply {
            cancelCallback = {
                if (!this.isShowing()) {
                    // With the dispatcher off, the next event 100 skips the dialog and goes
                    // straight to updateGameModeUi(true), until an event 101 turns it back on.
                    GameStateDispatcher.enabled = false
                    fromDismiss = false
                    updateGameModeUi(true)
                    trackSwitchResult(mRoomInfo, false)
                }
            }

            setOnDismissListener(PopupDismissListener(this@VoiceChannelGameBaseContentView))
        }
    }

    private val gameEventObserve = Observer<EventCounter> { eventCounter: EventCounter ->
        LogUtils2.log("game666x gameEventObserve  " + eventCounter.event + "  ---->")
        when (eventCounter.event) {
            // start operation: contest rooms ask first through the select dialog
            100 -> {
                // A null room also takes this branch, because null never equals CONTEST; otherwise
                // the dialog asks first and cannot be closed by an outside touch.
                if (!GameStateDispatcher.enabled || mRoomInfo?.getGameMode_2() != GameModelEnum.CONTEST) {
                    updateGameModeUi(true)
                } else {
                    gameContestSelectDialog.setOutSideDismiss(false)
                    gameContestSelectDialog.teamInfo = mRoomInfo
                    gameContestSelectDialog.showPopupWindow()
                    reportPopupExpose(mRoomInfo)
                }
            }
            // mode switched: apply the mode type carried by the event
            101 -> {
                GameStateDispatcher.enabled = true
                // count carries the mode type: 2 gives CONTEST, while 1 or any other count gives
                // RECREATION.
                applyGameMode(
                    if (eventCounter.count == GameModelEnum.CONTEST.modelType) GameModelEnum.CONTEST else GameModelEnum.RECREATION
                )

            }
            else -> {}
        }
    }


    private val liveDataGameModel = Observer<GameModelEnum> {
        applyGameMode(it)

    }

    /**
     * Keeps the view model's mode, the room's numeric gameMode and the UI in step; false tells
     * updateGameModeUi this is a mode update, not a start operation.
     */
    open fun applyGameMode(gameModel: GameModelEnum) {
        mViewModel?.setGameModel(gameModel)
        mRoomInfo?.gameMode = gameModel.modelType
        updateGameModeUi(false)
    }

    fun requestGameMode(gameMode: GameModelEnum, familyLantaRenInfo: FamilyLantaRenInfo?, isFromSwitchGame: Boolean = true) {


        // A null room falls back to game_type 0 and an empty team id. Nothing here changes
        // mRoomInfo or the UI; only applyGameMode does that.
        val gameId = FamilyGameTypeList.getGameId(familyLantaRenInfo?.game_type ?: 0)
        mViewModel?.sendGameSignal(gameMode, gameId, familyLantaRenInfo?.family_team_id ?: "", isFromSwitchGame)

    }

    /**
     * Hook for subclasses: true comes from event 100 and the contest dialog's cancel, false from
     * applyGameMode. Does nothing by default.
     */
    open fun updateGameModeUi(isStartOperation: Boolean) {

    }


    private fun reportPopupExpose(roomInfo: FamilyLantaRenInfo?) {
        // Each tracking helper returns early without reporting when the room is null.
        roomInfo ?: return
        val map = HashMap<String, Any?>()
        map["family_id"] = roomInfo.family_id
        map["family_room_id"] = roomInfo.family_team_id
        map["room_type"] = roomInfo.trackGameType
        EventReporter.reportEventWithUser("all_family_room_game_room_mode_switch_pop_expose", map)
    }

    private fun trackSwitchResult(roomInfo: FamilyLantaRenInfo?, isExit: Boolean) {
        roomInfo ?: return
        val map = HashMap<String, Any?>()
        // The cancel callback reports "begin" (false), and PopupDismissListener reports "exit"
        // (true).
        map["click_result"] = if (isExit) "exit" else "begin"
        map["family_room_id"] = roomInfo.family_team_id
        map["room_type"] = roomInfo.trackGameType
        EventReporter.reportEventWithUser("all_family_room_game_room_mode_switch_result", map)
    }

    /**
     * @param modelType 切换的类型
     */
    private fun trackSwitchClick(roomInfo: FamilyLantaRenInfo?, modelType: Int?) {
        roomInfo ?: return
        val map = HashMap<String, Any?>()
        map["family_id"] = roomInfo.family_id
        map["family_room_id"] = roomInfo.family_team_id
        map["room_type"] = roomInfo.trackGameType
        map["room_mode"] = roomInfo.getTrackGameMode(modelType)
        EventReporter.reportEventWithUser("all_family_room_game_room_mode_switch_click", map)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are tied to the hosting activity's lifecycle and only registered when the
        // context is a BaseActivity; otherwise this view receives no events.
        if (context is BaseActivity<*>) {

            AppUtils.getAppViewModel().getGameEventLive().observe((context as AppCompatActivity), gameEventObserve)
            mViewModel?.getGameModelLive()?.observe((context as AppCompatActivity), liveDataGameModel)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity<*>) {
            AppUtils.getAppViewModel().getGameEventLive().removeObserver(gameEventObserve)
            mViewModel?.getGameModelLive()?.removeObserver(liveDataGameModel)
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the view through the passed
     * reference; Kotlin still lets it call the outer class's private trackSwitchResult.
     */
    class PopupDismissListener(private val view: VoiceChannelGameBaseContentView) :
        BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            // Consumes one skip after the cancel path cleared the flag; every other dismiss is
            // reported as exit.
            if (!view.fromDismiss) {
                view.fromDismiss = true
                return
            }
            view.trackSwitchResult(view.mRoomInfo, true)
        }
    }
}
