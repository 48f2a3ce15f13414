package com.lannevel.porostwo.utils

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a click coming within [interval] ms of the last one it passed on. */
abstract class SafeClickListener(private val interval: Long = 500) : View.OnClickListener {
    private var lastClick = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        onSafeClick(v)
    }

    abstract fun onSafeClick(view: View?)
}
