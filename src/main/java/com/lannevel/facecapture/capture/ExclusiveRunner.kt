package com.lannevel.facecapture.capture

import java.util.concurrent.atomic.AtomicBoolean

/** Non-blocking guard that runs at most one operation at a time; returns null while busy. */
class ExclusiveRunner {
    private val running = AtomicBoolean(false)
    fun <T> run(operation: () -> T): T? {
        if (!running.compareAndSet(false, true)) return null
        // The flag clears in finally, so a throwing operation never leaves the runner busy.
        return try { operation() } finally { running.set(false) }
    }
}
