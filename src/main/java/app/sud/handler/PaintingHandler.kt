/*
 * Forwards whether the given user is painting to each listener's onPaintingChanged.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class PaintingHandler {
    @Throws(JSONException::class)
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        // getBoolean throws if isPainting is absent or cannot be read as a boolean, which is why
        // the method declares JSONException.
        val isPainting = jsonObject.getBoolean("isPainting")

        for (i in 0 until callbacks.size) {
            callbacks[i].onPaintingChanged(userId, isPainting)
        }
    }
}
