package sudsdk

import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import sudcallback.SudGameListener

/**
 * The voice room game view's hold on the game states, joined to GameStateDispatcher (which the
 * channel game view uses directly): the round id the reports carry, the keyword the game asks for
 * (the chat text that starts it), the game state, the players' states (to the server), and the
 * view's listener, joined to the dispatcher's events.
 */
object SudSdkManager {
    private val bridges = LinkedHashMap<SudGameListener, Bridge>()

    fun getSdkSessionId(): String = GameStateDispatcher.roomId

    fun getStartCommand(): String = GameStateDispatcher.gameId

    fun reportKeyword(keyWord: String) {
        GameStateDispatcher.gameId = keyWord
    }

    fun updateSdkState(state: Int) {
        GameStateDispatcher.channelState = state
    }

    fun setPlayerState(userId: String, state: Int) = GameStateDispatcher.updateUserGameStatus(userId, state)

    fun addListener(listener: SudGameListener) {
        GameStateDispatcher.addStateListener(bridges.getOrPut(listener) { Bridge(listener) })
    }

    fun removeListener(listener: SudGameListener) {
        bridges.remove(listener)?.let { GameStateDispatcher.removeStateListener(it) }
    }

    /** The game finished loading (the game view model tells it); every listener hears it. */
    fun notifyGameLoaded(cmd: String?, retVal: Int) {
        bridges.keys.toList().forEach { it.onGameLoaded(cmd, retVal) }
    }

    /** The dispatcher's events under the listener's names. */
    private class Bridge(private val listener: SudGameListener) : EmptySudCallback() {
        override fun onKeyWord(keyWord: String) = listener.onKeyWord(keyWord)

        override fun onGameState(state: Int) = listener.onGameStateChanged(state)

        /** A round starts (1) or ends (0) for the player; the round's result is whether it plays. */
        override fun onGameRoundPlaying(userId: String, gameRoundId: String, userGameState: Int, isPlaying: Boolean) {
            listener.onPlayerRoundResult(userId, gameRoundId, userGameState, isPlaying)
            listener.onPlayerStateChanged(userId, if (isPlaying) 1 else 0)
        }

        override fun onGameResult(result: SudGameResult) = listener.onGameResult(result)
    }
}
