/*
 * Converts a game chat event into an IM message tagged MSG_SUD_TEXT and hands that same message
 * object to each listener's onMessage.
 */
package app.sud.handler

import app.fentatia.FentaTiaManager2
import app.sud.callback.SudCallback
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import java.util.ArrayList
import org.json.JSONObject

class ChatMessageHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)
        // getString throws if text, name or uid is absent, so in that case no listener is
        // notified.
        val text = jsonObject.getString("text")
        val name = jsonObject.getString("name")
        val fromUid = jsonObject.getString("uid")

        // The text is name, " : ", text and a trailing space; name "A" and text "hi" give "A : hi
        // ".
        val msg = FentaTiaManager2.buildImMessage("${name} : ${text} ", "")

        msg.msgType = JQMsgType.MSG_SUD_TEXT
        for (i in 0 until callbacks.size) {
            callbacks[i].onMessage(msg)
        }
    }
}
