/*
 * Fans calls out to an optional inside controller and a required outside controller, so callers
 * deal with one object for the float window. Many actions, such as dismiss, restoreRoom, horn play
 * and the mute flag, go to both controllers, inside first. Queries either combine the two answers
 * with OR or read only the outside controller. The foreground and background checks split the
 * work: one side has its keep-float flag cleared while the other restores its room. The wrapper
 * holds no state of its own beyond the two controllers.
 */
package com.lannevel.porostwo.business.fentatia.model

import app.fentatia.callback.FentaTiaController
import com.lannevel.im.kit.bean.RoomViolationInfo
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.state.FentaTiaState
import com.lannevel.poros.entity.BaseBean

/**
 * insideFentaTia is optional, so every action that reaches both controllers uses a safe call on
 * it. Getters try it first and fall back to outsideFentaTia when it is null or returns null.
 */
class FentaTiaWrapper(private val insideFentaTia: FentaTiaController?, private val outsideFentaTia: FentaTiaController) :
    BaseBean()
{

    fun adjustFloatAfterChange()
    {
        this.insideFentaTia?.exitFloatWindow()
        this.outsideFentaTia.exitFloatWindow()
    }

    /**
     * Only the outside controller is told to enterFloatWindow; the inside one is left untouched.
     */
    fun backToRoom()
    {
        outsideFentaTia.enterFloatWindow()
    }

    /**
     * Each controller is checked on its own. A stopped one dismisses both controllers and stops
     * horn play. Otherwise, a controller whose canShowFloat is false gets restoreRoom. When both
     * are stopped, dismiss runs twice.
     */
    fun checkHideInCurrent()
    {
        val insideStatus = insideFentaTia?.stateMachine?.state
        // A missing inside controller gives a null state here, which is not StopState, so the else
        // branch runs and its null check skips it.
        if (insideStatus == FentaTiaState.StopState)
        {
            dismiss()
        } else
        {
            if (insideFentaTia != null && !insideFentaTia.canShowFloat())
            {
                insideFentaTia.restoreRoom()
            }
        }

        val outSideStatus = outsideFentaTia.stateMachine?.state
        if (outSideStatus == FentaTiaState.StopState)
        {
            dismiss()
        } else
        {
            if (!outsideFentaTia.canShowFloat())
            {
                outsideFentaTia.restoreRoom()
            }
        }

    }

    /**
     * setKeepFloatFlag(false) runs before isFloating is read, so the check sees the inside
     * controller after that call. A floating inside controller makes the outside one restore its
     * room.
     */
    fun checkHideWhenForeground()
    {
        this.insideFentaTia?.setKeepFloatFlag(false)
        if (insideFentaTia?.isFloating == true)
        {
            outsideFentaTia.restoreRoom()
        }
    }

    /**
     * Mirror of checkHideWhenForeground: the inside controller restores its room and the outside
     * one has its keep-float flag cleared.
     */
    fun checkShowWhenBackground()
    {
        this.insideFentaTia?.restoreRoom()
        this.outsideFentaTia.setKeepFloatFlag(false)
    }

    fun dismiss()
    {
        insideFentaTia?.dismiss()
        outsideFentaTia.dismiss()

        // Both controllers get null horn info after they are dismissed.
        stopHornPlay(null)
    }

    fun getFloatFamilyId(): String?
    {
        return insideFentaTia?.currentRoomId
            ?: outsideFentaTia.currentRoomId
    }

    fun getFentaTiaConfig(): FentaTiaConfig?
    {
        return insideFentaTia?.config
            ?: outsideFentaTia.config
    }

    /**
     * Reads only the outside controller. A null list becomes an empty list, but entries in a
     * returned list may still be null.
     */
    fun getRoomMessage(): List<JQIMMessage?>
    {
        return outsideFentaTia.getRoomMessage() ?: emptyList()
    }


    fun getRoomViolationInfo(): RoomViolationInfo?
    {
        return outsideFentaTia.getViolationInfo()
    }


    fun hideFloatWindow()
    {
        insideFentaTia?.restoreRoom()
        outsideFentaTia.restoreRoom()
    }

    /**
     * True when either controller reports isFloating; with no inside controller the let block
     * leaves false.
     */
    fun isFentaTiaRunning(): Boolean
    {
        var isFloating = false
        insideFentaTia?.let {
            isFloating = it.isFloating
        }
        return isFloating || outsideFentaTia.isFloating
    }

    /**
     * True when either state machine is in StopState; a null state machine counts as not stopped.
     */
    fun isFentaTiaStopped(): Boolean
    {
        val isStopped = outsideFentaTia.stateMachine?.state == FentaTiaState.StopState
        return isStopped || insideFentaTia?.stateMachine?.state == FentaTiaState.StopState
    }

    /**
     * Answers with isHornPlaying from either controller, ORed together.
     */
    fun isFloatViewShowing(): Boolean
    {
        var isInsId = false
        insideFentaTia?.let {
            isInsId = it.isHornPlaying()
        }
        return isInsId || outsideFentaTia.isHornPlaying()
    }

    fun isInFentaTia(roomId: String?): Boolean
    {
        var isIn = false
        insideFentaTia?.let {
            isIn = it.isInRoom(roomId)
        }
        return isIn || outsideFentaTia.isInRoom(roomId)
    }


    /**
     * Passes serverId to isRoomActive on each controller and ORs the results.
     */
    fun isOnServerMic(serverId: String?): Boolean
    {
        var isOnSeat = false
        insideFentaTia?.let {
            isOnSeat = it.isRoomActive(serverId)
        }
        return isOnSeat || outsideFentaTia.isRoomActive(serverId)
    }

    /**
     * can only use outside fentaTia data.
     * */
    fun isTimeExceeds(roomId: String?): Boolean
    {
        return outsideFentaTia.isFloating(roomId)
    }

    fun leaveRoomSeat()
    {
        insideFentaTia?.hideFentaTia()
        outsideFentaTia.hideFentaTia()
    }

    fun leaveRoomVoice()
    {
        insideFentaTia?.clearHornQueue()
        outsideFentaTia.clearHornQueue()
    }

    /**
     * The callback goes only to the outside controller's addStateListener.
     */
    fun leaveRtcAndRoom(callback: (() -> Unit)?)
    {
        outsideFentaTia.addStateListener(callback)
    }

    /**
     * pageFinish always goes to the inside controller's keep-float flag. In the foreground with an
     * inside controller, the outside one restores its room; otherwise it keeps the pageFinish
     * flag. Example: inBackground=false with no inside controller takes the else branch.
     */
    fun showFentaTia(inBackground: Boolean, pageFinish: Boolean)
    {
        this.insideFentaTia?.setKeepFloatFlag(pageFinish)

        if (!inBackground && insideFentaTia != null)
        {
            this.outsideFentaTia.restoreRoom()
        } else
        {
            this.outsideFentaTia.setKeepFloatFlag(pageFinish)
        }
    }

    fun startHornPlay(floatHornPlayInfo: FloatHornPlayInfo?)
    {
        // A null info returns before either controller is called, unlike stopHornPlay, which
        // forwards null.
        val playInfo = floatHornPlayInfo ?: return
        insideFentaTia?.playHornMsg(playInfo)
        outsideFentaTia.playHornMsg(playInfo)
    }

    fun stopHornPlay(floatHornPlayInfo: FloatHornPlayInfo?)
    {
        insideFentaTia?.stopHornPlay(floatHornPlayInfo)
        outsideFentaTia.stopHornPlay(floatHornPlayInfo)
    }

    /**
     * Both controllers always get the same isMuted value.
     */
    fun updateFloatShowInCurrent(showInCurrent: Boolean)
    {
        insideFentaTia?.isMuted = showInCurrent
        outsideFentaTia.isMuted = showInCurrent
    }

}
