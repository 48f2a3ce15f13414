/*
 * Downloads remote files into a "crony" folder under the app's files directory, using
 * FileDownloader tasks started through the priority scheduler. Each instance shares one
 * TrackingListener across its tasks. A URL is skipped when a PNG named after its file already
 * exists. The companion maps a URL to these local paths and creates the folder when needed.
 */
package com.lannevel.porostwo.im.extension.remote

import android.content.Context
import app.utils.AppContextHolder as ContextProvider
import com.lannevel.base.download.TaskPriority
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.utils.CommunityUtil
import app.download.DownloadScheduler as Downloader
import java.io.File
import com.liulishuo.filedownloader.FileDownloader

class RemoteCronyDownloader {
    private val fileDownloaderListener by lazyNone { TrackingListener() }

    fun download(remoteUrl: String?, downloadPriority: TaskPriority) {
        if (remoteUrl.isNullOrBlank()) return
        // The skip check looks for the .png name, while the download is saved under the URL's own
        // file name; e.g. ".../a.zip" is saved as crony/a.zip and skipped once crony/a.png exists.
        val localPngPath = remoteUrl.localMetalPngPath
        val isDownloaded = CommunityUtil.fileExists(localPngPath)
        if (isDownloaded) return
        val path = remoteUrl.pngPath

        // Passing false makes the path a file rather than a folder. The zero settings turn off
        // progress and speed updates.
        val task = FileDownloader.getImpl().create(remoteUrl)
            .setPath(path, false)
            .setCallbackProgressTimes(0)
            .setMinIntervalUpdateSpeed(0)
            .setListener(fileDownloaderListener)

        Downloader.createTask(task, downloadPriority).start()
    }

    companion object {
        private val Context?.cronyDir: File?
            get() {
                // A null context gives no folder, and every path derived from it becomes null.
                val context = this ?: return null
                val file = File(context.filesDir, "crony")
                if (!file.exists()) file.mkdir()
                return file
            }

        private val String.pngPath: String?
            get() {
                val storageFolder = ContextProvider.getContext().cronyDir ?: return null
                // Keeps the text after the last slash; with no slash, the whole string is used.
                val slashIndex = lastIndexOf("/")
                val fileName = substring(slashIndex + 1)
                return File(storageFolder, fileName).absolutePath
            }

        // 本地文件路径的扩展名换成 .png
        val String?.localMetalPngPath: String?
            get() {
                val localFilePath = this?.pngPath
                if (localFilePath.isNullOrEmpty()) return null
                // Example: "/files/crony/a.zip" becomes "/files/crony/a.png".
                val indexOfDot = localFilePath.lastIndexOf(".")
                return localFilePath.substring(0, indexOfDot) + ".png"
            }
    }
}
