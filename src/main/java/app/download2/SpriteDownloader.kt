/*
 * Fetches a skin image to a local file and reports the outcome through an optional callback of
 * (success, path, url). When localPath already passes isValidFile, the callback fires at once and
 * nothing is downloaded. Otherwise a FileDownloader task is built, wrapped by DownloadScheduler at
 * high priority and started, and DownloadCallback relays its completion or error.
 */
package app.download2

import com.lannevel.base.download.TaskPriority
import com.lannevel.base.ext.isValidFile

import app.download.DownloadScheduler
import app.report.ReportLogger
import com.liulishuo.filedownloader.FileDownloadSampleListener as BaseDownloadListener2
import com.liulishuo.filedownloader.FileDownloader as DownloadBuilder
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask

/**
 * 电子皮肤图下载
 */
object SpriteDownloader {

    fun downloadSprite(url: String?, localPath: String, listener: ((Boolean, String?, String?) -> Unit)?) {
        // On a cache hit this reports success with localPath itself and skips the network
        // entirely.
        if (localPath.isValidFile()) {
            listener?.invoke(true, localPath, url)
            return
        }
        val builder = DownloadBuilder.getImpl()
            .create(url)
            .setPath(localPath, false)
            .setCallbackProgressTimes(0)
            .setCallbackProgressMinInterval(0)
            .setListener(DownloadCallback(listener))
        // The builder is handed to the scheduler rather than started itself.
        DownloadScheduler.createTask(builder, TaskPriority.HIGH).start()
    }

    private class DownloadCallback(private val listener: ((Boolean, String?, String?) -> Unit)?) : BaseDownloadListener2() {


        override fun connected(task: DownloadTask, etag: String?, isContinue: Boolean, index: Int, count: Int) {
            ReportLogger.report("SpriteDownload connected: ${task.url} isContinue=$isContinue")
        }

        override fun completed(task: DownloadTask) {
            listener?.invoke(true, task.path, task.url)
            ReportLogger.report("SpriteDownload completed: ${task.url}")
        }

        override fun error(task: DownloadTask, e: Throwable?) {
            // Failure passes an empty string, not null, as the path.
            listener?.invoke(false, "", task.url)
            ReportLogger.report("SpriteDownload error: ${task.url}\nerrorMessage: ${e?.stackTraceToString()}")
        }
    }
}
