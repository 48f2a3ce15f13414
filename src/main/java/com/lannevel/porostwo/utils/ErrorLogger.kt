package com.lannevel.porostwo.utils

import android.util.Log

/**
 * Writes a caught exception, with its stack trace and an optional note, to the log as an error.
 * Nothing is thrown on.
 */
object ErrorLogger {
    @JvmStatic
    @JvmOverloads
    fun logExceptionWithType(e: Throwable?, note: String? = null) = report(e, note)

    @JvmStatic
    fun logThrowable(e: Throwable?) = report(e)

    @JvmStatic
    fun logException(e: Throwable?) = report(e)

    @JvmStatic
    fun logThrowableWithType(e: Throwable?) = report(e)

    @JvmStatic
    fun logError(note: String, e: Throwable?) = report(e, note)

    @JvmStatic
    @JvmOverloads
    fun report(e: Throwable?, note: String? = null) {
        Log.e("ErrorLogger", note ?: e?.javaClass?.name ?: "", e)
    }
}
