/*
 * Handles round play events: onGameRoundPlaying goes to each listener with the round id whatever
 * isPlaying is, while the dispatcher update and onPlayerPlayingChanged happen only when isPlaying
 * is true.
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

class PlayingHandler {
    @Throws(JSONException::class)
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        val isPlaying = jsonObject.optBoolean("isPlaying")
        // gameRoundId is required; getString throws without it, before any listener is called.
        val gameRoundId = jsonObject.getString("gameRoundId")
        for (i in 0 until callbacks.size) {
            // The state passed is PLAYING even when isPlaying is false.
            callbacks[i].onGameRoundPlaying(
                userId, gameRoundId, SudPlayerState.PLAYING.value, isPlaying
            )
        }
        if (TextUtils.equals(userId, AccountUtil.getUserIdOrEmpty()) && isPlaying) {
            GameStateDispatcher.updateUserGameStatus(userId, SudPlayerState.PLAYING.value)
            // The round id is stored in the dispatcher's roomId, only for the current account.
            GameStateDispatcher.roomId = gameRoundId
        }
        if (isPlaying) {
            for (i in 0 until callbacks.size) {
                callbacks[i].onPlayerPlayingChanged(userId, SudPlayerState.PLAYING.value, isPlaying)
            }
        }
    }
}
