/*
 * Downloads a file from a url into the app's internal "crony" folder, keeping the url's last path
 * segment as the file name. It skips the download when a .png with the same base name is already
 * in that folder. startDownload asks the companion for both the .png name to check and the target
 * path, then hands a FileDownloader task carrying the shared CronyListener to DownloadScheduler.
 * The listener only reports start, success with byte size, or failure to DownloadTracker, and it
 * deletes the target file on failure.
 */
package app.resource.cache

import android.content.Context
import app.download.DownloadScheduler
import app.media.utils.AppUtils
import com.liulishuo.filedownloader.FileDownloadSampleListener as BaseDownloadListener2
import com.liulishuo.filedownloader.FileDownloader as DownloadBuilder
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import app.utils.AppContextHolder
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.business.gift.util.DownloadTracker
import com.lannevel.porostwo.utils.isExistingFile
import com.lannevel.porostwo.utils.deleteFile
import com.lannevel.porostwo.utils.getFileLength
import java.io.File

class CronyDownloader {
    /**
     * Holds the CronyListener that every task started by this instance receives; it is built when
     * first read.
     */
    private val listenerLazy = AppUtils.lazyNone { createTaskListener() }
    private fun getTaskListener() = listenerLazy.value
    private fun createTaskListener() = CronyListener()

    fun startDownload(url: String?, downloadPriority: TaskPriority) {
        if (url.isNullOrBlank()) return
        val pngName = CronyPathHelper.derivePngName(url)
        if (!isExistingFile(pngName)) {
            // The false in setPath means the path names the target file, not a folder; zero
            // retries and zero progress callbacks leave the listener with only connect, finish and
            // error events.
            val builder = DownloadBuilder
                .getImpl().create(url).setPath(CronyPathHelper.toLocalPath(url), false)
                .setAutoRetryTimes(0)
                .setCallbackProgressTimes(0)
                .setListener(getTaskListener())
            DownloadScheduler.createTask(builder, downloadPriority).start()
        }
    }
    companion object CronyPathHelper {
        /**
         * Returns the crony folder under the app's files dir, creating it when absent, or null
         * when no context is available, which makes the callers return null too; mkdir creates
         * only this last level and its result is not checked.
         */
        private fun ensureDirectory(context: Context?): File? {
            if (context == null) return null
            val path = File(context.filesDir, "crony")
            if (!path.exists()) {
                path.mkdir()
            }
            return path
        }

        private fun toLocalPath(link: String): String? {
            val path = ensureDirectory(AppContextHolder.getContext()) ?: return null
            val fileName = link.substring(link.lastIndexOf("/") + 1)
            return File(path, fileName).absolutePath
        }

        fun derivePngName(link: String?): String? {
            val imagePath = if (link != null) toLocalPath(link) else null
            if (!imagePath.isNullOrEmpty()) {
                // Cuts the absolute path at its last dot, so .../crony/b.zip becomes .../crony/b
                // before the .png suffix is added.
                val prefix = imagePath.substring(0, imagePath.lastIndexOf("."))
                // 固定使用 PNG 后缀
                return "$prefix.png"
            }
            return null
        }
    }

    private class CronyListener : BaseDownloadListener2() {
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
                DownloadTracker.DownloadType.FileDownloader
            )
        }

        override fun completed(task: DownloadTask) {
            // 记录下载成功状态
            DownloadTracker.markDownloadSuccess(
                task.url,
                DownloadTracker.ResType.Metal,
                DownloadTracker.DownloadType.FileDownloader,
                getFileLength(task.targetFilePath)
            )
        }

        override fun error(task: DownloadTask, e: Throwable) {
            // 下载错误时删除文件
            deleteFile(task.targetFilePath)
            // 记录下载失败状态
            DownloadTracker.reportDownloadError(
                task.url,
                DownloadTracker.ResType.Metal,
                DownloadTracker.DownloadType.FileDownloader,
                e
            )
        }
    }
}
