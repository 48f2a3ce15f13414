/*
 * Reads the integer gameState from the event JSON and passes it to each listener's onGameState.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList
import org.json.JSONObject

class GameStateHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        // getInt throws if gameState is missing or not numeric, so no listener is called.
        val gameState = jsonObject.getInt("gameState")
        for (i in 0 until callbacks.size) {
            callbacks[i].onGameState(gameState)
        }
    }
}
