/*
 * Schedules work on coroutines and the main looper, wrapping main-thread blocks so exceptions are
 * logged and reported instead of propagating.
 */
package com.lannevel.base.ext

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uncaught failures in coroutines launched with this context go to logAndReport rather than the
 * default handler.
 */
private val globalContext = Dispatchers.Default + CoroutineExceptionHandler { _, e ->
    val message = "GlobalScope error: ${e.stackTraceToString()}"
    message.logAndReport(isOtherError = true)
}
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * The delay is converted to milliseconds, e.g. time 2 with SECONDS waits 2000 ms; cancelling the
 * wrapped job during the delay skips block.
 */
fun runDelayed(time: Long, unit: TimeUnit, observeOnMain: Boolean, block: () -> Unit): Disposable {
    val job = GlobalScope.launch(globalContext) {
        delay(unit.toMillis(time))
        if (observeOnMain) {
            runInMainThread(block)
        } else {
            block()
        }
    }
    return JobDisposable(job)
}

/**
 * Runs code on main thread.
 */
fun runInMainThread(block: () -> Unit) {
    // Already on the main thread: run now, synchronously; otherwise post to the main queue and
    // return at once.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runSafely("runInMainThread", block)
        return
    }
    mainHandler.post { runSafely("runInMainThread", block) }
}

private fun runSafely(name: String, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        "blockWrapper $name ${"e"}: ${e.stackTraceToString()}".logAndReport(isOtherError = true)
    }
}
