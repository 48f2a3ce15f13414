package logging

import android.content.Context

/**
 * Where the recorded API calls are kept for the network debug page: one "apiRecord*" file a day
 * under files/api_logger, a line a call, the fields joined by "|-|". The url field holds the
 * request line and the full url joined by [SEPARATOR].
 */
object ApiLogger {
    const val SEPARATOR = " => "

    fun getDirPath(context: Context): String = context.filesDir.absolutePath + "/api_logger"
}
