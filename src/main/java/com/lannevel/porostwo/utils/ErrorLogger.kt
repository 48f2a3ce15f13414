package com.lannevel.porostwo.utils

import app.cloud.lazy.format
import com.lannevel.base.ext.logAndReport

/**
 * Writes a caught exception, with its stack trace and an optional note, to the app log as an error.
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
        val trace = e?.format() ?: ""
        (if (note == null) trace else "$note: $trace").logAndReport("ErrorLogger", isOtherError = true)
    }
}
