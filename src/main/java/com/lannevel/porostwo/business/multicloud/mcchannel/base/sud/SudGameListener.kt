/*
 * The fourteen overrides here all have empty bodies. An event the implementing view does not
 * override is dropped, not forwarded anywhere.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.sud

import app.sud.callback.SudCallback
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult

/**
 * A SudCallback whose events do nothing unless overridden, so a view handles only the game events
 * it cares about.
 */
interface SudGameListener : SudCallback {
    override fun onSlotChanged(uid: String?, slotId: Int) {}
    /**
     * isLeft comes alongside isIn. A view that must tell a player leaving from one who is not yet
     * in has to override this.
     */
    override fun onPlayerInGameChanged(userId: String, isIn: Boolean, userGameState: Int, isLeft: Boolean) {}
    override fun onMessage(message: JQIMMessage) {}
    override fun onPlayerReadyChanged(userId: String, userGameState: Int, isReady: Boolean) {}
    override fun onGameRoundPlaying(userId: String, gameRoundId: String, userGameState: Int, isPlaying: Boolean) {}
    override fun onReset() {}
    override fun onKeyWord(keyWord: String) {}
    override fun onGameState(state: Int) {}
    override fun onCaptainChanged(userId: String, isCaptain: Boolean) {}
    override fun onManagedChanged(userId: String, isManaged: Int) {}
    override fun onPaintingChanged(userId: String, isMyPainting: Boolean) {}
    override fun onPlayerPlayingChanged(userId: String, state: Int, isPlaying: Boolean) {}
    override fun onGameEnd() {}
    /**
     * onGameEnd and onGameResult are separate events, so overriding only one of them leaves the
     * other silent.
     */
    override fun onGameResult(result: SudGameResult) {}
}
