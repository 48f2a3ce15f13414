/*
 * Delivers the game's key word to listeners only for text-type words; for any other wordType
 * nothing is forwarded and a secondary log line records the type.
 */
package app.sud.handler

import android.text.TextUtils
import app.sud.callback.SudCallback
import app.utils.LogUtils2
import java.util.ArrayList
import org.json.JSONObject

class KeyWordHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        val wordType = jsonObject.getString("wordType")
        if (TextUtils.equals(wordType, "text")) {
            // realWord is read only inside this branch, so non-text events need no realWord field.
            val word = jsonObject.getString("realWord")
            for (i in 0 until callbacks.size) {
                callbacks[i].onKeyWord(word)
            }
        } else {
            LogUtils2.logWithTagSecondary("KeyWordExecutor", "wordType $wordType is not text")
        }

    }
}
