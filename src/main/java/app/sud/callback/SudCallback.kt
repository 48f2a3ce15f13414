/*
 * Listener contract that the handlers in app.sud.handler call after parsing one game event's JSON;
 * each handler invokes the matching method on the callbacks in list order.
 */
package app.sud.callback

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult

interface SudCallback {

    fun onSlotChanged(uid: String?, slotId: Int)

    /**
     * userGameState carries a SudPlayerState value: PlayerInGameHandler passes UNREADY when isIn
     * is true and ONLOOKERS otherwise, and sets isLeft only when the event's reason is 1.
     */
    fun onPlayerInGameChanged(userId: String, isIn: Boolean, userGameState: Int, isLeft: Boolean)

    fun onMessage(message: JQIMMessage) // 接受到IM消息

    fun onPlayerReadyChanged(userId: String, userGameState: Int, isReady: Boolean)

    fun onGameRoundPlaying(
        userId: String, gameRoundId: String, userGameState: Int, isPlaying: Boolean
    )

    fun onReset()

    fun onKeyWord(keyWord: String)

    fun onGameState(state: Int)

    // 队长
    fun onCaptainChanged(userId: String, isCaptain: Boolean)

    // 托管
    fun onManagedChanged(userId: String, isManaged: Int)

    fun onPaintingChanged(userId: String, isMyPainting: Boolean)

    fun onPlayerPlayingChanged(
        userId: String, state: Int, isPlaying: Boolean
    )

    fun onGameEnd()

    fun onGameResult(result: SudGameResult)
}
