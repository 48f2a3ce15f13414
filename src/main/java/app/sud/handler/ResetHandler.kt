/*
 * Forwards a reset event to each listener's onReset without reading the event JSON.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList

class ResetHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        for (i in 0 until callbacks.size) {
            callbacks[i].onReset()
        }
    }
}
