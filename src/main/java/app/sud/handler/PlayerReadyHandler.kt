/*
 * Handles ready and unready events, acting only when the event's isInGame flag is true.
 */
package app.sud.handler

import android.text.TextUtils
import app.minigame.GameStateDispatcher
import app.sud.callback.SudCallback
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class PlayerReadyHandler {
    @Throws(JSONException::class)
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        // Both flags use optBoolean, so a missing key counts as false.
        val isReady = jsonObject.optBoolean("isReady")
        val isInGame = jsonObject.optBoolean("isInGame")
        // For the current account the dispatcher stores READY or UNREADY; isInGame true with
        // isReady false stores UNREADY.
        if (TextUtils.equals(userId, AccountUtil.getUserIdOrEmpty()) && isInGame) {
            GameStateDispatcher.updateUserGameStatus(
                userId,
                if (isReady) SudPlayerState.READY.value else SudPlayerState.UNREADY.value
            )
        }
        // With isInGame false or missing, neither the dispatcher nor any listener is updated.
        if (isInGame) {
            for (i in 0 until callbacks.size) {
                callbacks[i].onPlayerReadyChanged(
                    userId, if (isReady) SudPlayerState.READY.value else SudPlayerState.UNREADY.value, isReady
                )
            }
        }
    }
}
