/*
 * Forwards a managed-state change to each listener's onManagedChanged as an integer flag.
 */
package app.sud.handler

import app.sud.callback.SudCallback
import java.util.ArrayList
import org.json.JSONObject

class ManagedHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)

        // The user comes from the JSON uid field, not from the userId argument.
        val uid = jsonObject.getString("uid")
        val isManaged = jsonObject.getInt("isManaged")
        for (i in 0 until callbacks.size) {
            callbacks[i].onManagedChanged(userId = uid, isManaged = isManaged)
        }
    }
}
