package sudsdk

import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import app.utils.LogUtils2
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import sudcallback.SudGameListener
import java.util.UUID

/**
 * The app's hold on the mini-game SDK session: the session id its reports carry, the game views'
 * listeners (each joined to GameStateDispatcher, which parses the game's states), the players'
 * states as the app set them, and the keyword the game asks for (the chat text that starts it).
 */
object SudSdkManager {
    private const val TAG = "SudSdkManager"
    private const val DEFAULT_START_COMMAND = "开始游戏"

    private var sdkSessionId = UUID.randomUUID().toString()
    private var startCommand = DEFAULT_START_COMMAND
    private var sdkState = 0
    private val playerStates = HashMap<String, Int>()
    private val bridges = LinkedHashMap<SudGameListener, Bridge>()

    /** A new session starts when the game leaves the idle state. */
    fun getSdkSessionId(): String = sdkSessionId

    fun getStartCommand(): String = startCommand

    fun addListener(listener: SudGameListener) {
        val bridge = bridges.getOrPut(listener) { Bridge(listener) }
        GameStateDispatcher.addStateListener(bridge)
    }

    fun removeListener(listener: SudGameListener) {
        bridges.remove(listener)?.let { GameStateDispatcher.removeStateListener(it) }
    }

    /** The game finished loading (the game view model tells it); every listener hears it. */
    fun notifyGameLoaded(cmd: String?, retVal: Int) {
        bridges.keys.toList().forEach { it.onGameLoaded(cmd, retVal) }
    }

    fun setPlayerState(userId: String, state: Int) {
        playerStates[userId] = state
        LogUtils2.logWithTag(TAG, "player $userId state $state")
    }

    fun getPlayerState(userId: String): Int = playerStates[userId] ?: SudPlayerState.ONLOOKERS.value

    /** The keyword the game asks players to hit becomes the text that the chat answers it with. */
    fun reportKeyword(keyWord: String) {
        startCommand = keyWord.ifEmpty { DEFAULT_START_COMMAND }
    }

    fun updateSdkState(state: Int) {
        if (sdkState == 0 && state != 0) sdkSessionId = UUID.randomUUID().toString()
        if (state == 0) startCommand = DEFAULT_START_COMMAND
        sdkState = state
    }

    /** The dispatcher's events under the listener's names. */
    private class Bridge(private val listener: SudGameListener) : EmptySudCallback() {
        override fun onKeyWord(keyWord: String) = listener.onKeyWord(keyWord)

        override fun onGameState(state: Int) = listener.onGameStateChanged(state)

        override fun onGameRoundPlaying(userId: String, gameRoundId: String, userGameState: Int, isPlaying: Boolean) =
            listener.onPlayerStateChanged(userId, if (isPlaying) 1 else 0)

        /** Each player of the result hears its round result; rank 1 wins. */
        override fun onGameResult(result: SudGameResult) {
            listener.onGameResult(result)
            for (player in result.results) {
                listener.onPlayerRoundResult(player.uid, result.gameRoundId, result.gameMode, player.rank == 1)
            }
        }
    }
}
