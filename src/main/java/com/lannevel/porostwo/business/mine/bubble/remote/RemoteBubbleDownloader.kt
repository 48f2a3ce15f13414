/*
 * Downloads a remote chat bubble's left and right zip archives into a "bubble" folder under the
 * app's filesDir, unzips them there and reports the resulting PNG pair as a BubbleResult.
 * downloadRemoteBubbleIfNeeded first checks whether both PNGs already exist and match their md5;
 * if they do, it calls back at once, otherwise it starts both downloads with one shared listener.
 * The listener counts finished tasks, either completed after unzipping or failed, and once both
 * have ended it reruns the existence check, which then reports null on failure. Local names come
 * from the last URL segment, so URLs ending in the same file name share one local file.
 */
package com.lannevel.porostwo.business.mine.bubble.remote

import android.content.Context
import android.graphics.Color
import app.utils.AppContextHolder
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.business.gift.util.DownloadTracker
import com.lannevel.porostwo.business.mine.bubble.BubbleConfig
import com.lannevel.porostwo.business.mine.bubble.BubbleResult
import com.lannevel.porostwo.utils.FileUtil
import com.lannevel.porostwo.utils.ZipUtil
import com.lannevel.porostwo.utils.runInBgThread as runAsync
import downloadqueue.DownloadQueue
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * <pre>
 * description:
 * 气泡远程加载
 * </pre>
 */
class RemoteBubbleDownloader {


    /**
     * The local path is the URL text after its last slash, placed in the bubble folder; for
     * example ".../a/left.zip" gives filesDir/bubble/left.zip. It is null when no context is
     * available.
     */
    private fun getBubbleFilePath(url: String): String? = ensureBubbleDir(AppContextHolder.getContext())?.run {
        val fileName = url.substringAfterLast("/")
        File(this, fileName).absolutePath
    }

    /**
     * 下载左右边气泡文件。
     */
    private fun downloadFiles(
        leftBubbleUrl: String, rightBubbleUrl: String, priority: TaskPriority,
        callback: (Boolean) -> BubbleResult?
    ) {
        // Both tasks share one listener with count 2, so the callback runs only after both have
        // completed or failed.
        val listener = BubbleFileDownloaderListener(
            2,
            callback
        )
        downloadFile(leftBubbleUrl, priority, listener)
        downloadFile(rightBubbleUrl, priority, listener)
    }

    private fun downloadFile(url: String, priority: TaskPriority, listener: FileDownloadListener) {
        val filePath = getBubbleFilePath(url)
        // Any earlier file at this path is removed first, so the task writes a new copy.
        FileUtil.deleteFile(filePath)
        // The task is queued through DownloadQueue with the caller's priority, and progress
        // callbacks are turned off.
        DownloadQueue.enqueue(
            FileDownloader.getImpl()
                .create(url)
                .setPath(filePath, false)
                .setCallbackProgressTimes(0)
                .setMinIntervalUpdateSpeed(0).setListener(listener), priority
        ).start()
    }

    private fun ensureBubbleDir(context: Context?) = context?.let {
        val bubbleDir = File(it.filesDir, "bubble")
        if (!bubbleDir.exists()) {
            bubbleDir.mkdir()
        }
        bubbleDir
    }

    /**
     * The result is null unless both PNG files exist and, where an md5 is given, the file's md5
     * equals it. A missing color falls back to white, and an unparsable color string makes
     * Color.parseColor throw.
     */
    private fun toBubbleResult(remoteBubble: RemoteBubble): BubbleResult? {
        val leftBubblePath = toPngPath(remoteBubble.leftBubble?.url) ?: return null
        val leftBubbleFile = File(leftBubblePath)
        if (!FileUtil.isFileExists(leftBubbleFile)) {
            return null
        }
        if (remoteBubble.leftBubble?.md5 != null && FileUtil.getFileMd5(leftBubbleFile) != remoteBubble.leftBubble?.md5) {
            return null
        }
        val rightBubblePath = toPngPath(remoteBubble.rightBubble?.url) ?: return null
        val rightBubbleFile = File(rightBubblePath)
        if (!FileUtil.isFileExists(rightBubbleFile)) {
            return null
        }
        if (remoteBubble.rightBubble?.md5 != null && FileUtil.getFileMd5(rightBubbleFile) != remoteBubble.rightBubble?.md5) {
            return null
        }
        return BubbleResult(
            remoteBubble.id, BubbleConfig(
                color = remoteBubble.leftBubble?.color?.let { Color.parseColor(it) } ?: Color.WHITE,
                filePath = leftBubbleFile.absolutePath),
            BubbleConfig(
                color = remoteBubble.rightBubble?.color?.let { Color.parseColor(it) } ?: Color.WHITE,
                filePath = rightBubbleFile.absolutePath)
        )
    }

    /**
     * 本地 zip 路径换成同名 png 路径。
     */
    private fun toPngPath(zipPath: String?): String? {
        // The zip path's extension is swapped for .png; for example ".../b/right.zip" gives
        // filesDir/bubble/right.png.
        val zipFilePath = zipPath?.run { getBubbleFilePath(this) }
        return if (!zipFilePath.isNullOrEmpty()) {
            "${zipFilePath.substring(0, zipFilePath.lastIndexOf("."))}.png"
        } else {
            null
        }
    }

    fun downloadRemoteBubbleIfNeeded(
        bubble: RemoteBubble,
        downloadPriority: TaskPriority,
        callback: ((BubbleResult?) -> Unit)?
    ) {
        // A null result is reported only when notifyNull is true. The first check passes false so
        // that a missing bubble goes on to download instead of reporting failure early, and the
        // listener's call passes true.
        fun checkExistFunc(notifyNull: Boolean): BubbleResult? {
            val result = toBubbleResult(bubble)
            when {
                result != null -> callback?.invoke(result)
                notifyNull -> callback?.invoke(null)
            }
            return result
        }

        if (checkExistFunc(false) == null) {
            val leftUrl = bubble.leftBubble?.url
            val rightUrl = bubble.rightBubble?.url
            // If either URL is missing or blank, nothing can be fetched, so null is reported at
            // once.
            if (leftUrl.isNullOrBlank() || rightUrl.isNullOrBlank()) {
                callback?.invoke(null)
            } else {
                downloadFiles(leftUrl, rightUrl, downloadPriority, ::checkExistFunc)
            }
        }
    }

    inner class BubbleFileDownloaderListener(
        private val count: Int, private val callback: (Boolean) -> BubbleResult?
    ) : FileDownloadSampleListener() {

        /**
         * This counter is changed only inside the synchronized onFileDone, because completed calls
         * it from a background thread while error calls it on the listener's thread.
         */
        private var finishedCount: Int = 0

        override fun completed(task: BaseDownloadTask) {
            DownloadTracker.trackCompleted(
                task.url, DownloadTracker.ResType.Bubble,
                DownloadTracker.DownloadType.FileDownloader, FileUtil.getFileSize(task.getPath())
            )
            // Unzipping runs off the callback thread. onFileDone is reached even when no folder is
            // available, and the check that follows decides whether the bubble is usable.
            runAsync {
                val bubbleDirPath = ensureBubbleDir(AppContextHolder.getContext())?.absolutePath
                if (bubbleDirPath != null) {
                    ZipUtil.unzip(
                        task.getPath(),
                        bubbleDirPath
                    )
                }
                onFileDone()
            }
        }

        override fun connected(task: BaseDownloadTask, message: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            DownloadTracker.trackConnected(
                task.url,
                DownloadTracker.ResType.Bubble,
                DownloadTracker.DownloadType.FileDownloader
            )
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            // The partial file is deleted and the task still counts as done, so the caller is
            // always answered.
            FileUtil.deleteFile(task.getPath())
            DownloadTracker.trackError(
                task.url,
                DownloadTracker.ResType.Bubble,
                DownloadTracker.DownloadType.FileDownloader,
                e
            )
            onFileDone()
        }

        @Synchronized
        private fun onFileDone() {
            finishedCount++
            if (finishedCount == count) {
                // This runs checkExistFunc(true), which reports either the bubble or null; its
                // return value is ignored here.
                callback.invoke(true)
            }
        }

    }
}
