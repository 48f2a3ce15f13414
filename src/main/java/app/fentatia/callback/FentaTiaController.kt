/*
 * Declares the contract for a floating room window controller: which room it holds and with what
 * config, whether and how the float is shown, hidden, restored or released, the horn message
 * playback queue, the mute flag and an optional state machine over FentaTiaState and
 * FentaTiaStateEvent. Implementations are not shown, so any call order or threading rule comes
 * from them and not from this interface.
 */
package app.fentatia.callback

import com.lannevel.im.kit.bean.RoomViolationInfo
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.FloatHornPlayInfo
import com.lannevel.porostwo.business.fentatia.state.EventAction
import com.lannevel.porostwo.business.fentatia.state.FentaTiaState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaStateEvent
import unnamed.StateMachine

interface FentaTiaController {

    val currentRoomId: String
    val config: FentaTiaConfig

    val isFloating: Boolean

    fun isHornPlaying(): Boolean

    fun isInRoom(roomId: String?): Boolean

    fun addStateListener(onCleared: (() -> Unit)?)

    fun isRoomActive(roomId: String?): Boolean

    /**
     * Nullable, so callers must handle a controller that exposes no state machine.
     */
    val stateMachine: StateMachine<FentaTiaState, FentaTiaStateEvent, EventAction>?

    fun show()

    fun dismiss()

    fun hideFentaTia()

    /**
     * 恢复显示房间
     */
    fun restoreRoom()

    fun release()

    fun isFloating(roomId: String?): Boolean

    fun setKeepFloatFlag(keep: Boolean)

    var isMuted: Boolean

    fun playHornMsg(hornInfo: FloatHornPlayInfo?)

    fun stopHornPlay(hornInfo: FloatHornPlayInfo?, fromResult: Boolean = true)

    fun clearHornQueue()

    fun getRoomMessage(): List<JQIMMessage?>?

    fun getViolationInfo(): RoomViolationInfo?

    /** Whether the float may show over the current page (the value isMuted sets). */
    fun canShowFloat(): Boolean

    /** Opens the room page from the float. */
    fun enterFloatWindow()

    /** Re-places the float after a layout change. */
    fun exitFloatWindow()
}
