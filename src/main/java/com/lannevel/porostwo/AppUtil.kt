/*
 * Top-level helpers that other code calls directly: lifecycle checks on contexts, activities and
 * fragments, ViewModel lookup, calendar-day arithmetic, logging and timing reports, clipboard and
 * toast shortcuts, JSON conversion, a gradient border drawable, and caching of audio embedded in
 * animation files. The functions keep no mutable state. The only file-level value is the default
 * slow-call threshold used by measureNanoTime. The validity checks build on each other:
 * validActivity calls validContext, which uses Context.isValid. The JvmName annotation lets Java
 * callers reach these functions as static methods of AppUtil.
 */
@file:JvmName("AppUtil")

package com.lannevel.porostwo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.SimpleAppListProvider as SimpleAppList
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.FileUtil
import app.utils.LogUtils2 as LogUtil2
import com.lannevel.porostwo.utils.runInBgThread as runInBackground
import com.lannevel.porostwo.utils.setDebouncedClickListener
import app.utils.AppContextHolder as AppContext
import app.json.JsonUtil
import com.lannevel.logger.Logger
import logging.ZmLog
import statistics.ProStatistics
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.libpag.PAGFile

/**
 * The argument is in nanoseconds, as measureNanoTime passes it. For example, a 1.5 s call is
 * 1_500_000_000, which is over the limit, so it is reported.
 */
private val defaultReportEvaluator: (Long) -> Boolean = { time ->
    time > 1_000_000_000 //超过1s
}

/**
 * Only an activity that is not already finishing gets finish(). Null and non-activity contexts are
 * ignored.
 */
fun Context?.finishActivity() {
    if (this is Activity && !isFinishing) {
        finish()
    }
}

fun Int.getAppString(vararg args: Any): String {
    return try {
        PorosApplication.instance.getString(this, *args)
    } catch (e: Exception) {
        e.stackTraceToString().logAndReport(release = true)
        ""
    }
}

fun <T : ViewModel> Context?.getViewModel(clazz: Class<T>): T {
    // If the context is not a BaseActivity, NewInstanceFactory builds a fresh instance. It needs a
    // no-argument constructor, and the instance is not shared with any owner.
    return (this as? BaseActivity<*>)?.getActivityViewModel(clazz) ?: ViewModelProvider.NewInstanceFactory().create(
        clazz
    )
}

fun <T : ViewModel> Context?.getViewModelOrNew(clazz: Class<T>, createNew: Boolean = false): T? {
    // Returns null when the context is not a BaseActivity and createNew is false.
    return if (this is BaseActivity<*>) getActivityViewModel(clazz) else if (createNew) ViewModelProvider.NewInstanceFactory()
        .create(clazz) else null
}

fun <T : ViewModel> getAppViewModel(viewModel: Class<T>): T {
    return PorosApplication.instance.getViewModel(viewModel)
}

fun getApplicationViewModel(): ApplicationViewModel {
    return PorosApplication.instance.getViewModel(ApplicationViewModel::class.java)
}

/**
 * Each timestamp is cut to local midnight by clearing the calendar and setting only year, month
 * and day. The result is start minus end, so it is positive when the start is later. Example:
 * start 3 Jan 10:00 and end 1 Jan 23:00 give 2.
 */
fun daysBetween(startMillis: Long, endMillis: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(startMillis)
    val year1 = calendar.get(Calendar.YEAR)
    val month1 = calendar.get(Calendar.MONTH)
    val day1 = calendar.get(Calendar.DAY_OF_MONTH)

    calendar.clear()
    calendar.set(year1, month1, day1)
    val date1InMillis = calendar.timeInMillis

    calendar.clear()
    calendar.setTimeInMillis(endMillis)
    val year2 = calendar.get(Calendar.YEAR)
    val month2 = calendar.get(Calendar.MONTH)
    val day2 = calendar.get(Calendar.DAY_OF_MONTH)

    calendar.clear()
    calendar.set(year2, month2, day2)
    val date2InMillis = calendar.timeInMillis

    return (date1InMillis - date2InMillis) / TimeUnit.DAYS.toMillis(1)
}

fun otherAppList(exceptSelf: Boolean = true): List<String>? {
    return try {
        val current = AppContext.getContext().packageName
        // The provider's comma-separated string is trimmed, blank entries are dropped, and this
        // app's own package is removed when exceptSelf is set. The result can be empty. Any
        // exception yields null.
        SimpleAppList.getSimpleAppList(AppContext.getContext()).split(",")
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .filter { !exceptSelf || it != current }
    } catch (e: Exception) {
        null
    }
}

/**
 * Maps true to true, and both false and null to null. This suits chaining with ?: or takeIf-style
 * code.
 */
fun Boolean?.takeIfTrue(): Boolean? {
    if (this == true) {
        return true
    }
    return null
}

fun Fragment?.validActivity(): Activity? {
    return this?.activity?.validContext()
}

fun <T : Context> T?.validContext(): T? {
    return if (this.isValid()) {
        this
    } else {
        null
    }
}

/**
 * Compares year and day-of-year against the current time in the default time zone, so a timestamp
 * from exactly one year ago does not match.
 */
fun Long.isSameDay(): Boolean {
    val calendarToday = Calendar.getInstance()
    val calendarTarget = Calendar.getInstance()
    calendarTarget.timeInMillis = this

    return calendarToday[Calendar.YEAR] == calendarTarget[Calendar.YEAR] &&
            calendarToday[Calendar.DAY_OF_YEAR] == calendarTarget[Calendar.DAY_OF_YEAR]
}

/**
 * Null gives false. Activities only count as dead once destroyed, so a finishing activity still
 * passes. The Application and any other context always count as alive.
 */
fun Context?.isActivityAlive(): Boolean {
    val context = this ?: return false
    return when(context) {
        is Application -> true
        is FragmentActivity -> !context.isDestroyed
        is Activity -> !context.isDestroyed
        else ->true
    }
}

/**
 * An activity must be neither finishing nor destroyed. Any other context is valid just by being
 * non-null.
 */
fun Context?.isValid(): Boolean {
    return if (this is Activity) {
        !isFinishing && !isDestroyed
    } else {
        this != null
    }
}

fun Fragment?.isValid(): Boolean {
    // The fragment must be attached and not detached, and its host context must also pass
    // Context.isValid.
    return (this != null) && isAdded && !isDetached && context.isValid()
}

fun String?.logAndReport(tag: String = "logAndReport", release: Boolean = false) {
    if (this == null) return
    // Nothing is logged unless release is true, and null messages are skipped first.
    if (!release) return

    ZmLog.log("$tag: $this")
}

fun logAndReport(tag: String? = "logAndReport", release: Boolean = false, getter: () -> String) {
    if (!release) return

    // The getter runs only after the release check, so building the message costs nothing when
    // logging is off.
    ZmLog.log("$tag: ${getter()}")
}

fun View?.copyTextToClipboard(
    text: String,
    toastAction: String? = "已经复制到粘贴板"
) {
    val view = this ?: return
    // Returns silently if the clipboard service is not available. The toast is skipped when
    // toastAction is null.
    val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)
    toastAction?.let { ToastUtils.showShort(it) }
}

fun logCast(t: Long, tag: String = "logCast") {
    "cost: ${System.currentTimeMillis() - t} ms".logAndReport(tag)
}

/**
 * Skips locking, so the value should only be read from one thread.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> measureNanoTime(tag: String, report: ((Long) -> Boolean)? = null, block: () -> T): T {
    val startTime = System.nanoTime()
    val result = block()
    val costTimeNanos = System.nanoTime() - startTime
    "measureNanoTime cost: ${costTimeNanos / 1_000_000f} ms, $tag".logAndReport()
    // A caller-supplied predicate replaces the one-second default. It gets the raw nanosecond
    // cost. If block throws, nothing is measured or reported.
    if ((report ?: defaultReportEvaluator)(costTimeNanos)) {
        ProStatistics.onEvent(
            "measure_method_cost",
            mapOf(
                "measure_tag" to tag,
                "measure_cost" to costTimeNanos.toString()
            )
        )
    }
    return result
}

fun createGradientRoundRectDrawable(
    @ColorInt colors: IntArray,
    radius: Float,
    strokeWidth: Float,
    orientation: Int  // 0: 水平 1: 垂直 2: 斜对角
): ShapeDrawable {
    // 圆角半径数组
    val outerRadii = floatArrayOf(
        radius, radius, radius, radius, radius, radius, radius, radius
    )

    // 内圆角半径数组
    val innerRadii = floatArrayOf(
        radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth, radius - strokeWidth
    )

    // 内边距
    val outerRect = RectF(
        strokeWidth, strokeWidth,
        strokeWidth, strokeWidth
    )
    // The inset rectangle and the inner radii (radius minus stroke, e.g. 12 − 2 = 10) cut out the
    // middle, so only a stroke-wide ring is drawn and filled by the gradient.
    val gradientShape = RoundRectShape(outerRadii, outerRect, innerRadii)
    val shaderFactory = object : ShapeDrawable.ShaderFactory() {
        // Called with the drawable's current size, so the gradient spans the full bounds after
        // each resize. Orientation 0 runs left to right, 1 runs top to bottom, and any other value
        // runs from the top-left to the bottom-right corner.
        override fun resize(width: Int, height: Int): Shader {
            return when (orientation) {
                0 -> {
                    LinearGradient(
                        0f, 0f,
                        width.toFloat(), 0f,
                        colors, null,
                        Shader.TileMode.CLAMP
                    )
                }
                1 -> {
                    LinearGradient(
                        0f, 0f,
                        0f, height.toFloat(),
                        colors, null,
                        Shader.TileMode.CLAMP
                    )
                }
                else -> { // 斜对角
                    LinearGradient(
                        0f, 0f,
                        width.toFloat(), height.toFloat(),
                        colors, null,
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }
    }
    return ShapeDrawable(gradientShape).apply {
        this.shaderFactory = shaderFactory
    }
}

fun Throwable?.printIfDebug(tag: String = "throwIfDebug", printLog: Boolean = false, report: Boolean = false) {
    // A null throwable does nothing. Local logging and remote reporting are each opt-in.
    val stackTrace = this?.stackTraceToString() ?: return
    if (printLog) {
        Logger.error(tag, stackTrace)
    }
    if (report) {
        ZmLog.log("$tag, e: $stackTrace")
    }
}

fun <T> CancellableContinuation<in T>.resumeSafely(value: T) {
    synchronized(context) {
        // Resuming is skipped once the continuation is no longer active, such as after
        // cancellation or an earlier resume. The lock keeps the check and the resume together.
        if (isActive) {
            resumeWith(Result.success(value))
        }
    }
}

fun Group.setAllOnClickListener(listener: View.OnClickListener) {
    // Referenced ids not found under the root view are skipped. The listener gets the clicked
    // child, not the group.
    referencedIds.toList().mapNotNull { rootView.findViewById<View>(it) }.forEach { view ->
        view.setDebouncedClickListener {
            listener.onClick(view)
        }
    }
}

fun BaseBean?.toastIfFailed() {
    // Toasts only for a non-null bean that reports failure and has a non-blank message.
    val message = this?.takeIf { !it.successful() }?.msg
    if (!message.isNullOrBlank()) {
        ToastUtils.showShort(message)
    }
}

/** The same, with the value as the argument. */
@JvmName("toJsonObjectOf")
fun toJsonObject(value: Any?): JSONObject = value.toJsonObject()

fun Any?.toJsonObject(): JSONObject {
    // The value is serialized with JsonUtil and parsed back into a JSONObject. Null yields an
    // empty object.
    return (this?.let { JsonUtil.gson.fromJson(JsonUtil.toJson(it), JSONObject::class.java) } ?: JSONObject())
}

fun Double.toDurationString(): String {
    // Fractions are dropped, so 125.7 gives 02:05. Minutes are not wrapped into hours. Locale.US
    // keeps ASCII digits.
    val totalSeconds = toInt()
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

fun String.toMp3Url(): String {
    return "https://static.media.example/raw/mp3/" + this + ".mp3"
}

fun getTopActivity(): Activity? {
    val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
    // A finishing or destroyed top activity is treated as absent.
    if (top == null || top.isFinishing || top.isDestroyed) {
        return null
    }
    return top
}

fun PAGFile?.playAudio(context: Context, name: String) {
    if (this == null) return
    if (emptyToNull(name) == null) return
    if (context.validContext() == null) return
    val audioBuffer = audioBytes() ?: return
    // The byte count is read on the caller thread, before the background task reads from the
    // buffer.
    val remaining = audioBuffer.remaining()
    if (remaining <= 0) {
        return
    }

    runInBackground {
        val audioDir = FileUtil.ensureDir(File(context.filesDir, "gift/audio")) ?: return@runInBackground
        val mp3File = File(audioDir, name + ".aac")
        // A cached file whose size differs from the buffer is deleted and rewritten. A same-sized
        // file is reused as is.
        if (mp3File.exists() && mp3File.length() != remaining.toLong()) {
            mp3File.delete()
        }
        if (!mp3File.exists()) {
            // get fills the array from the buffer's current position and advances that position.
            mp3File.writeBytes(ByteArray(remaining).apply { audioBuffer.get(this) })
        }

        mp3File.takeIf { it.exists() }?.let { LogUtil2.log(it.absolutePath) }
    }
}

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context?.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
    // On API 33 and later the flagged overload is used. Older versions use the two-argument call.
    // A null context does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.registerReceiver(receiver, filter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS)
    } else {
        this?.registerReceiver(receiver, filter)
    }
}
