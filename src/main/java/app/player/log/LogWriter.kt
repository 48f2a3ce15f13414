/*
 * Sends log entries to logcat and, when a directory is configured, appends them to a daily file,
 * doing the formatting and file work on one background thread. log and its level wrappers capture
 * the time and calling thread id at once, then queue writeEntry on a single-thread executor, so
 * entries are handled in call order. writeEntry prints to logcat first and appends to the file
 * only when the priority reaches minLevel. Queued entries read logDir and minLevel as they stand
 * when they run.
 */
package app.player.log

import android.text.TextUtils
import android.util.Log

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

object LogWriter {

    /**
     * Both formatters are used only on the executor thread, which matters because SimpleDateFormat
     * is not thread-safe.
     */
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault())
    private val fileDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private val executor = Executors.newSingleThreadExecutor()
    private var logDir: String? = null
    private var minLevel: Int = Log.DEBUG

    @JvmStatic
    fun logInfo(tag: String?, msg: String, throwable: Throwable? = null) {
        log(Log.INFO, tag, msg, throwable)
    }

    @JvmStatic
    fun logError(tag: String?, msg: String, throwable: Throwable? = null) {
        log(Log.ERROR, tag, msg, throwable)
    }

    @JvmStatic
    fun logDebug(tag: String?, msg: String, throwable: Throwable?) {
        log(Log.DEBUG, tag, msg, throwable)
    }

    @JvmStatic
    fun configure(logPath: String?, loggingLevel: Int) {
        logDir = logPath
        minLevel = loggingLevel
    }


    private fun formatEntry(tag: String?, time: String, msg: String, throwable: Throwable?): String {
        val sb = StringBuilder()
        sb.append(time).append(": ").append(tag).append(": ").append(msg).append("\n")
        throwable?.let { sb.append(Log.getStackTraceString(it)).append("\n") }
        return sb.toString()
    }

    private fun logFilePath(tag: String): String {
        // Stays empty when logDir is null, and appendToFile then skips the write.
        var logPath = ""
        logDir?.let {
            val dir = File(it)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            logPath = "$it/${fileName(tag)}"
        }
        return logPath
    }

    /**
     * Tag net gives <yyyyMMdd>.net.log; the empty tag that writeMessage always passes gives
     * <yyyyMMdd>.log, one file per day.
     */
    private fun fileName(tag: String): String {
        val sb = StringBuilder(fileDateFormat.format(Date()))
        if (!TextUtils.isEmpty(tag)) sb.append(".").append(tag)
        return sb.append(".log").toString()
    }

    fun log(priority: Int, tag: String?, msg: String, throwable: Throwable?) {
        // The time is taken here, not on the worker, so queue delay does not shift the timestamp.
        val millis = System.currentTimeMillis()
        val tid = Thread.currentThread().id
        try {
            executor.execute { writeEntry(millis, priority, tag, tid, msg, throwable) }
        } catch (e: IllegalMonitorStateException) {
            e.printStackTrace()
        }

    }


    private fun writeEntry(time: Long, priority: Int, tag: String?, tid: Long, msg: String, throwable: Throwable?) {
        val timeString = timeFormat.format(Date(time))
        Log.println(priority, tag, """
                                              $tid/$msg
                                              ${Log.getStackTraceString(throwable)}
                                           """.trimIndent())
        // This check comes after the logcat print, so low entries still reach logcat but not the
        // file; with the DEBUG default, VERBOSE (2) is kept out of the file and DEBUG (3) and
        // above are written.
        if (minLevel > priority) {
            return
        }
        writeMessage(tag, timeString, msg, throwable)
    }

    private fun writeMessage(tag: String?, time: String, msg: String, throwable: Throwable?) {
        writeToFile("", tag, time, msg, throwable)
    }

    private fun writeToFile(fileTag: String, tag: String?, time: String, msg: String, throwable: Throwable?) {
        logDir?.let {
            // A directory string that is empty or contains the text null is not written to.
            if (it.isNotEmpty() && it.contains("null").not()) {
                appendToFile(formatEntry(tag, time, msg, throwable), logFilePath(fileTag))
            }
        }
    }

    private fun appendToFile(content: String, fullPath: String): Boolean {
        if (TextUtils.isEmpty(content)) {
            return false
        }
        if (TextUtils.isEmpty(fullPath)) {
            return false
        }
         // If the file cannot be opened, the entry is dropped and false is returned; writeToFile
         // ignores the result.
         val writer = try {
            BufferedWriter(FileWriter(fullPath, true))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        try {
            writer.write(content)
            writer.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                writer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return true
    }
}
