/*
 * Keeps recordings and logs under a "record" folder in the app's external Documents directory.
 * getRecordFile and deleteOldestFile handle the per-call recording files, which live in separate
 * local and cloud subfolders. compressRecordFile builds a feedback zip in three steps. First it
 * copies the log directory that the config names for its SDK type into record/log on a background
 * thread. Then it zips the whole record folder, and finally it deletes record/log.
 */
package com.lannevel.lib.avchat.FileUtils

import android.os.Environment
import app.cloud.log.Reporter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.RtcConfig
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object FileManageUtils {

    private const val TAG = "FileManageUtils"

    // Runs the copy on its own thread and blocks until it finishes.
    private fun copyFileBlocking(sourcePath: String, targetPath: String) = FutureTask(Callable {
        doCopyFile(sourcePath, targetPath)
    }).also {
        Thread(it).start()
    }.get()

    private fun doCopyFile(sourcePath: String, targetPath: String): Boolean {
        return FileUtils.copy(sourcePath, targetPath)
    }

    private fun clearLogDir() {
        FileUtils.delete(getLogDir())
    }

    private fun getAgoraLogDir(): File {
        return File(getRecordDir(), "log/agora_log")
    }

    private fun sizeOf(childFile: File?): Long {
        // A null file counts as 0 bytes.
        return childFile?.let { FileUtils.getLength(it) } ?: 0
    }

    private fun getCloudRtcRecordDir(): File {
        return File(
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "record/file_cloud_rtc"
        )
    }

    private fun getLocalRtcRecordDir(): File {
        return File(
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "record/file_local_rtc"
        )
    }

    private fun getLogDir(): File {
        return File(getRecordDir(), "log")
    }

    private fun getRecordDir(): File {
        return File(
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "record"
        )
    }

    private fun getNeLogDir(): File {
        return File(getRecordDir(), "log/ne_log")
    }

    private fun getRecordZipFile(): File {
        return File(
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "user_feedback_recordAndLog.zip"
        )
    }

    private fun getTencentLogDir(): File {
        return File(getRecordDir(), "log/tencent_log")
    }

    fun getRecordFile(fileName: String, isLocalRtc: Boolean): File {
        val dir = if (isLocalRtc) getLocalRtcRecordDir() else getCloudRtcRecordDir()
        // The leading slash in the child name still resolves inside dir; the file is created when
        // it does not exist yet.
        val file = File(dir, "/$fileName")
        FileUtils.createOrExistsFile(file)
        return file
    }

    /**
     * With count 5: six or more files clear the whole folder, exactly five files delete only the
     * oldest, and zero to four files leave the folder untouched.
     */
    fun deleteOldestFile(count: Int, isLocalRtc: Boolean) {
        val dir = if (isLocalRtc) getLocalRtcRecordDir() else getCloudRtcRecordDir()
        val files = FileUtils.listFilesInDir(dir)

        if (files.size >= count + 1) {
            FileUtils.deleteFilesInDir(dir)
        } else {
            if (files.isNotEmpty()) {
                if (files.size < count) return
                try {
                    var oldestFile: File? = null
                    files.forEach {
                        if (oldestFile == null) {
                            oldestFile = it
                        } else if ((oldestFile?.lastModified() ?: 0L) >= it.lastModified()){
                            oldestFile = it
                        }
                    }
                    val success = oldestFile?.let { FileUtils.delete(it) } ?: false
                    LogUtils.i(TAG, "delete file $success")
                } catch (e: Exception) {
                    Reporter.log("$TAG deleteOldFile error:$e")
                }
            }
        }
    }

    suspend fun compressRecordFile(rtcConfig: RtcConfig?): File? {
        rtcConfig ?: return null
        // The coroutine waits on copyFileBlocking, which does the copy on a separate thread.
        val copy = GlobalScope.async {
            when (rtcConfig.rtcType) {
                JQSDKType.TENCENT -> copyFileBlocking(rtcConfig.tenRtcLogDir, getTencentLogDir().path)
                JQSDKType.NET_EASE -> copyFileBlocking(rtcConfig.neRtcLogDir, getNeLogDir().path)
                else -> copyFileBlocking(
                    rtcConfig.agoraRtcLogDir.replace("/log", ""),
                    getAgoraLogDir().path
                )
            }
        }
        Reporter.log("$TAG copyFile:${copy.await()}")
        // A second await returns the same result without copying again.
        return if (copy.await()) {
            val file = getRecordZipFile()
            // The zip takes the whole record folder, so it includes recordings as well as the
            // copied logs.
            if (ZipUtils.zipFile(getRecordDir(),file)) {
                Reporter.log("$TAG getRecordZipFile:$file")
                // Only the copied logs are removed after zipping; the recordings stay.
                clearLogDir()
                file
            } else {
                null
            }
        } else {
            // When the copy fails, no zip is made.
            null
        }
    }
}
