package com.lannevel.porostwo.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a block at most once per instance. With atomic set, the check and the mark are one step,
 * so two threads can't both run it.
 */
class OnceRunner(private val atomic: Boolean = false) {
    private val done = AtomicBoolean(false)

    fun runOnce(block: () -> Unit) {
        val first = if (atomic) done.compareAndSet(false, true) else !done.get().also { done.set(true) }
        if (first) block()
    }
}
