/*
 * Routes SUD game events, keyed by string, to a new handler instance each time, and passes every
 * handler the shared stateListeners list so it can notify the registered SudCallbacks. It also
 * holds per-session fields (gameId, enabled, stateCode, channelState, roomId). reset clears some
 * of these fields and drops every listener, so listeners must be added again after a reset.
 * updateUserGameStatus reports a user's status to the server without returning a result.
 */
package app.minigame

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import app.sud.callback.SudCallback
import app.sud.handler.CaptainHandler
import app.sud.handler.GameEndHandler
import app.sud.handler.GameResultHandler
import app.sud.handler.GameStateHandler
import app.sud.handler.KeyWordHandler
import app.sud.handler.ManagedHandler
import app.sud.handler.PaintingHandler
import app.sud.handler.PlayerInGameHandler
import app.sud.handler.PlayerReadyHandler
import app.sud.handler.PlayingHandler
import app.sud.handler.ScoreMessageHandler
import app.sud.handler.SlotHandler
import app.utils.LogUtils2
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelFragment
import org.json.JSONObject

object GameStateDispatcher {
    /**
     * A plain ArrayList with no locking; every handler receives this same list by reference.
     */
    val stateListeners = ArrayList<SudCallback>()
    var gameId = ""
    var enabled = true
    /**
     * Nullable, starting at -1; reset leaves both this and enabled unchanged.
     */
    var stateCode: Int? = -1

    var channelState = 0
        set(value) {
            // switching to state 2 also clears the value cached by McVoiceChannelFragment
            if (value == 2) {
                McVoiceChannelFragment.setCachedRoomId(null)
            }
            field = value
        }

    var roomId = ""

    /**
     * Handles events for one player. A state key not listed here is ignored without any error.
     */
    fun dispatchState(userId: String, state: String, dataJson: String, afterGame: Boolean) {
        when (state) {
            "mg_dg_painting"           -> PaintingHandler().handle(userId, state, dataJson, stateListeners)
            "mg_common_player_captain" -> CaptainHandler().handle(userId, state, dataJson, stateListeners)
            "mg_common_player_ready" -> {
                // dataJson must parse as a JSON object or JSONObject throws; afterGame is added as
                // "isInGame" before the ready handler sees the data.
                val json = JSONObject(dataJson)
                json.put("isInGame", afterGame)
                PlayerReadyHandler().handle(userId, state, json.toString(), stateListeners)
            }
            "mg_common_player_in"      -> PlayerInGameHandler().handle(userId, state, dataJson, stateListeners)
            "mg_common_player_playing" -> PlayingHandler().handle(userId, state, dataJson, stateListeners)
        }
    }

    fun addStateListener(stateListener: SudCallback) {
        // The contains check stops a listener from being added twice, so it is notified only once
        // per event.
        if (!stateListeners.contains(stateListener)) stateListeners.add(stateListener)
    }

    /**
     * Handles game-wide messages; each handler receives an empty userId.
     */
    fun dispatchMessage(state: String, dataJson: String) {
        when (state) {
            "mg_common_self_click_start_btn" -> GameEndHandler().handle("", state, dataJson, stateListeners)
            "mg_common_public_message"       -> ScoreMessageHandler().handle("", state, dataJson, stateListeners)
            "mg_common_key_word_to_hit"      -> KeyWordHandler().handle("", state, dataJson, stateListeners)
            "mg_common_game_player_managed_state" -> ManagedHandler().handle("", state, dataJson, stateListeners)
            "mg_common_game_state"           -> GameStateHandler().handle("", state, dataJson, stateListeners)
            "mg_common_self_click_join_btn"  -> SlotHandler().handle("", state, dataJson, stateListeners)
            "mg_common_game_settle"          -> GameResultHandler().handle("", state, dataJson, stateListeners)
        }
    }

    fun reset() {
        stateListeners.clear()
        gameId = ""
        // Assigning goes through the setter, but only the value 2 clears the cached room id, so
        // this assignment of 0 leaves that cache alone.
        channelState = 0
        roomId = ""
    }

    fun removeStateListener(stateListener: SudCallback) {
        stateListeners.remove(stateListener)
    }

    /**
     * Fire-and-forget: the outcome is only logged and nothing is returned to the caller.
     */
    fun updateUserGameStatus(userId: String, status: Int) {
        ApiClient.Api.get(ApiEndpoints.updateUserGameStatusUrl())
            .addParam("user_id", userId)
            .addParam("status", status)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    LogUtils2.log("$userId status is $status , updateUserGameStatus failed code : ${result.code}")
                }
                override fun success(result: BaseBean) {
                    // A response that arrives successfully but has a non-zero code is still logged
                    // as a failure.
                    if (result.code == 0) {
                        LogUtils2.log("$userId status is $status , updateUserGameStatus success")
                    } else {
                        LogUtils2.log("$userId status is $status , updateUserGameStatus failed code : ${result.code}")
                    }
                }
            })
    }
}
