/*
 * No-op implementation of SudCallback in which every method has an empty body, so a listener can
 * extend it and override only the events it cares about while the rest are silently dropped.
 */
package app.sud.callback

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult

/**
 * The class is open, and Kotlin overrides stay open unless marked final, so subclasses may
 * override any of these members.
 */
open class EmptySudCallback : SudCallback {
    override fun onSlotChanged(uid: String?, slotId: Int) {}

    override fun onPlayerInGameChanged(userId: String, isIn: Boolean, userGameState: Int, isLeft: Boolean) {}

    override fun onMessage(message: JQIMMessage) {}

    override fun onPlayerReadyChanged(userId: String, userGameState: Int, isReady: Boolean) {}

    override fun onGameRoundPlaying(userId: String, gameRoundId: String, userGameState: Int, isPlaying: Boolean) {}

    override fun onReset() {}

    override fun onKeyWord(keyWord: String) {}

    override fun onGameState(state: Int) {}

    // 队长
    override fun onCaptainChanged(userId: String, isCaptain: Boolean) {}

    // 托管
    override fun onManagedChanged(userId: String, isManaged: Int) {}

    override fun onPaintingChanged(userId: String, isMyPainting: Boolean) {}

    override fun onPlayerPlayingChanged(userId: String, state: Int, isPlaying: Boolean) {}

    override fun onGameEnd() {}

    override fun onGameResult(result: SudGameResult) {}
}
