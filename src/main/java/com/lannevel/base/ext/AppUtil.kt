/*
 * Shared helpers for resource strings, context checks, logging and timing. The string lookups
 * catch any exception, log it as a warning through logAndReport and fall back to an empty string.
 * logAndReport and logLazyAndReport log a warning whenever the error flag is set, and otherwise
 * log info only in debug mode. The short log helpers forward to those two. measureNanoTime times a
 * block, logs the cost and sends an analytics event when the evaluator accepts it. throwIfDebug
 * logs or reports a throwable on request and rethrows it in debug mode.
 */
@file:JvmName("AppUtil")

package com.lannevel.base.ext

import app.analytics2.Analytics
import android.app.Activity
import android.content.Context
import com.lannevel.logger.LoganLogger
import app.cloud.lazy.format
import kotlin.LazyThreadSafetyMode
import app.report.ReportLogger
import app.sdk.SdkConfigHolder
import app.utils.LogUtils2

fun Int.formatStringResOrEmpty(vararg args: Any?): String {
    return try {
        SdkConfigHolder.appContext.getString(this, *args)
    } catch (e: Exception) {
        (e.format()).logAndReport(isOtherError = true)
        ""
    }
}

fun Int.toStringResOrEmpty(): String {
    return try {
        SdkConfigHolder.appContext.getString(this)
    } catch (e: Exception) {
        (e.format()).logAndReport(isOtherError = true)
        ""
    }
}

/**
 * Returns the receiver when isValid holds and null otherwise, keeping its static type so callers
 * can chain on it.
 */
fun <T : Context> T?.validContext(): T? {
    return if (isValid()) this else null
}

/**
 * 判断context是否有效
 */
fun Context?.isValid(): Boolean {
    // An Activity counts as valid only while it is neither finishing nor destroyed.
    return if (this is Activity) {
        !this.isFinishing && !this.isDestroyed
    } else {
        //非 Activity 的 Context 只判空
        this != null
    }
}

fun String?.logAndReport(tag: String? = "logAndReport", isOtherError: Boolean = false) {
    this?.let {
        val tag2 = tag ?: "logAndReport"
        if (isOtherError) {
            LoganLogger.CommonLog.logWarn(tag2, it)
        } else if (SdkConfigHolder.isDebugMode) {
            LoganLogger.CommonLog.logInfo(tag2, it)
        }
    }
}

/** The short spellings of logAndReport that the files call: "...".log(), "...".logI(), log(tag) { ... }. */
fun String?.log(isError: Boolean = false) = logAndReport(isOtherError = isError)

fun String?.logI(tag: String? = "logAndReport") = logAndReport(tag)

fun log(message: String?) = message.logAndReport()

fun log(tag: String, getter: () -> String?) = logLazyAndReport(tag, getter = getter)

/**
 * The lazy value has no synchronization, so it should be read from a single thread.
 */
inline fun <T> lazyNone(noinline initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * Unlike logAndReport, the getter runs only when something is actually logged, so the message is
 * never built for a non-error call outside debug mode.
 */
fun logLazyAndReport(tag: String? = "logAndReport", isOtherError: Boolean = false, getter: () -> String?) {
    val tag2 = tag ?: "logAndReport"
    if (isOtherError) {
        LoganLogger.CommonLog.logWarn(tag2, getter().toString())
    } else if (SdkConfigHolder.isDebugMode) {
        LoganLogger.CommonLog.logInfo(tag2, getter().toString())
    }
}

/**
 * By default only costs above one billion nanoseconds, that is more than one second, are reported.
 */
private val defaultReportEvaluator: ((Long) -> Boolean) = { it > 1000L * 1000L * 1000L }
fun <T> measureNanoTime(tag: String, report: ((Long) -> Boolean)? = null, block: () -> T): T {
    val startNano = System.nanoTime()
    val result = block()
    val endNano = System.nanoTime()
    val costNano = endNano - startNano
    ("measureNanoTime cost: ${costNano.toFloat() / 1000_000f} ms, $tag").logAndReport()

    // A custom report function replaces the default threshold; for example, a block taking 1.5 s
    // gives costNano 1_500_000_000, which the default accepts.
    if ((report ?: defaultReportEvaluator).invoke(costNano)) {
        val eventValues = mapOf(
            "measure_tag" to tag,
            "measure_cost" to costNano.toString(),
        )
        Analytics.trackEvent("measure_method_cost", eventValues)
    }
    return result
}

fun Throwable?.throwIfDebug(tag: String = "throwIfDebug", isInfoEvent: Boolean = false, isReportEvent: Boolean = false) {
    if (this != null) {
        val string = this.format()
        if (isInfoEvent) {
            LogUtils2.logWithTagSecondary(tag, string)
        }
        if (isReportEvent) {
            ReportLogger.report("$tag, e: $string")
        }
        if (SdkConfigHolder.isDebugMode) {
            throw this
        }
    }
}

/**
 * Here 0 maps to A and 25 to Z; any other value, negatives included, becomes its decimal string,
 * so 26 gives "26".
 */
fun Int.indexToLabel(): String {
    return if (this in 0..25) {
        ('A' + this).toString()
    } else {
        this.toString()
    }
}
