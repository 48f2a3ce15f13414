package app.chat.notify

import app.utils.LogUtils2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.nim.checkAndTipAccountSafe
import com.lannevel.porostwo.nim.checkAndTipAccountSafeCash
import org.json.JSONObject

/**
 * The checks a chat message goes through once it is sent: the account-safety tip for keywords
 * and numbers (and its cash variant), and the message extension, which is logged before it goes
 * out.
 */
object SensitiveWordChecker {
    private const val TAG = "SensitiveWordChecker"

    /** True when the text held a keyword or a number; the tip is sent at most once a day a session. */
    fun checkSensitiveWords(msg: JQIMMessage, sendMessageCallback: ((JQIMMessage) -> Unit)?, isSend: Boolean): Boolean =
        checkAndTipAccountSafe(msg, sendMessageCallback, isSend)

    fun checkCashSensitiveWords(msg: JQIMMessage, sendMessageCallback: ((JQIMMessage) -> Unit)?, isSend: Boolean): Boolean =
        checkAndTipAccountSafeCash(msg, sendMessageCallback, isSend)

    /** Logs the extension that goes out with a message and hands it back unchanged. */
    fun logExtensionMap(extension: JSONObject): JSONObject {
        LogUtils2.logWithTag(TAG, "extension: $extension")
        return extension
    }

    fun <V> logExtensionMap(extension: Map<String, V>): Map<String, V> {
        LogUtils2.logWithTag(TAG, "extension: $extension")
        return extension
    }

    fun toJson(extension: Map<String, *>): JSONObject = JSONObject(extension)
}
