package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator

import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state.SudMGPMGState
import tech.renlefen.gip.core.ISudFSMStateHandle

/**
 * Game events, after the decorator has parsed the game's state notifications. onGameStateChange
 * and onPlayerStateChange get every raw state; they return true when they answered the handle.
 */
interface SudFSMMGListener {
    fun onGameStarted()

    fun onGameStateChange(handle: ISudFSMStateHandle, state: String, dataJson: String): Boolean

    fun onPlayerStateChange(handle: ISudFSMStateHandle, userId: String, state: String, dataJson: String): Boolean

    fun onGameMGCommonGameState(handle: ISudFSMStateHandle, model: SudMGPMGState.MGCommonGameState)

    fun onGameMGCommonSelfClickReadyBtn(handle: ISudFSMStateHandle, model: SudMGPMGState.MGCommonSelfClickReadyBtn)
}
