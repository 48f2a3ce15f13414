package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state

/**
 * States the game sends to the app, with the models their JSON payloads parse into.
 */
object SudMGPMGState {
    /** The game state changed: 0 idle, 1 loading, 2 playing. */
    const val MG_COMMON_GAME_STATE = "mg_common_game_state"

    /** The user pressed the game's ready button. */
    const val MG_COMMON_SELF_CLICK_READY_BTN = "mg_common_self_click_ready_btn"

    class MGCommonGameState {
        @JvmField
        var gameState = 0
    }

    class MGCommonSelfClickReadyBtn
}
