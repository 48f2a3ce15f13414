/*
 * Wraps an Android CountDownTimer so one holder can restart and stop a countdown, calling the
 * listener on each tick and at the end. start2 replaces any running timer, and stop cancels it and
 * drops the reference, so at most one timer per helper runs. The companion's create starts the
 * countdown at once and, for a LifecycleOwner context, stops it on destroy; startCountdown adapts
 * an OnTickListener to the same path.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A countdown of durationMs that ticks every intervalMs (on the main thread) and then finishes. */
class TimerHelper(
    private val durationMs: Long,
    private val intervalMs: Long,
    private val listener: TimerListener
) {
    interface TimerListener {
        /** The time left, in milliseconds. */
        fun onTick2(millisUntilFinished: Long)

        /**
         * Empty by default, so a listener need only handle ticks.
         */
        fun onFinish() {}
    }

    interface OnTickListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    fun start2(): TimerHelper {
        stop()
        timer = object : CountDownTimer(durationMs, intervalMs) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick2(millisUntilFinished)

            override fun onFinish() = listener.onFinish()
        }.start()
        return this
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    fun cancel() = stop()

    companion object {
        /** Starts a countdown; when [context] has a lifecycle, the countdown stops with it. */
        fun create(context: Context?, totalMs: Long, intervalMs: Long, listener: TimerListener): TimerHelper {
            val helper = TimerHelper(totalMs, intervalMs, listener).start2()
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                // Cancelling on destroy stops ticks from reaching a listener whose screen is gone.
                override fun onDestroy(owner: LifecycleOwner) = helper.stop()
            })
            return helper
        }

        fun startCountdown(context: Context?, totalMs: Long, intervalMs: Long, listener: OnTickListener) =
            create(context, totalMs, intervalMs, object : TimerListener {
                override fun onTick2(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

                override fun onFinish() = listener.onFinish()
            })
    }
}
