/*
 * Adds View helpers: a click listener that ignores clicks within throttleMs of the last accepted
 * one, and a visibility toggle using GONE.
 */
package com.lannevel.facecapture

import android.os.SystemClock
import android.view.View

internal fun View.setThrottledClickListener(
    throttleMs: Long = 600L,
    action: (View) -> Unit,
) {
    // Each call keeps its own timestamp, shared by nothing else.
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= throttleMs) {
            lastClickAt = now
            action(view)
        }
    }
}

internal fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
