/*
 * Counts, per download id, the scheduler starts that have not yet finished. It also hooks the task
 * dispatcher so that a task reaching validation with no count is reported as not started through
 * DownloadScheduler. In debug mode such a task also raises an exception.
 */
package app.download

import app.report.ReportLogger
import app.sdk.SdkConfigHolder
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import app.task.TaskDispatcher
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object TaskRefCounter {
    /**
     * An entry exists only while its count is above zero and is removed when the count drops back
     * to zero.
     */
    private val taskCounts = ConcurrentHashMap<Int, AtomicInteger>()

    @Synchronized
    fun increment(taskId: Int) {
        val count = taskCounts[taskId]
        if (count == null) {
            taskCounts[taskId] = AtomicInteger(1)
            return
        }
        count.incrementAndGet()
    }

    @Synchronized
    fun decrement(taskId: Int) {
        val count = taskCounts[taskId]
        // A decrement for an id with no entry is reported and ignored, so counts never go
        // negative.
        if (count == null) {
            ReportLogger.report("PorosFileDownloader: UnknownCase, remove a null task")
            return
        }
        if (count.decrementAndGet() == 0) {
            taskCounts.remove(taskId)
        }
    }

    @Synchronized
    fun isIdle(taskId: Int) = (taskCounts[taskId]?.get() ?: 0) <= 0

    fun registerIllegalTaskListener() {
        // Only the validate stage is checked, and the other callbacks do nothing.
        TaskDispatcher.addCallback(object : TaskDispatcher.TaskCallback {
            override fun onTaskStart(task: DownloadTask) {
            }

            override fun onTaskProgress(task: DownloadTask) {
            }

            override fun onTaskValidate(task: DownloadTask) {
                // a task that was not started through the scheduler has no running count
                if (!isIdle(task.id)) return

                // The problem is reported in every build, but only debug builds throw and stop.
                val msg = "task info: url=${task.url} path=${task.path}"
                ReportLogger.report("PorosFileDownloader: IllegalTask, $msg")
                if (SdkConfigHolder.isDebugMode) {
                    throw IllegalStateException("PorosFileDownloader find an illegal task, $msg")
                }
            }

            override fun onTaskEnd(task: DownloadTask) {
            }
        })
    }
}
