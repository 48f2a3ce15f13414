/*
 * Runs a once-per-second countdown through a Handler and invokes callback with the remaining
 * seconds at each tick. start or startFrom posts message 1. Each tick re-posts itself after
 * tickMillis while seconds remain, and otherwise calls stop, which sets state2 back to 2 and
 * clears pending messages. state2 equal to 1 means running. The Handler holds only a SoftReference
 * to this helper and drops ticks once that reference is cleared.
 */
package app.timer

import android.os.Handler
import android.os.Message
import java.lang.ref.SoftReference

class StarTimeHelper {
    companion object {
    }
    var callback: ((time: Long) -> Unit)? = null

    private val handler: Handler
    /**
     * The default is 1800 seconds, thirty minutes.
     */
    private var remainingSeconds = 60 * 30L
    private var tickMillis: Long = 1000
    private var state2 = 2
    fun isRunning(): Boolean {
        return state2 == 1//STATE_RUNNING
    }
    init {
        handler = TimeHandler(this)
    }

    class TimeHandler(starTimeHelper: StarTimeHelper) : Handler() {
        lateinit var softReference: SoftReference<StarTimeHelper>

        init {
            softReference = SoftReference(starTimeHelper)
        }

        override fun handleMessage(msg: Message) {
            val starTimeHelper = softReference.get()
            if (starTimeHelper != null) {
                if (msg.what == 1) {
                    starTimeHelper.tick()
                }
            }
        }
    }

    fun tick() {
        if (remainingSeconds > 0) {
            handler.sendEmptyMessageDelayed(1, tickMillis)
        } else {
            stop()
        }
        // The callback sees the value before the decrement: starting from 3 it reports 3, 2, 1 and
        // 0, then stops with remainingSeconds at -1.
        callback?.invoke(remainingSeconds)

        remainingSeconds--
    }

    fun start() {
        if (state2 == 2) {//STATE_PAUSE
            state2 = 1//STATE_RUNNING
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(1, 0L)
        }
    }
    /**
     * Unlike start, this restarts whatever the current state, dropping any queued tick first so
     * only one chain runs.
     */
    fun startFrom(time: Long) {
            remainingSeconds = time
            state2 = 1//STATE_RUNNING
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(1, 0L)
    }
    fun stop() {
        if (state2 == 1) {//STATE_RUNNING
            state2 = 2//STATE_PAUSE
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessage(2)
        }
    }
    /**
     * No callback fires here. A later start reports 0 once and stops at once.
     */
    fun reset() {
        remainingSeconds = 0
        state2 = 2//STATE_PAUSE
        handler.removeCallbacksAndMessages(null)
    }
}
