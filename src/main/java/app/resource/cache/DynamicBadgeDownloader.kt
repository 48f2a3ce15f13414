/*
 * Downloads dynamic badge archives into the app's internal "dynamic_badge" folder and unpacks them
 * there after a successful download. startDownload first asks the companion whether a .webp or
 * .gif with the url's base name already exists. Only when neither does, it builds a FileDownloader
 * task targeting the url's own file name, attaches the shared DynamicBadgeListener, and passes it
 * to DownloadScheduler with the given priority. The listener reports start, success and failure to
 * DownloadTracker; on success it unzips on a background thread into the same folder, and on
 * failure it deletes the target file. The companion owns the folder and all path derivation.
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

/**
 * 动态徽章下载器
 * 负责下载和管理动态徽章资源
 */
class DynamicBadgeDownloader {
    /**
     * Holds the DynamicBadgeListener, built on first read and given to every task this instance
     * starts.
     */
    private val lazyHelper = AppUtils.lazyNone { createTaskListener() }
    private fun getTaskListener() = lazyHelper.value
    
    /**
     * 创建下载监听器
     */
    private fun createTaskListener(): DynamicBadgeListener = DynamicBadgeListener()

    /**
     * 启动下载
     * @param url 下载链接
     * @param downloadPriority 下载优先级，默认NORMAL
     */
    fun startDownload(url: String?, downloadPriority: TaskPriority = TaskPriority.NORMAL) {
        if (url.isNullOrBlank()) return
        if (DynamicBadgePathHelper.findExistingPath(url) != null) return

        // The false in setPath marks the path as the target file, not a folder; no auto retries
        // and no progress callbacks are requested.
        val builder = DownloadBuilder
            .getImpl()
            .create(url)
            .setPath(DynamicBadgePathHelper.toLocalPath(url), false)
            .setAutoRetryTimes(0)
            .setCallbackProgressTimes(0)
            .setListener(getTaskListener())
        DownloadScheduler.createTask(builder, downloadPriority).start()
    }

    /**
     * 动态徽章下载监听器
     */
    private class DynamicBadgeListener : BaseDownloadListener2() {
        override fun connected(
            task: DownloadTask,
            etag: String?,
            isContinue: Boolean,
            soFarBytes: Int,
            totalBytes: Int
        ) {
            DownloadTracker.markDownloadStart(
                task.url,
                DownloadTracker.ResType.DynamicBadge,
                DownloadTracker.DownloadType.FileDownloader
            )
        }

        override fun completed(task: DownloadTask) {
            // 记录下载成功状态
            DownloadTracker.markDownloadSuccess(
                task.url,
                DownloadTracker.ResType.DynamicBadge,
                DownloadTracker.DownloadType.FileDownloader,
                getFileLength(task.targetFilePath)
            )
            // Success is recorded before unpacking starts, and the unzip itself runs off the
            // callback thread through runAsync.
            runAsync { moveDownloadedFile(task) }
        }


        override fun error(task: DownloadTask, e: Throwable) {
            // 下载错误时删除文件
            deleteFile(task.targetFilePath)
            // 记录下载失败状态
            DownloadTracker.reportDownloadError(
                task.url,
                DownloadTracker.ResType.DynamicBadge,
                DownloadTracker.DownloadType.FileDownloader,
                e
            )
        }

        
        private fun moveDownloadedFile(task: DownloadTask) {
            // Unpacks into the dynamic_badge folder itself, beside the archive; a null context
            // ends the step without unpacking.
            val path = DynamicBadgePathHelper.ensureDirectory(AppContextHolder.getContext()) ?: return
            ZipArchiveUtil.unzip(task.targetFilePath, path.absolutePath)
        }
    }

    companion object DynamicBadgePathHelper {
        /**
         * Candidates are checked in this order, so a .webp wins over a .gif with the same base
         * name.
         */
        private val imageExtensions = arrayOf("webp", "gif")

        private fun ensureDirectory(context: Context?): File? {
            if (context == null) return null
            val path = File(context.filesDir, "dynamic_badge")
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

        // 查找本地已存在的 webp 或 gif 文件
        fun findExistingPath(link: String?): String? {
            val mainImagePath = if (link != null) toLocalPath(link) else null
            if (!mainImagePath.isNullOrEmpty()) {
                // All candidate strings are built first, then firstOrNull tests them with
                // isExistingFile in array order and returns the first present one, or null if none
                // exists.
                return mainImagePath.substring(0, mainImagePath.lastIndexOf("."))
                    .let { prefix ->
                        imageExtensions.map {
                            "$prefix.${it}"
                        }
                    }.firstOrNull {
                        isExistingFile(it)
                    }
            }
            return null
        }
    }
}
