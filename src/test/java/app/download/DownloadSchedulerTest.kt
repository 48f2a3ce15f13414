/*
 * Drives DownloadScheduler with proxy tasks whose start only records the id. Each task captures
 * its finish listener, so the test can complete tasks one at a time and watch which waiting task
 * takes each freed slot. A proxy host configuration is installed first, through SdkConfigHolder,
 * which supplies the name and version for the header added to each task.
 */
package app.download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ServiceLocator
import app.api.WebNavigator
import app.sdk.SdkConfigHolder
import com.lannevel.base.download.TaskPriority
import com.liulishuo.filedownloader.BaseDownloadTask
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Resource downloads: at most five run at once, the rest wait and start by priority as slots free up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadSchedulerTest {

    /**
     * The order of start calls across the whole test, compared against the expected schedule.
     */
    private val started = mutableListOf<Int>()
    /**
     * Keeps the listener the scheduler attached to each task, so finish can report that task done.
     */
    private val finishers = mutableMapOf<Int, BaseDownloadTask.FinishListener>()
    private val headers = mutableMapOf<Int, String>()

    // the downloader's task, standing in for one whose start only records that it started
    private fun task(id: Int): BaseDownloadTask {
        // The proxy must hand itself back from builder calls and compare by identity, so it needs
        // a reference to itself.
        lateinit var self: BaseDownloadTask
        self = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseDownloadTask::class.java)) { _, m, args ->
            when (m.name) {
                "getId", "hashCode" -> id
                "addHeader" -> { headers[id] = "${args[0]}: ${args[1]}"; self }
                "addFinishListener" -> { finishers[id] = args[0] as BaseDownloadTask.FinishListener; self }
                "start" -> { started += id; id }
                "equals" -> args[0] === self
                else -> null
            }
        } as BaseDownloadTask
        return self
    }

    // the host's configuration, as the app hands it to SdkConfigHolder at start; only the name and version are read
    private inline fun <reified T> host(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name]
        } as T

    private fun submit(id: Int, priority: TaskPriority) =
        DownloadScheduler.createTask(task(id), priority).start()

    /**
     * A fresh proxy with the same id stands for the finished task; its getId and hashCode return
     * that id.
     */
    private fun finish(id: Int) = finishers.getValue(id).over(task(id))

    @Test
    fun fiveRunAtOnceAndFreedSlotsGoToTheHighestPriorityFirst() {
        val navigator = host<WebNavigator>("getAppName" to "app", "getAppVersion" to "1.0")
        SdkConfigHolder.init(ApplicationProvider.getApplicationContext(), false, host<ServiceLocator>("getWebNavigator" to navigator))
        (1..5).forEach { submit(it, TaskPriority.LOW) }
        // Slots are full after the first five, so tasks 6 to 9 wait.
        submit(6, TaskPriority.LOW)
        submit(7, TaskPriority.NORMAL)
        submit(8, TaskPriority.HIGH)
        submit(9, TaskPriority.HIGH)
        assertEquals(listOf(1, 2, 3, 4, 5), started)

        // Trace: finishing 1 starts 8, the first HIGH task, and finishing 2 starts 9. Finishing 8
        // then starts 7, the NORMAL task, and finishing 3 leaves only 6 (LOW). Finishing 8, a task
        // that began from the queue, frees a slot just as the others do.
        finish(1)
        finish(2)
        finish(8)
        finish(3)
        assertEquals(listOf(1, 2, 3, 4, 5, 8, 9, 7, 6), started)
        // Task 6 carries a header built from the host's name and version.
        assertEquals("User-Agent: app/1.0/release", headers[6])
        // Finished task 1 counts as idle, while task 6, still running, does not.
        assertTrue(TaskRefCounter.isIdle(1) && !TaskRefCounter.isIdle(6))
    }
}
