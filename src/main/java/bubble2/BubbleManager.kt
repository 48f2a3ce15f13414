/*
 * Makes a bubble's normal and selected images available as local PNGs and delivers them as a
 * BubblePair. requestBubble first tries loadBubble on files already in the app's files/bubble
 * directory. If that fails and both URLs are set, downloadPair fetches both archives. A shared
 * DownloadCallback unzips each archive into that directory and counts finished tasks. Once both
 * tasks end, whether they succeeded or failed, loadBubble runs again and the caller gets the pair
 * or null.
 */
package bubble2

import android.content.Context
import android.graphics.Color
import app.download.DownloadScheduler
import com.liulishuo.filedownloader.FileDownloadListener as BaseDownloadListener
import com.liulishuo.filedownloader.FileDownloadSampleListener as BaseDownloadListener2
import com.liulishuo.filedownloader.FileDownloader as DownloadBuilder
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import app.utils.AppContextHolder
import bubble.BubblePair
import bubble.BubbleStyle
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.business.gift.util.DownloadTracker
import com.lannevel.porostwo.utils.ZipArchiveUtil
import com.lannevel.porostwo.utils.deleteFile
import com.lannevel.porostwo.utils.getFileLength
import com.lannevel.porostwo.utils.getFileMd5
import com.lannevel.porostwo.utils.isFileNonEmpty
import com.lannevel.porostwo.utils.runInBgThread as runWithDelay
import java.io.File

class BubbleManager {

    private fun downloadPair(
        pngUrl: String,
        svaUrl: String,
        priority: TaskPriority,
        callback: (Boolean) -> BubblePair?
    ) {
        // One callback counts both tasks, so the result is checked only after the second one ends.
        val c = DownloadCallback(2, callback)
        downloadFile(pngUrl, priority, c)
        downloadFile(svaUrl, priority, c)
    }

    private fun downloadFile(url: String, priority: TaskPriority, l: BaseDownloadListener) {
        val path = getLocalPath(url)
        // Any old file at the target path is removed first, so an earlier download is not reused.
        deleteFile(path)

        // Progress callbacks and automatic retries are both off, and the task is started through
        // DownloadScheduler with the caller's priority.
        DownloadBuilder.getImpl()
            .create(url)
            .setPath(path, false)
            .setCallbackProgressTimes(0)
            .setAutoRetryTimes(0)
            .setListener(l)
            .also { DownloadScheduler.createTask(it, priority).start() }
    }

    /**
     * Maps a URL to its last path segment inside the bubble directory, e.g. x/y/b.zip gives
     * <filesDir>/bubble/b.zip; the result is null when there is no context.
     */
    private fun getLocalPath(url: String): String? =
        getBubbleDirectory(AppContextHolder.getContext())?.let {
            val fileName = url.substringAfterLast("/")
            File(it, fileName).absolutePath
        }

    private fun toPngFileName(path: String?): String? =
        path?.let { p ->
            getLocalPath(p)?.takeIf { it.isNotEmpty() }?.let {
                // Swaps the extension for .png, so .../bubble/b.zip becomes .../bubble/b.png, the
                // file the unzipped archive is expected to contain.
                val name = it.substring(0, it.lastIndexOf("."))
                "$name.png"
            }
        }

    private fun getBubbleDirectory(context: Context?): File? {
        context ?: return null

        return File(context.filesDir, "bubble").apply {
            if (!exists()) {
                mkdir()
            }
        }
    }

    /**
     * Returns null unless both PNGs exist and are non-empty and, where an md5 is declared, match
     * it.
     */
    private fun loadBubble(bubble: Bubble2): BubblePair? {
        val bgPath = toPngFileName(bubble.normal?.url) ?: return null
        val file = File(bgPath)
        if (!isFileNonEmpty(file)) {
            return null
        }
        if (bubble.normal?.md5 != null) {
            // 如果声明了md5, 才真正校验
            val originMd5 = getFileMd5(file)
            if (originMd5 != bubble.normal?.md5) {
                return null
            }
        }

        val selectPath = toPngFileName(bubble.selected?.url) ?: return null
        val selectFile = File(selectPath)
        if (!isFileNonEmpty(selectFile)) {
            return null
        }

        if (bubble.selected?.md5 != null) {
            // 如果声明了md5, 才真正校验
            val selectMd5 = getFileMd5(selectFile)
            if (selectMd5 != bubble.selected?.md5) {
                return null
            }
        }

        // A missing textColor falls back to white; Color.parseColor throws on a string it cannot
        // parse.
        return BubblePair(
            bubble.layer,
            BubbleStyle(bgPath = file.absolutePath,
                textColor = bubble.normal?.textColor?.let { Color.parseColor(it) } ?: Color.WHITE),
            BubbleStyle(bgPath = selectFile.absolutePath,
                textColor = bubble.selected?.textColor?.let { Color.parseColor(it) } ?: Color.WHITE)
        )
    }

    fun requestBubble(
        bubble: Bubble2,
        downloadPriority: TaskPriority,
        callback: ((BubblePair?) -> Unit)?
    ) {
        // Returns the loaded pair; a null result reaches the caller only after downloads, so the
        // first local check stays silent when it fails.
        val cb = { downloadSuccess: Boolean ->
            val bp = loadBubble(bubble)
            if (bp != null) {
                callback?.invoke(bp)
            } else if (downloadSuccess) {
                callback?.invoke(null)
            }
            bp
        }
        // Files already on disk satisfy the request without any download.
        if (cb(false) == null) {
            val normalUrl = bubble.normal?.url
            val selectUrl = bubble.selected?.url
            // normal url和select url都不能为空
            if (normalUrl.isNullOrBlank() || selectUrl.isNullOrBlank()) {
                callback?.invoke(null)
            } else {
                downloadPair(normalUrl, selectUrl, downloadPriority, cb)
            }
        }
    }

    inner class DownloadCallback(
        private val expectedCount: Int,
        private val callback: (Boolean) -> BubblePair?
    ) : BaseDownloadListener2() {

        private var finishedCount = 0

        /**
         * Records the success, then unzips and counts on runWithDelay's thread, so the count may
         * change on a different thread than in error.
         */
        override fun completed(task: DownloadTask) {
            DownloadTracker.markDownloadSuccess(
                task.url,
                DownloadTracker.ResType.Bubble,
                DownloadTracker.DownloadType.FileDownloader,
                getFileLength(task.targetFilePath)
            )
            runWithDelay {
                copyToBubbleDir(task)
                countDone()
            }
        }

        override fun connected(
            task: DownloadTask,
            etag: String?,
            isContinue: Boolean,
            soFarBytes: Int,
            totalBytes: Int
        ) {
            DownloadTracker.markDownloadStart(
                task.url,
                DownloadTracker.ResType.Bubble,
                DownloadTracker.DownloadType.FileDownloader
            )
        }

        /**
         * A failed task deletes its partial file and still counts as finished, so loadBubble then
         * returns null and the caller gets null.
         */
        override fun error(task: DownloadTask, e: Throwable) {
            deleteFile(task.targetFilePath)
            DownloadTracker.reportDownloadError(
                task.url,
                DownloadTracker.ResType.Bubble,
                DownloadTracker.DownloadType.FileDownloader,
                e
            )
            countDone()
        }

        private fun copyToBubbleDir(task: DownloadTask) {
            getBubbleDirectory(AppContextHolder.getContext())?.absolutePath?.let {
                ZipArchiveUtil.unzip(task.targetFilePath, it)
            }
        }

        /**
         * Synchronized because completion and error may count on different threads; callback(true)
         * fires once, when the count reaches expectedCount.
         */
        @Synchronized
        private fun countDone() {
            finishedCount++
            if (finishedCount == expectedCount) {
                callback(true)
            }
        }
    }
}
