/*
 * Queues gift animations for each room type and plays them one at a time from a background timer.
 * Callers get a manager from getInstance, which keeps one per GiftAnimRoomType value, and hand
 * animators to add, addFloatGift or addPriority. These entry points reject and release an animator
 * when the manager is released or the app's foreground state does not fit. Accepted animators land
 * in one of three lists: the priority list, high-coin dialogs sorted by coin descending, or
 * low-coin little gifts. A Timer task in ShowScheduler fills a current slot from the priority list
 * and then the dialog list, fills a pending slot from the little list, and shows both on the UI
 * thread. releaseType or release sets the released flag, stops the timer and releases every queued
 * animator on the UI thread.
 */
package com.lannevel.porostwo.business.gift

import app.cloud.log.Reporter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.porostwo.business.dress.lottery.GiftAnimQueue
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.gift.dialog.AirDropAnimDialog
import com.lannevel.porostwo.business.gift.dialog.GiftAnimationDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.utils.GiftAnimationLogger
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor is private, so instances come only from InstanceRegistry; each instance starts
 * its own Timer thread in init, which runs until release.
 */
class GiftAnimManager private constructor() {

    // volatile: prevent instruction reordering and ensure immediate visibility across threads
    @Volatile
    private var released = false

    /**
     * Holds high-coin animators sorted by coin descending and trimmed once it passes ten entries;
     * writers synchronize on the list itself.
     */
    private val dialogQueue = LinkedList<GiftAnimator>()
    /**
     * Holds animators from addPriority in insertion order; the timer polls it before dialogQueue
     * when the current slot needs a new animator.
     */
    private val priorityQueue = LinkedList<GiftAnimator>()
    /**
     * Holds animators under 52 coins, which feed the separate pending slot so a little gift can
     * play next to the current one.
     */
    private val littleQueue = LinkedList<GiftAnimator>()
    private val showScheduler = ShowScheduler()

    companion object InstanceRegistry {
        // Keyed by GiftAnimRoomType.value and touched only inside the synchronized functions
        // below.
        private val managersByType = LinkedHashMap<String, GiftAnimManager>()

        @Synchronized
        fun getInstance(type: GiftAnimRoomType): GiftAnimManager {
            // A type removed by releaseType gets a brand-new manager, with a new timer, on its
            // next getInstance call.
            var manager = managersByType[type.value]
            GiftAnimationLogger.log("GiftAnimManager getInstance type=${type.value} managerIsNull=${manager == null}")
            if (manager == null) {
                manager = GiftAnimManager()
                managersByType[type.value] = manager
            }
            return manager
        }

        @Synchronized
        fun releaseType(type: GiftAnimRoomType) {
            GiftAnimationLogger.log("GiftAnimManager release type=${type.value}")
            val manager = managersByType[type.value]
            if (manager != null) {
                managersByType.remove(type.value)
                manager.release()
            }
            // GiftAnimQueue.release runs even when no manager was registered for the type.
            GiftAnimQueue.release(type)
        }
    }

    /**
     * The timer starts at construction, so its first tick comes 500 ms after the first getInstance
     * call for a type.
     */
    init {
        showScheduler.startTimer()
        showScheduler.activate()
    }

    /**
     * Entry point for foreground use only; in the background the animator is released instead of
     * queued, so the caller must not show or reuse it.
     */
    fun add(giftAnimator: GiftAnimator, giftBean: GiftBean? = null) {
        if (released) {
            rejectDialog(giftAnimator, "manager released")
            return
        }
        val isForeground = AppUtils.isAppForeground()
        if (!isForeground) {
            Reporter.log("GiftAnimManager isAppBackground when add gift, " +
                    " giftId=${giftBean?.id}" +
                    " giftName=${giftBean?.name} ${giftBean?.animation_name}" +
                    "dialog hash ${giftAnimator.hashCode()}", true)
            rejectDialog(giftAnimator, "app background")
            return
        }

        Reporter.log("GiftAnimManager add ${giftAnimator.hashCode()}" +
                "queueSize=${dialogQueue.size} ${showScheduler.describeTimer()}" +
                " giftId=${giftBean?.id}" +
                " giftName=${giftBean?.name}" +
                " animation_name=${giftBean?.animation_name}"
            , true)
        enqueueGift(giftAnimator)
    }

    /**
     * This is the reverse of add: the gift is accepted only while the app is in the background and
     * the "ROOM_MC_VOICE_CHANNEL" float view is showing. In the foreground it is rejected whatever
     * the float view state.
     */
    fun addFloatGift(giftAnimator: GiftAnimator) {
        Reporter.log("zm_log, GiftAnimManager, addFloatGift, message=$giftAnimator", true)
        if (released) {
            rejectDialog(giftAnimator, "manager released")
            return
        }

        val isForeground = AppUtils.isAppForeground()
        if (isForeground || !FentaTiaManager.isFloatViewShowing("ROOM_MC_VOICE_CHANNEL")) {
            rejectDialog(giftAnimator, "not float scene")
            return
        }

        Reporter.log("zm_log, GiftAnimManager, real_addFloatGift, message=$giftAnimator", true)
        enqueueGift(giftAnimator)

    }

    /**
     * Skips the coin routing in enqueueGift; the priority list is always polled before dialogQueue
     * for the current slot.
     */
    fun addPriority(giftAnimator: GiftAnimator, giftBean: GiftBean? = null) {
        if (released) {
            rejectDialog(giftAnimator, "manager released")
            return
        }
        val isForeground = AppUtils.isAppForeground()
        if (!isForeground) {
            Reporter.log("GiftAnimManager isAppBackground when add priority anim, dialog hash ${giftAnimator.hashCode()}", true)
            rejectDialog(giftAnimator, "app background")
            return
        }
        Reporter.log("GiftAnimManager addPriority ${giftAnimator.hashCode()}" +
                " priorityQueueSize=${priorityQueue.size}" +
                " giftId=${giftBean?.id}", true
        )
        // released is checked again inside the lock because release() may run between the first
        // check and here; the rejection happens after the lock so the lock covers only the list
        // change.
        var rejectAfterUnlock = false
        synchronized(priorityQueue) {
            if (released) {
                rejectAfterUnlock = true
            } else {
                priorityQueue.add(giftAnimator)
            }
        }
        if (rejectAfterUnlock) {
            rejectDialog(giftAnimator, "manager released while adding priority")
        }
    }

    /**
     * The flag is set first so later adds and timer ticks back off, then the timer stops, then
     * each queue is drained; the animator release calls themselves run later on the UI thread.
     */
    fun release() {
        released = true
        showScheduler.stop()
        Reporter.log(
            "GiftAnimTrace manager release clearQueue dialogQueue=${dialogQueue.size} priorityQueue=${priorityQueue.size} littleQueue=${littleQueue.size}",
            true,
        )
        drainAndRelease(dialogQueue)
        drainAndRelease(priorityQueue)
        drainAndRelease(littleQueue)
    }


    private fun enqueueGift(giftAnimator: GiftAnimator) {
        // Route by gift cost: low-value → littleQueue; high-value → dialogQueue, sorted by cost desc
        if (giftAnimator.getGiftCoin() < 52) {
            var rejectAfterUnlock = false
            synchronized(littleQueue) {
                if (released) {
                    rejectAfterUnlock = true
                } else {
                    littleQueue.add(giftAnimator)
                }
            }
            if (rejectAfterUnlock) {
                rejectDialog(giftAnimator, "manager released while adding")
            }
        } else {
            // An airdrop plays only when the dialog lane is idle: it is dropped if any dialog is
            // queued or the current animator is in state 1. The pending little slot is not
            // considered.
            if (giftAnimator is AirDropAnimDialog && (dialogQueue.isNotEmpty() || showScheduler.isShowing())) {
                rejectDialog(giftAnimator, "airdrop skipped")
                return
            }
            var rejectAfterUnlock = false
            var trimmedDialogs: List<GiftAnimator> = emptyList()
            synchronized(dialogQueue) {
                if (released) {
                    rejectAfterUnlock = true
                } else {
                    dialogQueue.add(giftAnimator)
                    // The sort keeps equal-coin entries in arrival order, so adding 300 to [500,
                    // 100] gives [500, 300, 100].
                    if (dialogQueue.size > 1) {
                        dialogQueue.sortWith(GiftCoinComparator())
                    }

                    // queue overflow strategy
                    trimmedDialogs = takeStaleDialogs()

                    GiftAnimationLogger.log("GiftAnimManager addReal ${giftAnimator.hashCode()}" +
                            "queueSize=${dialogQueue.size} ${showScheduler.describeTimer()}"
                    )
                }
            }
            if (rejectAfterUnlock) {
                rejectDialog(giftAnimator, "manager released while adding")
                return
            }
            releaseAsync(trimmedDialogs)
        }
    }

    /**
     * The caller must hold the dialogQueue lock. Once the sorted queue has more than ten entries,
     * this scans from the tail down to index 10 and removes every entry under 5000 coins. The
     * first ten entries always stay, and entries from index 10 on with 5000 coins or more stay
     * too. For example, 12 entries whose last two hold 3000 and 1000 coins shrink to 10. Walking
     * backward keeps the lower indices valid after each removal.
     */
    private fun takeStaleDialogs(): List<GiftAnimator> {
        if (dialogQueue.size <= 10) return emptyList()
        val trimmedDialogs = mutableListOf<GiftAnimator>()
        for (i in dialogQueue.lastIndex downTo 10) {
            if (dialogQueue[i].getGiftCoin() < 5000) {
                GiftAnimationLogger.log("GiftAnimManager deleteOverThreshold ${dialogQueue[i].hashCode()}")
                val removed = dialogQueue[i]
                // Only GiftAnimationDialog gets notifyEnd here; every trimmed animator is released
                // later by releaseAsync.
                if (removed is GiftAnimationDialog) {
                    removed.notifyEnd()
                }
                dialogQueue.remove(removed)
                trimmedDialogs.add(removed)
            }
        }
        return trimmedDialogs
    }

    /**
     * The queue is copied and cleared under its lock, and the release calls run outside it on the
     * UI thread. The return inside synchronized leaves the whole function when the queue is empty,
     * and the local released shadows the field.
     */
    private fun drainAndRelease(queue: LinkedList<GiftAnimator>) {
        val released = synchronized(queue) {
            if (queue.isEmpty()) {
                return
            }
            queue.toList().also { queue.clear() }
        }
        ThreadUtils.runOnUiThread {
            for (animator in released) {
                // Each release is wrapped separately so one failing animator does not stop the
                // rest of the batch.
                try {
                    animator.release()
                } catch (throwable: Throwable) {
                    GiftAnimationLogger.log("GiftAnimManager drainAndRelease failed hash=${animator.hashCode()} ${throwable.message}")
                }
            }
        }
    }

    private fun releaseAsync(animators: List<GiftAnimator>) {
        if (animators.isEmpty()) return
        ThreadUtils.runOnUiThread {
            for (animator in animators) {
                try {
                    animator.release()
                } catch (throwable: Throwable) {
                    GiftAnimationLogger.log("GiftAnimManager deleteOverThreshold release failed ${throwable.message}")
                }
            }
        }
    }

    /**
     * Every rejection path releases the animator on the UI thread, and the callers return right
     * after calling this.
     */
    private fun rejectDialog(giftAnimator: GiftAnimator, reason: String) {
        GiftAnimationLogger.log("GiftAnimManager reject hash=${giftAnimator.hashCode()} reason=$reason")
        ThreadUtils.runOnUiThread {
            try {
                giftAnimator.release()
            } catch (throwable: Throwable) {
                GiftAnimationLogger.log("GiftAnimManager reject release failed ${throwable.message}")
            }
        }
    }

    /**
     * Drives display through two slots: current, fed from the priority and dialog lists, and
     * pending, fed from the little list. State 0 means not shown and 1 means showing; finishStale
     * treats any other value as finished. The slots are written by the timer thread and by
     * clearCurrent on the thread that calls release.
     */
    inner class ShowScheduler {

        /**
         * Set on the UI thread whenever a state-0 animator is shown from either slot, so showing a
         * little gift also resets the 20 s stale clock for current.
         */
        var lastShowTime = 0L
        private var active = false

        private var timerTask : TimerTask? = null
        private var timer: Timer? = null
        private var current : GiftAnimator? = null
        private var pending : GiftAnimator? = null

        fun describeTimer(): String {
            return "mTimer=${timer?.hashCode()} mTask=${timerTask?.hashCode()}"
        }

        /**
         * For example, when the last show was at t and a tick at t+21 s finds this animator in
         * state 1, the check in dismissIfOverTime is posted to the UI thread.
         */
        fun dismissIfStale(giftAnimator: GiftAnimator) {
            val duration = System.currentTimeMillis() - lastShowTime
            if (duration > 20 * 1000L) {
                // state 1: currently showing
                if (giftAnimator.getGiftState() == 1) {
                    ThreadUtils.runOnUiThread {
                        dismissIfOverTime(giftAnimator)
                    }
                }
            }
        }
        /**
         * Only an animator that still reports state 1 but isGiftShowing false is hidden and
         * released; a visible animation is left alone.
         */
        private fun dismissIfOverTime(giftAnimator: GiftAnimator) {

            // Guard the dismiss call here as well
            if (!giftAnimator.isGiftShowing()) {
                GiftAnimationLogger.log("GiftAnimManager dismissOverTime hash=${giftAnimator.hashCode()}")
                giftAnimator.onGiftHidden()
                giftAnimator.release()
            }
        }

        fun startTimer() {
            // Both fields must be null, so repeated calls never create a second timer.
            if (timer == null && timerTask == null) {
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        // Check whether the manager has been released
                        if (released) {
                            return
                        }

                        val queueEmpty = dialogQueue.isEmpty() && priorityQueue.isEmpty() && littleQueue.isEmpty()

                        // With all lists empty, the slots are cleared only once finished; a
                        // current animator still in state 1 gets the stale check, and the
                        // scheduler is marked inactive.
                        if (queueEmpty) {
                            finishStale(current) {
                                current = null
                            }
                            current?.let {
                                if (it.getGiftState() == 1) {
                                    dismissIfStale(it)
                                }
                            }
                            finishStale(pending) {
                                pending = null
                            }
                            deactivate()
                        } else {
                            activate()
                            // A new animator is polled only when current is null or finished, with
                            // priority entries first, so a playing dialog is never replaced
                            // mid-show.
                            finishStale(current) {
                                var giftAnimator = synchronized(priorityQueue) { priorityQueue.poll() }
                                if (giftAnimator == null) {
                                    giftAnimator = synchronized(dialogQueue) { dialogQueue.poll() }
                                }
                                current = giftAnimator
                            }

                            // After the queue operations check again whether release was called to avoid showing after release
                            if (released) {
                                clearCurrent()
                                return
                            }

                            // showAnim acts only in state 0, so calling it on every tick for an
                            // animator that is already playing does nothing.
                            current?.let {
                                showAnim(it)
                            }
                            current?.let {
                                dismissIfStale(it)
                            }
                            // The pending slot is refilled on its own, so a little gift can play
                            // while a high-coin one is showing.
                            finishStale(pending) {
                                pending = synchronized(littleQueue) { littleQueue.poll() }
                            }
                            pending?.let {
                                showAnim(it)
                            }
                        }
                    }
                }
                // The first run comes after 500 ms and then every 300 ms on the Timer's own
                // thread, which is why every show and release is posted to the UI thread.
                timer?.schedule(timerTask, 500, 300)
            }
        }

        private fun showAnim(giftAnimator: GiftAnimator) {
            val giftState = giftAnimator.getGiftState()
            GiftAnimationLogger.log("GiftAnimManager showAnim state=${giftState} hash=${giftAnimator.hashCode()}")
            when(giftState) {
                // state 0: not shown yet
                0 -> {
                    // released is checked again on the UI thread because release() may run after
                    // the show was posted but before it executes.
                    ThreadUtils.runOnUiThread {
                        if (released) {
                            try {
                                giftAnimator.release()
                            } catch (throwable: Throwable) {
                                GiftAnimationLogger.log("GiftAnimManager release pending show failed ${throwable.message}")
                            }
                            return@runOnUiThread
                        }
                        lastShowTime = System.currentTimeMillis()
                        Reporter.log("GiftAnimTrace manager show hash=${giftAnimator.hashCode()} coin=${giftAnimator.getGiftCoin()} dialogQueue=${dialogQueue.size} littleQueue=${littleQueue.size}", true)
                        giftAnimator.show()
                    }
                }
            }
        }

        fun stop() {
            // The slots are cleared before the timer is cancelled. After stop, both fields are
            // null again, so startTimer could create a new timer.
            clearCurrent()
            timer?.cancel()
            timer = null
            timerTask?.cancel()
            timerTask = null
        }

        fun clearCurrent() {
            val currentAnimator = current
            val pendingAnimator = pending
            // The slots are nulled before the release is posted so a later tick cannot pick up the
            // same animators again.
            current = null
            pending = null
            if (currentAnimator == null && pendingAnimator == null) return
            ThreadUtils.runOnUiThread {
                try {
                    currentAnimator?.release()
                } catch (throwable: Throwable) {
                    GiftAnimationLogger.log("GiftAnimManager release showing failed ${throwable.message}")
                }
                try {
                    pendingAnimator?.release()
                } catch (throwable: Throwable) {
                    GiftAnimationLogger.log("GiftAnimManager release showingLittle failed ${throwable.message}")
                }
            }
        }

        fun isShowing() : Boolean {
            // Returns false when current is null; only state 1 counts as showing.
            return current?.getGiftState() == 1
        }

        fun activate() {
            active = true
        }

        fun deactivate() {
            active = false
        }

        // Releases the animator and runs clear() when it is missing or past the waiting/showing states
        private inline fun finishStale(
            animator: GiftAnimator?,
            clear: () -> Unit
        ) {
            // For example, state 2 posts a release and runs clear() at once. A null animator skips
            // the release through ?. but still runs clear(). States 0 and 1 do nothing. Because
            // clear() runs before the posted release, the slot can be refilled before the old
            // animator is released.
            if (animator == null ||
                animator.getGiftState() != 0 &&
                animator.getGiftState() != 1) {
                ThreadUtils.runOnUiThread {
                    animator?.release()
                }
                clear()
            }
        }
    }

    class GiftCoinComparator : Comparator<GiftAnimator> {
        override fun compare(g1: GiftAnimator, g2: GiftAnimator): Int {
            // The arguments are reversed for a descending order: comparing 100 with 500 gives a
            // positive result, so 500 sorts first.
            return (g2.getGiftCoin()).compareTo(g1.getGiftCoin())
        }
    }
}
