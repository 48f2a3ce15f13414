package downloadcore

import com.liulishuo.filedownloader.util.FileDownloadLog

/**
 * The downloader's debug switch: the download library's own log lines are written while it is on.
 */
object DownloadDebug {
    var enabled: Boolean
        get() = FileDownloadLog.NEED_LOG
        set(value) {
            FileDownloadLog.NEED_LOG = value
        }
}
