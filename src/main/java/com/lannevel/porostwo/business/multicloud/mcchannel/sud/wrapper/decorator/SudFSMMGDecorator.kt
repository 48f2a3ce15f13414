/*
 * Sits between the game engine and a single listener. Game and player notifications first update
 * local state, then reach the listener, and a handle the listener does not claim is answered with
 * success here. View-info and config requests are answered straight from the two supplier
 * functions, which are read anew on each request. reset, which also runs when the game is
 * destroyed, returns all tracked state to idle.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator

import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameConfigModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameViewInfoModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state.SudMGPMGState
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.utils.ISudFSMStateHandleUtils
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.utils.SudJsonUtils
import org.json.JSONObject
import tech.renlefen.gip.core.ISudFSMMG
import tech.renlefen.gip.core.ISudFSMStateHandle

/**
 * Takes the game's notifications: keeps the game state and each player's state (in, ready,
 * playing, captain), answers the game's view-info and config questions from [viewInfo] and
 * [config], and hands every state to [listener] (a state it leaves unanswered is parsed into its
 * model and handed on again, or answered with success).
 */
class SudFSMMGDecorator : ISudFSMMG {
    var listener: SudFSMMGListener? = null
    /**
     * Invoked on every view-info request, so reassigning it changes what the next request gets.
     * The default answers a zero-size view.
     */
    var viewInfo: () -> GameViewInfoModel = { GameViewInfoModel() }
    var config: () -> GameConfigModel = { GameConfigModel() }

    private var gameState = 0
    private var captainUserId = ""
    private val playersIn = LinkedHashSet<String>()
    private val playersReady = HashSet<String>()
    private val playersPlaying = HashSet<String>()

    fun getGameState(): Int = gameState

    fun getCaptainUserId(): String = captainUserId

    fun playerIsIn(userId: String): Boolean = playersIn.contains(userId)

    fun playerIsReady(userId: String): Boolean = playersReady.contains(userId)

    fun playerIsPlaying(userId: String): Boolean = playersPlaying.contains(userId)

    /** Another player than the captain is ready. */
    fun hasOtherReady(): Boolean = playersReady.any { it != captainUserId }

    /**
     * Also runs from onGameDestroyed. Afterwards every query reports game state 0, no captain, and
     * nobody in, ready or playing.
     */
    fun reset() {
        gameState = 0
        captainUserId = ""
        playersIn.clear()
        playersReady.clear()
        playersPlaying.clear()
    }

    override fun onGameStarted() {
        listener?.onGameStarted()
    }

    override fun onGameDestroyed() {
        reset()
    }

    override fun onGetGameViewInfo(handle: ISudFSMStateHandle, dataJson: String) {
        handle.success(SudJsonUtils.toJson(viewInfo()))
    }

    override fun onGetGameCfg(handle: ISudFSMStateHandle, dataJson: String) {
        handle.success(SudJsonUtils.toJson(config()))
    }

    override fun onGameStateChange(handle: ISudFSMStateHandle, state: String, dataJson: String) {
        // Only mg_common_game_state is parsed. gameState is updated before the listener runs, so a
        // listener calling getGameState already sees the new value.
        val model = if (state == SudMGPMGState.MG_COMMON_GAME_STATE) {
            SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameState::class.java)
        } else null
        model?.let { gameState = it.gameState }
        // A listener that returns true has answered the handle itself, and the typed callbacks
        // below are skipped.
        if (listener?.onGameStateChange(handle, state, dataJson) == true) return
        when {
            // The elvis fires only when there is no listener, because the listener's
            // Unit-returning call is never null. With a listener present, onGameMGCommonGameState
            // must answer the handle itself.
            model != null -> listener?.onGameMGCommonGameState(handle, model) ?: ISudFSMStateHandleUtils.handleSuccess(handle)
            state == SudMGPMGState.MG_COMMON_SELF_CLICK_READY_BTN ->
                listener?.onGameMGCommonSelfClickReadyBtn(handle, SudMGPMGState.MGCommonSelfClickReadyBtn())
                    ?: ISudFSMStateHandleUtils.handleSuccess(handle)
            else -> ISudFSMStateHandleUtils.handleSuccess(handle)
        }
    }

    override fun onPlayerStateChange(handle: ISudFSMStateHandle, userId: String, state: String, dataJson: String) {
        // Empty or malformed JSON becomes an empty object, so every optBoolean below reads false.
        // The player then counts as leaving, unready, not playing, or no longer captain.
        val data = try {
            JSONObject(dataJson)
        } catch (e: Exception) {
            JSONObject()
        }
        when (state) {
            "mg_common_player_in" -> if (data.optBoolean("isIn")) playersIn.add(userId) else {
                playersIn.remove(userId)
                playersReady.remove(userId)
                playersPlaying.remove(userId)
            }
            "mg_common_player_ready" -> if (data.optBoolean("isReady")) playersReady.add(userId) else playersReady.remove(userId)
            "mg_common_player_playing" -> if (data.optBoolean("isPlaying")) playersPlaying.add(userId) else playersPlaying.remove(userId)
            "mg_common_player_captain" -> if (data.optBoolean("isCaptain")) captainUserId = userId
                else if (captainUserId == userId) captainUserId = ""
        }
        // Every player state reaches the listener, including states not tracked above. When there
        // is no listener, or it returns false, the handle is answered with success.
        if (listener?.onPlayerStateChange(handle, userId, state, dataJson) != true) {
            ISudFSMStateHandleUtils.handleSuccess(handle)
        }
    }
}
