/*
 * Reports each metal download's lifecycle to DownloadTracker: a start when the connection is made,
 * success with the saved file's size when finished, and an error after deleting whatever was
 * written.
 */
package com.lannevel.porostwo.im.extension.remote

import com.lannevel.porostwo.business.gift.util.DownloadTracker
import com.lannevel.porostwo.utils.FileUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener

internal class TrackingListener : FileDownloadSampleListener() {


    override fun completed(task: BaseDownloadTask) {

        val url = task.getUrl()
        val path = task.getPath()
        // The size is read from the finished file at the task's path.
        val fileSize = FileUtil.getFileSize(path)
        DownloadTracker.markDownloadSuccess(url, DownloadTracker.ResType.Metal, DownloadTracker.DownloadType.FileDownloader, fileSize)
    }

    override fun connected(
        task: BaseDownloadTask,
        filePath: String?,
        reused: Boolean,
        totalRetryCount: Int,
        totalConnectedCount: Int,
    ) {
        val url = task.getUrl()
        DownloadTracker.markDownloadStart(url, DownloadTracker.ResType.Metal, DownloadTracker.DownloadType.FileDownloader)
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        val path = task.getPath()
        // The partial file is removed before the error is reported, so the task's path is left
        // empty.
        FileUtil.deleteFile(path)
        val url = task.getUrl()
        DownloadTracker.reportDownloadError(url, DownloadTracker.ResType.Metal, DownloadTracker.DownloadType.FileDownloader, e)
    }
}
