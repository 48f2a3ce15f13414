/*
 * Caps concurrent downloads at five. A submitted task starts at once if fewer than five are
 * running. Otherwise it waits in one of three priority queues. Every finished task frees its slot
 * and starts the next waiting task from the highest non-empty queue. Each start is also recorded
 * in TaskRefCounter, which the finish path decrements again.
 */
package app.download

import app.facade.AppShellFacade
import app.sdk.SdkConfigHolder
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import com.lannevel.base.download.TaskPriority
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

object DownloadScheduler {
    private var highPriorityQueue = LinkedBlockingQueue<QueuedTask>()
    private var normalPriorityQueue = LinkedBlockingQueue<QueuedTask>()
    private var lowPriorityQueue = LinkedBlockingQueue<QueuedTask>()
    /**
     * Number of tasks started and not yet finished, raised in startTask and lowered in
     * onTaskFinished.
     */
    private var runningTaskCount = AtomicInteger(0)

    @Synchronized
    private fun enqueue(task: QueuedTask) {
        when (task.priority) {
            TaskPriority.HIGH -> highPriorityQueue.add(task)
            TaskPriority.NORMAL -> normalPriorityQueue.add(task)
            else -> lowPriorityQueue.add(task)
        }
    }

    @Synchronized
    private fun pollNext(): QueuedTask? {
        // Strict priority with FIFO order within each queue, so a lower queue is served only while
        // every higher one is empty.
        return highPriorityQueue.poll()
            ?: normalPriorityQueue.poll()
            ?: lowPriorityQueue.poll()
    }

    private fun onTaskFinished(task: DownloadTask) {
        TaskRefCounter.decrement(task.id)
        runningTaskCount.decrementAndGet()
        scheduleNext()
    }

    /**
     * With five tasks running, a sixth submission is queued until one of them finishes.
     */
    private fun isMaxRunning() = runningTaskCount.get() >= 5

    @Synchronized
    private fun scheduleNext() {
        if (isMaxRunning()) return
        // Only one task starts per call, because each finish frees exactly one slot.
        val next = pollNext() ?: return
        startTask(next.task)
    }

    private fun startTask(task: DownloadTask) {
        runningTaskCount.incrementAndGet()
        TaskRefCounter.increment(task.id)
        task.start()
    }

    fun createTask(task: DownloadTask, priority: TaskPriority): QueuedTask {
        // The header has the form name/version/mode, for example MyApp/1.2/release.
        task.addHeader("User-Agent", "${AppShellFacade.appName}/${AppShellFacade.appVersion}/${if(SdkConfigHolder.isDebugMode) "debug" else "release"}")
        return QueuedTask(task, priority)
    }

    fun submit(task: QueuedTask) {
        // The listener is attached before the task can start, so a task that finishes frees its
        // slot and pulls the next one.
        task.task.addFinishListener {
            onTaskFinished(it)
        }
        if (isMaxRunning()) {
            // queue it
            enqueue(task)
        } else {
            startTask(task.task)
        }
    }

    fun initTaskChecker() {
        TaskRefCounter.registerIllegalTaskListener()
    }

    /**
     * Pairs a download with its priority, and start() routes it through submit rather than
     * starting the download directly.
     */
    class QueuedTask(val task: DownloadTask, val priority: TaskPriority) {

        fun start() {
            DownloadScheduler.submit(this)
        }
    }
}
