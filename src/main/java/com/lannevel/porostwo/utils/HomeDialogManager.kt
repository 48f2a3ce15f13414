/*
 * Queues dialogs for the home screen and shows them by priority after a delay counted from init.
 * Status moves from Idle through Init to Launch; dialogs offered before launch wait in a priority
 * queue, and launch starts showing them. Each enqueue and each dismissal re-checks whether the top
 * pending dialog may be shown, either at once or through a delayed main-thread runnable. A
 * higher-priority dialog may open over a showing one. Idle listeners run when nothing is pending
 * or showing, and release dismisses everything and returns to Idle so init can run again.
 */
package com.lannevel.porostwo.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import logging.logDebug
import analytics.EventReporter
import com.lannevel.porostwo.base.BaseDialog
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger

object HomeDialogManager {
    private var handler: Handler? = null
    /**
     * Milliseconds to wait after init before the first dialog shows; reset to 3000 on release.
     */
    private var showDelay: Int = 3 * 1000
    /**
     * Uptime in milliseconds that the delay is counted from; 0 means not yet set.
     */
    private var lastShowTime: Long = 0
    private val idGenerator = AtomicInteger()
    /**
     * Holds dialogs passed to showPopupWindow until their dismiss listener removes them, so it may
     * contain dialogs that are no longer showing.
     */
    private val showingDialogs = mutableListOf<DialogEntry>()
    /**
     * A negative result means d1 comes first. Higher priority wins: priority 2 against priority 1
     * gives 1.compareTo(2) = -1. On equal priority the smaller id, meaning the earlier enqueue,
     * wins.
     */
    private val priorityComparator = Comparator { d1: DialogEntry, d2: DialogEntry ->
        // 先比较权重，给定权重越高的优先级越高
        var result = d2.priority.compareTo(d1.priority)
        if (result == 0) {
            // 如果权重一样，比较加入队列的顺序，入队越早优先级越高
            result = d1.id - d2.id
        }

        result
    }
    private val pendingQueue = PriorityQueue(3, priorityComparator)
    
    private var status = Status.Idle
    private val idleListeners = mutableListOf<() -> Unit>()
    
    private val showNextRunnable = Runnable {
        doShowNextDialog()
    }

    private class DialogEntry(val dialog: BaseDialog, val id: Int, val priority: Int)

    private fun matchesDialog(dialog: BaseDialog, it: DialogEntry): Boolean = it.dialog == dialog

    fun addIdleListener(action: () -> Unit) {
        if (!idleListeners.contains(action)) {
            idleListeners.add(action)
        }
    }

    fun init(delay: Int = 3 * 1000) {
        runInMainThread {
            doInit(delay)
        }
    }

    private fun doInit(delay: Int) {
        "Feng#HomeDialogManager#init, initDelay: $delay".logDebug()
        // Only the first init from Idle takes effect; by enum order, Init, Launch and Releasing
        // all count as already initialised.
        if (status >= Status.Init) {
            return
        }

        status = Status.Init
        showDelay = delay
        lastShowTime = SystemClock.uptimeMillis()
    }

    fun launch() {
        runInMainThread {
            doLaunch()
        }
    }

    private fun doLaunch() {
        // Launch is also allowed straight from Idle; in that case the delay starts at the first
        // show attempt.
        if (status >= Status.Launch) {
            return
        }

        status = Status.Launch
        findToShowNextDialog(null)
        // Notifies listeners right away when nothing was queued before launch.
        notifyIdleListeners()
    }

    fun showDialog(dialog: BaseDialog, priority: Int = 0) {
        runInMainThread {
            enqueueDialog(dialog, priority)
        }
    }

    fun isIdle(): Boolean {
        // An empty showing list counts as idle.
        return isLaunched() && pendingQueue.isEmpty() && showingDialogs.all { !it.dialog.isShowing }
    }

    private fun enqueueDialog(dialog: BaseDialog, priority: Int) {
        // Dialogs are accepted before launch and held in the queue; only a release in progress
        // rejects them.
        if (!isNotReleasing()) {
            "Feng#HomeDialogManager#enqueue status: $status, dialog: ${dialog.javaClass.name}".logDebug(enableStack = true)
            return
        }

        dialog.setSkipHomeWarning(true)
        // Each enqueued dialog gets its own dismiss listener, which triggers the next show.
        dialog.addDismissListener {
            onDialogDismissed(dialog)
        }
        val entry = DialogEntry(dialog, idGenerator.getAndIncrement(), priority)
        pendingQueue.offer(entry)
        findToShowNextDialog(entry)
    }

    private fun onDialogDismissed(dialog: BaseDialog) {
        if (isLaunched()) {
            showingDialogs.removeAll { matchesDialog(dialog, it) }
            findToShowNextDialog(null)
            notifyIdleListeners()
        }
    }

    fun release() {
        // Set before the main-thread work, so enqueue calls that run in the meantime are rejected
        // and onDialogDismissed ignores dismissals caused by doRelease.
        status = Status.Releasing
        runInMainThread {
            doRelease()
        }
    }

    private fun doShowNextDialog() {
        "Feng#HomeDialogManager#doShowNextDialogRunnable".logDebug()
        if (!canShowDialog(null)) {
            return
        }

        // Re-checked because the runnable may fire after the state changed; the dialog shown is
        // the queue's top, not necessarily the one just enqueued.
        val entry = pendingQueue.poll() ?: return
        "Feng#HomeDialogManager#doShowNextDialogRunnable#${entry.dialog.javaClass.name}".logDebug()
        logDialogInfo(entry)
        entry.dialog.showPopupWindow()
        showingDialogs.add(entry)
    }

    private fun findToShowNextDialog(queue: DialogEntry?) {
        if (!canShowDialog(queue)) {
            return
        }

        // When init was skipped, this starts the delay now, so the first dialog waits the full
        // showDelay.
        if (lastShowTime == 0L) {
            lastShowTime = SystemClock.uptimeMillis()
        }
        // Example: with showDelay 3000 and launch 1000 ms after init, delay is 2000 and the show
        // is posted; after 3000 ms it shows at once.
        val delay = showDelay - (SystemClock.uptimeMillis() - lastShowTime)
        "Feng#HomeDialogManager#findToShowNextDialog, delay: $delay".logDebug()
        if (delay <= 0) {
            doShowNextDialog()
        } else {
            // Created lazily on the main looper.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.postDelayed(showNextRunnable, delay)
        }
    }

    private fun isLaunched() = status == Status.Launch

    private fun isNotReleasing() = status != Status.Releasing

    private fun canShowDialog(entry: DialogEntry?): Boolean {
        if (!isLaunched()) {
            return false
        }

        var result = true
        // Compares against the last dialog still showing: the queue top when no entry is passed,
        // otherwise the new entry. Showing is blocked unless the candidate ranks strictly higher;
        // a showing priority 1 dialog lets a priority 3 one through, but not a later priority 1
        // one.
        showingDialogs.findLast { it.dialog.isShowing }?.let { info ->
            if (entry == null) {
                val top = pendingQueue.peek()
                if (top != null && priorityComparator.compare(info, top) <= 0) {
                    result = false
                }
            } else {
                if (priorityComparator.compare(info, entry) <= 0) {
                    result = false
                }
            }
        }

        return result
    }

    private fun doRelease() {
        // Cancels any pending delayed show before the queues are cleared.
        handler?.removeCallbacks(showNextRunnable)
        showingDialogs.forEach {
            it.dialog.dismissIfShowing(false)
        }
        pendingQueue.forEach {
            it.dialog.dismissIfShowing(false)
        }
        showingDialogs.clear()
        pendingQueue.clear()
        lastShowTime = 0
        showDelay = 3 * 1000
        // Returning to Idle lets init and launch run again.
        status = Status.Idle
        "Feng#HomeDialogManager#release".logDebug()
    }

    private fun notifyIdleListeners() {
        if (!isIdle()) {
            return
        }

        // Iterates over a copy so a listener may add listeners; a listener that throws is logged
        // and the rest still run.
        idleListeners.toList().forEach {
            runCatching {
                it()
            }.onFailure {
                "Feng#HomeDialogManager#idleListener error: ${it.message}".logDebug(enableStack = true)
            }
        }
    }

    private fun logDialogInfo(entry: DialogEntry) {
        val map = HashMap<String, String>()
        map["dialog_showing"] = entry.dialog.javaClass.simpleName
        // Called after poll, so the count and details exclude the dialog being shown.
        map["dialog_remain_cnt"] = pendingQueue.size.toString()
        var remainDialogInfo = "["
        // PriorityQueue iteration follows its internal array, not priority order; the result looks
        // like "[4-X, 7-Y]", giving id and class name.
        pendingQueue.forEachIndexed{ index, it ->
            if (index == 0) {
                remainDialogInfo += "${it.id}-${it.dialog.javaClass.simpleName}"
            } else {
                remainDialogInfo += ", ${it.id}-${it.dialog.javaClass.simpleName}"
            }
        }
        remainDialogInfo += "]"

        map["dialog_remain_detail"] = remainDialogInfo
        EventReporter.report("home_dialog_info", map)
    }

    /**
     * Declaration order matters, because doInit and doLaunch compare statuses by it.
     */
    private enum class Status {
        Idle,
        Init,
        Launch,
        Releasing
    }
}
