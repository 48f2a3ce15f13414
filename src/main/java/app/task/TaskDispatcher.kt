/*
 * Passes FileDownloader's global monitor events on to the app's callbacks. The first addCallback
 * installs a single monitor object, which then forwards each task event to every registered
 * callback in the order they were added.
 */
package app.task

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadMonitor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the downloader's task events to the registered callbacks: a task is validated when start
 * is called on it, then begins, runs and ends.
 */
object TaskDispatcher {
    /**
     * Copy-on-write lets a callback be added while another thread iterates the list. A callback
     * added twice is called twice, and no callback is ever removed.
     */
    private val callbacks = CopyOnWriteArrayList<TaskCallback>()

    /**
     * Events are renamed on the way: request start becomes validate, begin becomes start, started
     * becomes progress and over becomes end. Whole-queue starts, the first overload, are not
     * forwarded.
     */
    private val monitor = object : FileDownloadMonitor.IMonitor {
        override fun onRequestStart(count: Int, serial: Boolean, lis: FileDownloadListener?) {
        }

        override fun onRequestStart(task: BaseDownloadTask) {
            callbacks.forEach { it.onTaskValidate(task) }
        }

        override fun onTaskBegin(task: BaseDownloadTask) {
            callbacks.forEach { it.onTaskStart(task) }
        }

        override fun onTaskStarted(task: BaseDownloadTask) {
            callbacks.forEach { it.onTaskProgress(task) }
        }

        override fun onTaskOver(task: BaseDownloadTask) {
            callbacks.forEach { it.onTaskEnd(task) }
        }
    }

    fun addCallback(callback: TaskCallback) {
        callbacks.add(callback)
        // Setting the same monitor again on each add changes nothing, and events before the first
        // add reach no one.
        FileDownloadMonitor.setGlobalMonitor(monitor)
    }

    interface TaskCallback {
        fun onTaskStart(task: BaseDownloadTask)
        fun onTaskProgress(task: BaseDownloadTask)
        fun onTaskValidate(task: BaseDownloadTask)
        fun onTaskEnd(task: BaseDownloadTask)
    }
}
