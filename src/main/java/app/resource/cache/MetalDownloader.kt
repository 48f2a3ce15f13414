/*
 * Downloads metal resource archives into the app's internal "metal" folder and unpacks them there
 * once a download completes. startDownload skips the work when a .png with the url's base name
 * already sits in that folder. Otherwise it creates a FileDownloader task for the url's own file
 * name, attaches the shared MetalListener, and hands it to DownloadScheduler with the given
 * priority. The listener records start, success with file size, and failure to DownloadTracker; it
 * deletes the target file on failure and unzips on a background thread on success. All folder and
 * path rules live in the MetalPathHelper companion.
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
import com.lannevel.porostwo.utils.runInBgThread as runAsync
import com.lannevel.porostwo.utils.isExistingFile
import com.lannevel.porostwo.utils.ZipArchiveUtil
import com.lannevel.porostwo.utils.deleteFile
import com.lannevel.porostwo.utils.getFileLength
import java.io.File
import kotlin.random.Random

class MetalDownloader {
    private val randomId = Random.nextInt()
    /**
     * Holds the MetalListener, built on first read and attached to every task this instance
     * starts.
     */
    private val listenerLazy = AppUtils.lazyNone { createTaskListener() }
    private fun getTaskListener() = listenerLazy.value
    private fun createTaskListener() = MetalListener()

    fun startDownload(url: String?, downloadPriority: TaskPriority = TaskPriority.NORMAL) {
        if (url.isNullOrBlank()) return
        val pngName = MetalPathHelper.derivePngName(url)
        if (!isExistingFile(pngName)) {
            // setPath with false names a file target, not a folder; retries and progress callbacks
            // are both turned off.
            val builder = DownloadBuilder
                .getImpl().create(url).setPath(MetalPathHelper.toLocalPath(url), false)
                .setAutoRetryTimes(0)
                .setCallbackProgressTimes(0)
                .setListener(getTaskListener())
            DownloadScheduler.createTask(builder, downloadPriority).start()
        }
    }
    companion object MetalPathHelper {
        /**
         * Returns the metal folder under the app's files dir, creating it when absent; a null
         * context yields null, which the callers pass on.
         */
        private fun ensureDirectory(context: Context?): File? {
            if (context == null) return null
            val path = File(context.filesDir, "metal")
            if (!path.exists()) {
                path.mkdir()
            }
            return path
        }

        private fun toLocalPath(link: String): String? {
            val path = ensureDirectory(AppContextHolder.getContext()) ?: return null
            // The file name is the text after the last slash, query string included.
            val fileName = link.substring(link.lastIndexOf("/") + 1)
            return File(path, fileName).absolutePath
        }

        fun derivePngName(link: String?): String? {
            val imagePath = if (link != null) toLocalPath(link) else null
            if (!imagePath.isNullOrEmpty()) {
                // Cuts the whole path at its last dot, so .../metal/m.zip gives .../metal/m, and
                // then .png is appended.
                val prefix = imagePath.substring(0, imagePath.lastIndexOf("."))
                // 添加.png后缀
                return "$prefix.png"
            }
            return null
        }
    }

    private class MetalListener : BaseDownloadListener2() {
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
            // The unzip runs on a background thread after success is already recorded.
            runAsync { moveDownloadedFile(task) }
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

        private fun moveDownloadedFile(task: DownloadTask) {
            val path = MetalPathHelper.ensureDirectory(AppContextHolder.getContext()) ?: return
            // Extracts into the metal folder, the same one derivePngName points to, so an m.png
            // inside the archive makes later startDownload calls for that url return early.
            ZipArchiveUtil.unzip(task.targetFilePath, path.absolutePath)
        }
    }
}
