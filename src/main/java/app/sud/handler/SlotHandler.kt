/*
 * Passes the user's new slot to each listener's onSlotChanged.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList
import org.json.JSONObject

class SlotHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        // A missing slotId is reported as -1, so an empty object gives onSlotChanged(userId, -1).
        val slotId = if (jsonObject.has("slotId")) jsonObject.getInt("slotId") else -1
        for (i in 0 until callbacks.size) {
            callbacks[i].onSlotChanged(userId, slotId)
        }
    }
}
