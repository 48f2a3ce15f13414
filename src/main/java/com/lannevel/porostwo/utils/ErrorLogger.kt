package com.lannevel.porostwo.utils

import android.util.Log

/**
 * Logs caught exceptions with their type and stack trace.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    @JvmOverloads
    fun logExceptionWithType(e: Throwable, message: String? = null) {
        Log.e(TAG, "${e.javaClass.name}: ${message ?: e.message}", e)
    }

    @JvmStatic
    fun logThrowable(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
