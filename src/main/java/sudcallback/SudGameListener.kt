package sudcallback

import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult

/**
 * What a game view hears of the game, through SudSdkManager.addListener (which joins it to the
 * states GameStateDispatcher parses). Override the events needed.
 */
open class SudGameListener {
    /** The game was loaded (retVal 0) and can be joined. */
    open fun onGameLoaded(cmd: String?, retVal: Int) {}

    /** A player's round state changed; success is true while the player plays the round (as the recorder's player status takes it). */
    open fun onPlayerRoundResult(userId: String, gameRoundId: String, type: Int, success: Boolean) {}

    /** The keyword the game asks players to hit. */
    open fun onKeyWord(keyWord: String) {}

    /** The game's state: 0 idle, 1 loading, 2 playing. */
    open fun onGameStateChanged(state: Int) {}

    /** A player's round state: 1 when a round starts, 0 when it ends. */
    open fun onPlayerStateChanged(userId: String, playerState: Int) {}

    open fun onPlayerMuted(userId: String, mute: Boolean) {}

    /** The game asks for the room's info. */
    open fun onRequestRoomInfo() {}

    open fun onGameResult(result: SudGameResult) {}
}
