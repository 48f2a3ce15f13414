/*
 * Runs a callback at most once, and never unless built with true. The atomic getAndSet lets only
 * one caller win, even across threads.
 */
package com.lannevel.porostwo.utils

import java.util.concurrent.atomic.AtomicBoolean

class OneShotTrigger(first: Boolean) {
    private var pending = AtomicBoolean(first)

    fun runOnce(callback: () -> Unit) {
        if (pending.getAndSet(false)) callback()
    }
}
