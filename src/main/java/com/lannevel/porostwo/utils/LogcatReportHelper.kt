/*
 * Runs "logcat -d" and copies its output into one file under the app's files directory, deleting
 * the previous logcat folder first. The outcome reaches the caller through block on the same
 * thread: true after the whole stream is copied, false on failure. Process-start failures and
 * file-write failures are logged to Reporter under separate messages.
 */
package com.lannevel.porostwo.utils

import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.LogArchiver
import app.cloud.log.Reporter
import java.io.File
import java.io.FileOutputStream

object LogcatReportHelper {
    fun dumpLogcatToFile(block: (success: Boolean) -> Unit) {
        val cacheRootPath = PorosApplication.context.filesDir.getAbsolutePath()
            ?: return
        // The result is <filesDir>/log/logcat/local/logcat.txt.
        val cacheFilePath =
            cacheRootPath + "/log" + "/logcat" + "/local" + "/logcat.txt"
        // "-d" makes logcat print the buffered log and exit, so the read loop below ends at
        // end-of-stream instead of waiting for new lines.
        val commands =
            arrayOf("logcat", "-d")
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(commands)
            val inputStream =
                process?.inputStream ?: throw RuntimeException("进程和输入流不能为空")

            var outputStream: FileOutputStream? = null
            try {
                // Deleting the whole logcat folder means only the newest dump is kept; the missing
                // parent directories are created again just below.
                LogArchiver.deletePath(cacheRootPath + "/log" + "/logcat" + "/")

                val cacheFile = File(cacheFilePath)
                cacheFile.parentFile?.let { parentDir ->
                    if (!parentDir.exists()) {
                        parentDir.mkdirs()
                    }
                }

                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }

                outputStream = FileOutputStream(cacheFilePath)
                val buffer = ByteArray(1024)

                var byteCount = 0
                var totalLength = 0
                // Reads in 1024-byte chunks until read returns -1. For example, 2500 bytes arrive
                // as 1024, 1024 and 452, so totalLength is 2500.
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    outputStream.write(buffer, 0, byteCount)
                    outputStream.flush()
                    totalLength += byteCount
                }

                Reporter.log("LogcatReportHelper: totalLength:$totalLength")
                block(true)
            } catch (e: Exception) {
                block(false)
                Reporter.log("LogcatReportHelper: write file e:" + e.message)
                e.printStackTrace()
            } finally {
                // Both streams are closed and the process is destroyed whether the copy succeeded
                // or not.
                try {
                    outputStream?.close()
                    inputStream.close()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                process?.destroy()
            }
        } catch (throwable: Throwable) {
            block(false)
            process?.destroy()
            Reporter.log("LogcatReportHelper: getRuntime().exec e:" + throwable.message)
            throwable.printStackTrace()
        }
    }
}
