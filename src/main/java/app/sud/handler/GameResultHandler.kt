package app.sud.handler

import app.sud.callback.SudCallback
import com.google.gson.Gson
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import java.util.ArrayList

/**
 * Deserializes the event JSON with Gson into a SudGameResult and passes it to each listener's
 * onGameResult.
 */
class GameResultHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val gson = Gson()
        // Parsing happens once before the loop, so all listeners share one object and a parse
        // failure reaches none of them.
        val result = gson.fromJson(dataJson, SudGameResult::class.java)
        for (i in 0 until callbacks.size) {
            callbacks[i].onGameResult(result)
        }
    }
}
