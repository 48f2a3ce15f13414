package com.lannevel.porostwo.utils

import android.util.Log
import app.utils.LogUtils2

/** Caught exceptions that the app goes on after: their stack traces in the app's log. */
object ExceptionLogger {

    fun report(t: Throwable) {
        LogUtils2.logWithTag("ExceptionLogger", Log.getStackTraceString(t))
    }

    fun logException(e: Throwable) = report(e)
}
