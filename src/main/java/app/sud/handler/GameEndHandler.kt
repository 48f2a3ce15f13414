/*
 * Forwards a game-end event to each listener's onGameEnd; the event JSON is not read.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList

class GameEndHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        // end
        for (i in 0 until callbacks.size) {
            callbacks[i].onGameEnd()
        }
    }
}
