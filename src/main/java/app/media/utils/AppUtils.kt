/*
 * Collects stateless helpers used across the app: string and clipboard access, rounded gradient
 * drawables, ViewModel lookup, liveness checks for contexts, fragments and activities, day
 * arithmetic, logging and timing, and caching a PAG file's audio track to disk before playing it.
 * The liveness helpers build on one another: nullIfDead, availableContext, getFragmentActivity,
 * isFragmentAlive and getTopActivity all go through isContextAlive, which treats an Activity as
 * dead once it is finishing or destroyed. Most logging goes through logDebug or logLazy, which
 * send a line to Reporter only when the report flag is set. The audio path runs
 * cacheAudioFromPag's checks on the caller's thread, then writes and plays the file on a
 * background thread.
 */
package app.media.utils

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.SimpleAppListProvider
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.ensureDirectory
import com.lannevel.porostwo.utils.runInBgThread
import com.lannevel.porostwo.utils.setDebouncedClick
import app.cloud.log.Reporter
import app.utils.AppContextHolder
import app.utils.GsonUtils
import app.utils.LogUtils2
import analytics.EventReporter
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.libpag.PAGFile
import com.lannevel.porostwo.utils.ErrorLogger

object AppUtils {

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any): String {
        // Formats resId with args through the application context; any exception, such as a
        // missing resource or mismatched format arguments, is reported with its stack trace and
        // yields an empty string instead of propagating.
        return try {
            PorosApplication.context.getString(resId, *args)
        } catch (e: Exception) {
            logDebug (message = e.stackTraceToString(), tag = "logAndReport", report = true)
            return ""
        }
    }

    @JvmStatic
    fun copyToClipboard(sender: View?, text: String, toast: String? = "已经复制到粘贴板") {
        // A null sender or a context without a ClipboardManager leaves the clipboard untouched and
        // shows no toast.
        if (sender == null) return
        val clipboard = sender.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        // Passing null as toast copies silently; leaving the default shows the built-in
        // confirmation text.
        toast?.apply { ToastUtils.showShort(this) }
    }

    @JvmStatic
    fun createGradientDrawable(@ColorInt colors: IntArray, radius: Float, strokeWidth: Float, gradient: Int): ShapeDrawable {
        // RoundRectShape takes eight radii, an x/y pair per corner, so every corner gets the same
        // radius.
        val r = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // The inset cuts an inner rectangle strokeWidth in from each side, turning the shape into
        // a ring; with radius 8 and strokeWidth 2 the inner corners get radius 6, so the ring
        // keeps an even width around the curves.
        val inset = RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        val innerRadius = radius - strokeWidth
        val innerRadii = floatArrayOf(innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius)
        val shape = RoundRectShape(r, inset, innerRadii)
        val factory = object : ShapeDrawable.ShaderFactory() {
            // Called whenever the drawable's size changes, so the gradient always spans the
            // current bounds; null positions spread the colors evenly and CLAMP extends the end
            // colors past the gradient line.
            override fun resize(width: Int, height: Int): Shader {
                // 0: horizontal, 1: vertical, otherwise diagonal
                val ret = when (gradient) {
                    0 -> LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
                    1 -> LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                    else -> LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                }
                return ret
            }
        }
        val drawable = ShapeDrawable(shape)
        drawable.shaderFactory = factory
        return drawable
    }

    @JvmStatic
    fun finishActivity(context: Context?) {
        // Null, non-Activity contexts and activities already finishing are ignored, so repeated
        // calls never call finish twice.
        if (context is Activity && !context.isFinishing) {
            context.finish()
        }
    }

    @JvmStatic
    fun <T : ViewModel> getViewModel(context: Context?, cls: Class<T>, create: Boolean = false): T? {
        // A BaseActivity yields its activity-scoped instance; otherwise create=true builds a
        // fresh, unshared instance through NewInstanceFactory, which needs a no-argument
        // constructor, and create=false returns null.
        return when {
            context is BaseActivity<*> -> context.getActivityViewModel(cls)
            create -> ViewModelProvider.NewInstanceFactory().create(cls)
            else -> null
        }
    }

    @JvmStatic
    fun <T : ViewModel> getViewModelOrNew(context: Context?, cls: Class<T>): T {
        // Same lookup as getViewModel with creation always allowed, so the result is never null;
        // outside a BaseActivity each call builds a separate instance.
        return when (context) {
            is BaseActivity<*> -> context.getActivityViewModel(cls)
            else -> ViewModelProvider.NewInstanceFactory().create(cls)
        }
    }

    /** The app's string resource named [name] ("" when there is none). */
    fun getStringByName(name: String): String {
        val app = PorosApplication.instance
        val id = app.resources.getIdentifier(name, "string", app.packageName)
        return if (id == 0) "" else app.getString(id)
    }

    /** The app-wide event channels (the app view model). */
    fun eventBus(): RoomViewModel = getAppViewModel()

    @JvmStatic
    fun getAppViewModel(): RoomViewModel {
        return getAppViewModelOf(RoomViewModel::class.java)
    }

    /** The app-wide RoomViewModel in property form (`AppUtils.appViewModel.x`). */
    val appViewModel: RoomViewModel
        @JvmName("appViewModel") get() = getAppViewModel()

    /** The activity's ViewModel in the receiver form that views and dialogs call. */
    fun <T : ViewModel> Context?.getViewModel(cls: Class<T>): T? = getViewModel(this, cls)

    @JvmStatic
    fun <T : ViewModel> getAppViewModelOf(cls: Class<T>): T {
        val appContext = PorosApplication.instance
        return appContext.getViewModel(cls)
    }

    @JvmStatic
    fun daysBetween(fromDate: Long, toDate: Long): Long {
        // Truncates both instants to the start of their day in the default time zone and returns
        // fromDate's day minus toDate's day, so the result is positive when fromDate falls on a
        // later day; rounding absorbs a daylight-saving hour, e.g. a 23-hour gap (0.958 days)
        // becomes 1.
        val cal = Calendar.getInstance()
        cal.timeInMillis = fromDate
        val year1 = cal.get(Calendar.YEAR)
        val month1 = cal.get(Calendar.MONTH)
        val day1 = cal.get(Calendar.DAY_OF_MONTH)

        // clear() before set() drops the hour, minute, second and millisecond fields, so the
        // instant lands at the start of that day.
        cal.clear()
        cal.set(year1, month1, day1)
        val millis1 = cal.timeInMillis


        cal.clear()
        cal.timeInMillis = toDate
        val year2 = cal.get(Calendar.YEAR)
        val month2 = cal.get(Calendar.MONTH)
        val day2 = cal.get(Calendar.DAY_OF_MONTH)

        cal.clear()
        cal.set(year2, month2, day2)
        val millis2 = cal.timeInMillis
        val deltaInMillis = millis1 - millis2
        return Math.round(deltaInMillis.toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    @JvmStatic
    fun getFilteredAppList(required: Boolean = true): List<String>? {
        // Splits the comma-separated list, trims entries and drops blanks; with required left true
        // the app's own package is removed, so " a, b ,,pkg" with pkg being this app gives [a, b].
        // Any exception yields null rather than an empty list.
        return try {
            val pkg = AppContextHolder.getContext().packageName
            val list = SimpleAppListProvider.getSimpleAppList(AppContextHolder.getContext())
                .split(",").map { it.trim() }.filter { !it.isBlank() }
            list.filter { it != pkg || !required }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun Boolean?.toNullIfFalse(): Boolean? {
        // Maps true to true and both false and null to null, letting a ?. chain run only on true.
        return this.takeIf { it == true }
    }

    @JvmStatic
    fun Fragment?.getFragmentActivity(): Activity? {
        // Null when the fragment is null, not attached to an activity, or its activity is
        // finishing or destroyed.
        return this?.activity?.nullIfDead()
    }

    @JvmStatic
    fun Fragment?.isFragmentAlive(): Boolean {
        // Requires the fragment to be added, not detached and its context alive, so a fragment
        // whose activity is finishing counts as dead.
        return this != null && isAdded && !isDetached && context.isContextAlive()
    }

    @JvmStatic
    @JvmName("isFragmentAliveOf")
    fun isFragmentAlive(fragment: Fragment?): Boolean = fragment.isFragmentAlive()

    @JvmStatic
    fun Context?.isActivityAlive(): Boolean {
        // Unlike isContextAlive this ignores isFinishing: an activity that is finishing counts as
        // alive until it is destroyed, and every non-null non-activity context counts as alive.
        return when (this) {
            null -> false
            is Application -> true
            is FragmentActivity -> !isDestroyed
            is Activity -> !isDestroyed
            else -> true
        }
    }

    @JvmStatic
    fun <T : Context> T?.nullIfDead(): T? {
        // Returns the same receiver when isContextAlive accepts it, keeping its static type for
        // chaining.
        return this.takeIf { it.isContextAlive() }
    }

    @JvmStatic
    @JvmName("nullIfDeadOf")
    fun <T : Context> nullIfDead(context: T?): T? = context.nullIfDead()

    @JvmStatic
    fun Long.isSameDay(): Boolean {
        // Compares this epoch-millisecond instant with the current time by year and day of year in
        // the default time zone, so it is true only for instants on today's date.
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = this
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
    }

    @JvmStatic
    fun Context?.isContextAlive(): Boolean {
        // An activity is dead once it is finishing or destroyed; any other non-null context is
        // treated as alive.
        return when (this) {
            is Activity -> !(isFinishing || isDestroyed)
            null -> false
            else -> true
        }
    }

    @JvmStatic
    @JvmName("isContextAliveOf")
    fun isContextAlive(context: Context?): Boolean = context.isContextAlive()

    /** The context while it is alive (an activity not finishing or destroyed), else null. */
    fun availableContext(context: Context?): Context? = context?.takeIf { isContextAlive(it) }

    private fun isUnixSeconds(timestamp: Long): Boolean {
        return timestamp > 1_000_000_000L
    }

    @JvmStatic
    fun logDebug(
        message: String?,
        tag: String = "logAndReport",
        report: Boolean = false,
    ) {
        // Nothing is emitted unless report is true; a null message is dropped either way.
        if (message == null) return
        if (report) {
            Reporter.log("$tag: $message")
        }
    }

    @JvmStatic
    fun <T:Any?> lazyNone(initializer: () -> T): Lazy<T> {
        // NONE mode takes no lock, so the value must be first read from a single thread;
        // concurrent first reads may run the initializer more than once.
        return lazy(LazyThreadSafetyMode.NONE, initializer)
    }

    /** The log line under the forms callers give: a tag (null for the default) and whether it is reported. */
    @JvmStatic
    fun logInfo(message: String?, tag: String? = null, switch: Boolean = false) = logDebug(message, tag ?: "logAndReport", switch)

    /**
     * enableLog maps straight to logDebug's report flag, so by default the message is reported.
     */
    @JvmStatic
    fun logMessage(message: String?, enableLog: Boolean = true) = logDebug(message, report = enableLog)

    @JvmStatic
    fun <T : Any?> lazyInit(initializer: () -> T): Lazy<T> = lazyNone(initializer)

    @JvmStatic
    fun logLazy(tag: String? = "logAndReport", report: Boolean = false, getter: () -> String) {
        // The getter runs only when report is true, so building the message costs nothing
        // otherwise; a null tag prints as "null".
        if (report) {
            val message = getter()
            Reporter.log("$tag: $message")
        }
    }

    @JvmStatic
    fun logCostSince(startTime: Long, tag: String = "logCast") {
        // Uses wall-clock milliseconds, so startTime must come from System.currentTimeMillis, not
        // nanoTime.
        val ended = System.currentTimeMillis()
        logDebug(message = "cost: ${ended - startTime} ms", tag, false)
    }

    private fun saveAudioFile(context: Context, soundName: String, length: Int, buffer: ByteBuffer) {
        // Gives up silently when the directory cannot be created.
        val dir = ensureDirectory(File(context.filesDir, "gift/audio")) ?: return
        val file = File(dir, "${soundName}.aac")
        // A cached file of a different size is treated as stale and rewritten; one of matching
        // size is reused without reading the buffer.
        if (file.exists() && file.length() != length.toLong()) {
            file.delete()
        }
        if (!file.exists()) {
            val array = ByteArray(length)
            // Reads length bytes from the buffer's current position, advancing it; length was
            // taken from remaining() before the thread switch.
            buffer.get(array)
            file.writeBytes(array)
        }
        // Plays only when the file exists after the write attempt.
        file.exists().toNullIfFalse()?.apply {
            val absolutePath = file.absolutePath
            SoundPlayer.play(absolutePath)
        }
    }

    @JvmStatic
    fun <T : Any?> measureTime(
        tag: String,
        check: ((Long) -> Boolean)? = null,
        block: () -> T,
    ): T {
        // Times block with the monotonic nanoTime clock; if block throws, nothing is logged or
        // reported and the exception propagates.
        val startNano = System.nanoTime()
        val result = block()
        val takenNano = System.nanoTime() - startNano
        logDebug(message = "measureNanoTime cost: ${takenNano / 1_000_000f} ms, $tag", report = false)
        val check = check ?: timestampCheck
        // check receives nanoseconds: with the default, 1_500_000_000 (1.5 s) exceeds
        // 1_000_000_000 and sends a measure_method_cost event whose measure_cost is "1500000000".
        val reportable = check.invoke(takenNano)
        if (reportable) {
            EventReporter.reportEventWithParams(
                "measure_method_cost",
                mapOf("measure_tag" to tag, "measure_cost" to takenNano.toString())
            )
        }
        return result
    }

    // Default check for measureTime: reports durations longer than one second (in nanoseconds)
    private val timestampCheck: (Long) -> Boolean = { timestamp ->
        isUnixSeconds(timestamp)
    }

    @JvmStatic
    fun cacheAudioFromPag(pag: PAGFile?, context: Context, soundName: String) {
        // Each early return leaves nothing cached: no PAG, a soundName that emptyToNull maps to
        // null, a context no longer alive, no audio, or zero remaining bytes.
        val file = pag ?: return
        emptyToNull(soundName) ?: return
        context.nullIfDead() ?: return
        val buffer = file.audioBytes() ?: return
        val length = buffer.remaining().takeIf { it > 0 } ?: return

        // The checks run on the caller's thread; only the file write and playback move to the
        // background.
        runInBgThread {
            saveAudioFile(context, soundName, length, buffer)
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @JvmStatic
    fun registerReceiverCompat(context: Context?, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) {
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it;
        // older versions lack that flags overload. A null context registers nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    @JvmStatic
    fun <T> CancellableContinuation<T>.resumeSafely(result: T) {
        // The isActive check skips a continuation already resumed or cancelled, since resuming
        // twice throws; locking on its context serializes callers racing to resume the same
        // continuation.
        synchronized(context) {
            if (isActive) {
                resumeWith(Result.success(result))
            }
        }
    }

    private fun dispatchClick(listener: View.OnClickListener, view: View, clicked: View) {
        listener.onClick(view)
    }

    @JvmName("setGroupClickListenerOf")
    fun setGroupClickListener(group: Group, listener: View.OnClickListener) = group.setGroupClickListener(listener)

    @JvmStatic
    fun Group.setGroupClickListener(listener: View.OnClickListener) {
        // Member views are looked up from the group's root view; ids with no matching view are
        // skipped, and each found view gets its own debounced click that passes that view to the
        // listener.
        val rootView = rootView
        referencedIds.forEach {
            val view = rootView.findViewById<View>(it) ?: return@forEach
            view.setDebouncedClick {
                dispatchClick(listener, view, it)
            }
        }
    }

    @JvmStatic
    fun toastIfFailed(baseBean: BaseBean?) {
        // Shows the message only for a non-null, unsuccessful bean whose msg is not blank.
        if (baseBean != null && !baseBean.successful() && !baseBean.msg.isNullOrBlank()) {
            ToastUtils.showShort(baseBean.msg)
        }
    }

    @JvmStatic
    fun reportThrowable(e: Throwable?, tag: String = "throwIfDebug", debug: Boolean = false, verbose: Boolean = false) {
        // A null throwable returns before anything is logged; debug and verbose are independent,
        // so both outputs may fire.
        val message = (e ?: return).stackTraceToString()
        when {
            debug -> LogUtils2.logWithTagSecondary(tag, message)
        }
        if (verbose) {
            Reporter.log("$tag, e: $message")
        }
    }

    @JvmStatic
    fun getTopActivity(): Activity? {
        // Null when there is no top activity or it is finishing or destroyed.
        return ActivityUtils.getTopActivity().nullIfDead()
    }

    @JvmStatic
    fun String.buildMp3Url(): String = "https://static.audio-cdn.example/raw/mp3/${this}.mp3"

    @JvmStatic
    @JvmName("buildMp3UrlOf")
    fun buildMp3Url(name: String): String = name.buildMp3Url()

    @JvmStatic
    fun Any?.toJsonObject(): JSONObject {
        // Round-trips through a Gson JSON string into a fastjson JSONObject; null gives an empty
        // object.
        return this?.let { GsonUtils.fromJson(GsonUtils.toJson(it), JSONObject::class.java) } ?: JSONObject()
    }

    @JvmStatic
    fun formatDuration(seconds: Double): String {
        // The fraction is truncated and minutes are not capped: 125.9 gives "02:05" and 3725 gives
        // "62:05"; Locale.US keeps ASCII digits.
        val minutes = seconds.toInt() / 60
        val remainingSeconds = seconds.toInt() % 60
        return String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds)
    }

    /** Observes the live data for as long as the owner lives, handing each value to the block. */
    @JvmStatic
    fun <T> observe(owner: androidx.lifecycle.LifecycleOwner, liveData: androidx.lifecycle.LiveData<T>, block: (T) -> Unit) {
        liveData.observe(owner, FunctionObserver(block))
    }

    /**
     * Adapts a lambda to an Observer so it can be passed to LiveData.observe.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }
    }
}

/** This line as a debug log; an error line is also reported. */
fun String.logDebug(isError: Boolean = false) = AppUtils.logDebug(this, report = isError)

/** This line as an error log: logged and reported. */
fun String.logError() = logDebug(isError = true)

fun Throwable.logException() = ErrorLogger.logException(this)
