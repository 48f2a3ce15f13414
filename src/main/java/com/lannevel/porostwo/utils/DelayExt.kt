package com.lannevel.porostwo.utils

import android.os.Handler
import android.os.Looper

private val delayHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread after [delayMillis]. */
fun launchDelayed(delayMillis: Long, block: () -> Unit) {
    delayHandler.postDelayed({ block() }, delayMillis)
}
