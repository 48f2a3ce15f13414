package logging

import com.lannevel.logger.Logger

/** The screens' short log calls under this name: log/e/logError write to the common Logan log (Logger). */
object LogUtil {
    private const val TAG = "LogUtil"

    fun log(content: String?) = Logger.log(content)

    fun log(tag: String, getLog: () -> String) = Logger.log(tag, getLog)

    fun e(content: String?) = Logger.error(TAG, content)

    fun logError(content: String?) = Logger.error(TAG, content)
}
