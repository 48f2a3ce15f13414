package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state

/**
 * States the app sends to the game, with the models it serializes for them.
 */
object SudMGPAPPState {
    /** A table tennis player's face, as the game's UI custom config takes it. */
    class TableTennisPlayer {
        @JvmField
        var userId: String? = null

        @JvmField
        var nickname: String? = null

        @JvmField
        var avatar: String? = null
    }
}
