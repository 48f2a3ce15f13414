package com.lannevel.porostwo.utils

import android.os.Handler
import android.os.Looper
import com.lannevel.base.ext.runDelayed
import java.util.concurrent.TimeUnit

private val delayHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread after [delayMillis]. */
fun launchDelayed(delayMillis: Long, block: () -> Unit) {
    delayHandler.postDelayed({ block() }, delayMillis)
}

/** Runs [block] after [delayMillis], on the main thread or else on a worker thread. */
fun runAfterDelay(delayMillis: Long, onMainThread: Boolean = true, block: () -> Unit) {
    runDelayed(delayMillis, TimeUnit.MILLISECONDS, onMainThread, block)
}
