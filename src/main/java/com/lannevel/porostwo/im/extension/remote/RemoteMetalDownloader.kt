/*
 * Downloads zipped metal resources into a "metal" folder under the app's files directory and
 * unpacks them there. A download starts only when the unpacked PNG for the URL is not already on
 * disk. Each task gets the same lazily built listener, which records start, success and error with
 * DownloadTracker. On success it unzips the file on a background thread; on error it deletes the
 * partial file. The companion maps a URL to its local zip and PNG paths, so callers and the
 * downloader resolve the same files.
 */
package com.lannevel.porostwo.im.extension.remote

import android.content.Context
import app.utils.AppContextHolder as ContextHolder
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.business.gift.util.DownloadTracker
import com.lannevel.porostwo.utils.FileUtil
import com.lannevel.porostwo.utils.CommunityUtil as LocalFileUtil
import com.lannevel.porostwo.utils.ZipArchiveUtil as ZipUtil
import com.lannevel.porostwo.utils.runInBgThread as runAsync
import app.download.DownloadScheduler
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import com.liulishuo.filedownloader.FileDownloader as FileDownloadManager
import com.liulishuo.filedownloader.FileDownloadSampleListener as SimpleDownloadListener
import kotlin.random.Random
import java.io.File

class RemoteMetalDownloader {

    companion object {
        // The unpacked PNG has the zip's file name with a ".png" extension
        fun getPngPath(localMetalPngPath: String?): String? {
            val localMetalFilePath = localMetalPngPath?.let { toMetalFilePath(it) }
            return if (localMetalFilePath.isNullOrEmpty()) {
                null
            } else "${localMetalFilePath.substring(0, localMetalFilePath.lastIndexOf("."))}.png"
        }

        private fun ensureMetalDir(context: Context?): File? {
            context ?: return null
            val downloadDir = File(context.filesDir, "metal")
            // Only one directory level is created, which is enough because filesDir is the parent.
            // The directory is returned whether or not mkdir succeeded.
            if (!downloadDir.exists()) {
                downloadDir.mkdir()
            }
            return downloadDir
        }

        private fun toMetalFilePath(zipPath: String): String? {
            val metalDownloadDir = ensureMetalDir(ContextHolder.getContext()) ?: return null
            // Only the text after the last "/" is kept, so two URLs with the same last segment
            // share one local file.
            val fileName = zipPath.substring(zipPath.lastIndexOf("/") + 1)
            val metalDownloadFile = File(metalDownloadDir, fileName)
            return metalDownloadFile.absolutePath
        }
    }

    private val randomKey = Random.nextInt()

    /**
     * Built once per instance and shared by every task this instance starts.
     */
    private val fileDownloaderListener by lazy {
        object : SimpleDownloadListener() {
            override fun connected(
                task: DownloadTask,
                etag: String?,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                DownloadTracker.markDownloadStart(
                    task.url,
                    DownloadTracker.ResType.Metal,
                    DownloadTracker.DownloadType.FileDownloader,
                )
            }

            override fun completed(task: DownloadTask) {
                val url = task.url
                val fileSize = FileUtil.getFileSize(task.targetFilePath)
                DownloadTracker.markDownloadSuccess(
                    url,
                    DownloadTracker.ResType.Metal,
                    DownloadTracker.DownloadType.FileDownloader,
                    fileSize
                )
                // Unpack the downloaded zip into the metal directory off the calling thread
                runAsync {
                    val localMetalPath = ensureMetalDir(ContextHolder.getContext())?.absolutePath
                        ?: return@runAsync
                    ZipUtil.unzip(task.targetFilePath, localMetalPath)
                }
            }

            /**
             * Removing the partial file means the next download call writes the target path from
             * scratch.
             */
            override fun error(task: DownloadTask, e: Throwable) {
                FileUtil.deleteFile(task.targetFilePath)
                val url = task.url
                DownloadTracker.reportDownloadError(
                    url,
                    DownloadTracker.ResType.Metal,
                    DownloadTracker.DownloadType.FileDownloader,
                    e
                )
            }
        }
    }


    fun download(url: String?, downloadPriority: TaskPriority = TaskPriority.NORMAL) {
        if (url.isNullOrBlank()) {
            return
        }
        // The existence check is on the unpacked PNG, not the zip, so a zip whose PNG is missing
        // is downloaded again.
        if (!LocalFileUtil.fileExists(getPngPath(url))) {
            val filePath = toMetalFilePath(url)
            val targetUrl = url
            // In FileDownloader, setPath with false treats the path as a file rather than a
            // directory. A progress callback count of 0 disables progress callbacks, so only
            // connected, completed and error reach the listener.
            val target = FileDownloadManager.getImpl()
                .create(targetUrl)
                .setPath(filePath, false)
                .setCallbackProgressTimes(0)
                .setMinIntervalUpdateSpeed(0)
                .setListener(fileDownloaderListener)
            // The task is handed to DownloadScheduler with the requested priority rather than
            // being started directly.
            DownloadScheduler
                .createTask(target, downloadPriority)
                .start()
        }
    }
}
