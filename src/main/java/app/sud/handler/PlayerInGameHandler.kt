/*
 * Handles a player joining or leaving the game: the current account's own state is first recorded
 * in GameStateDispatcher, then each listener is told the derived state.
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

class PlayerInGameHandler {
    @Throws(JSONException::class)
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        val isIn = jsonObject.getBoolean("isIn")
        val reason = jsonObject.getInt("reason")
        // Only the logged-in account's status is stored; events for other users reach listeners
        // alone.
        if (TextUtils.equals(userId, AccountUtil.getUserIdOrEmpty())) {
            GameStateDispatcher.updateUserGameStatus(
                userId,
                if (isIn) SudPlayerState.UNREADY.value else SudPlayerState.ONLOOKERS.value
            )
        }
        for (i in 0 until callbacks.size) {
            // isIn true maps to UNREADY and false to ONLOOKERS; isLeft is true only when reason
            // equals 1, so isIn false with reason 1 gives ONLOOKERS and isLeft true.
            callbacks[i].onPlayerInGameChanged(
                userId, isIn, if (isIn) SudPlayerState.UNREADY.value else SudPlayerState.ONLOOKERS.value, reason == 1
            )
        }
    }
}
