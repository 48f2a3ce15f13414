/*
 * Drops clicks within intervalMillis of the last handled one by uptime: with 500, after a click at
 * 1000, one at 1500 is dropped and 1501 passes; zero or less disables this.
 */
package com.lannevel.porostwo.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener<T : View>(
    private val real: (T) -> Unit,
    private val intervalMillis: Int
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val now = SystemClock.uptimeMillis()
        if (intervalMillis > 0 && lastClickTime != 0L && now <= lastClickTime + intervalMillis) {
            return
        }
        v?.let{
            real(it as T)
        }
        lastClickTime = now
    }
}
