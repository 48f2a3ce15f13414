package app.sud.handler

import app.fentatia.FentaTiaManager2
import app.sud.callback.SudCallback
import com.blankj.utilcode.util.RegexUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import java.util.ArrayList
import org.json.JSONObject

/**
 * Builds one line from a score event's message pieces, strips the clauses that contain 积分, and
 * sends the result to each listener as an MSG_SUD_TEXT IM message.
 */
class ScoreMessageHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val jsonObject = JSONObject(dataJson)

        // An empty msg array still yields an empty string that is built into a message and sent.
        val msgArr = jsonObject.getJSONArray("msg")
        val resultMsg = StringBuilder()
        // Pieces are appended in array order with no separator, so a name followed by a text piece
        // runs straight together.
        for (i in 0 until msgArr.length()) {
            val tmp = msgArr.getJSONObject(i)
            if (tmp.getInt("phrase") == 1) {
                // phrase == 1 取文字，否则取用户名
                val text = tmp.getJSONObject("text")
                val msg = text.getString("zh-CN")
                resultMsg.append(msg)
            } else {
                resultMsg.append(tmp.getJSONObject("user").getString("name"))
            }
        }

        // 移除包含"积分"、直到下一个标点为止的子串
        val regex = "[^。，！,.!]*积分[^。，！,.!]*[。，！,.!]"
        // For example "A获得10积分，B胜利！" becomes "B胜利！"; a 积分 clause not followed by one of the listed
        // punctuation marks stays in place.
        val toShow = RegexUtils.getReplaceAll(
            resultMsg.toString(),
            regex,
            ""
        )
        val msg = FentaTiaManager2.buildImMessage(toShow, "")
        msg.msgType = JQMsgType.MSG_SUD_TEXT
        for (i in 0 until callbacks.size) {
            callbacks[i].onMessage(msg)
        }
    }
}
