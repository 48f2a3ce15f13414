/*
 * Turns a captain-change event into onCaptainChanged calls on each listener, using the userId
 * argument.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class CaptainHandler {
    @Throws(JSONException::class)
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        // optBoolean yields false when isCaptain is missing, so an empty object reports the user
        // as not captain.
        val isCaptain = jsonObject.optBoolean("isCaptain")
        for (i in 0 until callbacks.size) {
            callbacks[i].onCaptainChanged(userId = userId, isCaptain = isCaptain)
        }
    }
}
