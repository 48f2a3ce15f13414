// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: floating windows added to
// the window manager, over the current activity or app-wide, draggable, shown and hidden by
// pattern as the app comes and goes, and kept by tag.
package com.lzf.easyfloat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import animator.FloatAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import floatcallbacks.FloatCallback
import java.lang.ref.WeakReference

/**
 * Keeps each shown float in the floats map under its tag: the builder's show makes a FloatWindow,
 * which adds its view to the window manager and registers itself, and from then on the Tracker's
 * activity callbacks call refresh, which makes the view visible or gone from the show pattern, the
 * count of started activities, the filtered top activity and the user's hide. Dragging moves the
 * window through update, and dismiss drops the tag at once but removes the view only after any
 * exit animation ends.
 */
class EasyFloat {

    class Builder(private val context: Context) {
        internal var tag: String = "default"
        internal var layoutId = 0
        internal var layoutView: View? = null
        internal var onInvoke: ((View) -> Unit)? = null
        internal var showPattern = ShowPattern.CURRENT_ACTIVITY
        internal var sidePattern = SidePattern.DEFAULT
        internal var dragEnable = true
        internal var hasEditText = false
        internal var gravity = Gravity.START or Gravity.TOP
        internal var offsetX = 0
        internal var offsetY = 0
        internal var location: Pair<Int, Int>? = null
        internal var matchWidth = false
        internal var matchHeight = false
        internal var immersionStatusBar = false
        internal var animator: FloatAnimator? = null
        internal var callback: FloatCallback? = null
        internal var callbacks: FloatCallbacks? = null
        internal var displayHeight: ((Context) -> Int)? = null
        internal val filters = HashSet<String>()

        fun setTag(tag: String?) = apply { this.tag = tag ?: "default" }
        fun setLayout(layoutId: Int, invoke: ((View) -> Unit)? = null) = apply { this.layoutId = layoutId; onInvoke = invoke }
        fun setLayout(view: View) = apply { layoutView = view }
        fun setShowPattern(pattern: ShowPattern) = apply { showPattern = pattern }
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        fun hasEditText(has: Boolean) = apply { hasEditText = has }
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY
        }
        /** The side the float keeps when its size changes; this stand-in keeps its gravity. */
        fun setLayoutChangedGravity(gravity: Int) = this
        fun setMatchParent(widthMatch: Boolean, heightMatch: Boolean) = apply { matchWidth = widthMatch; matchHeight = heightMatch }
        fun setLocation(x: Int, y: Int) = apply { location = x to y }
        fun setImmersionStatusBar(immersion: Boolean) = apply { immersionStatusBar = immersion }
        fun setAnimator(animator: FloatAnimator?) = apply { this.animator = animator }
        fun registerCallbacks(callback: FloatCallback) = apply { this.callback = callback }
        fun registerCallback(block: FloatCallbacks.Builder.() -> Unit) = apply {
            val c = FloatCallbacks()
            c.Builder().block()
            callbacks = c
        }
        fun setDisplayHeight(height: (Context) -> Int) = apply { displayHeight = height }
        /** Activities over which the float is hidden. */
        fun setFilter(vararg classes: Class<*>) = apply { classes.forEach { filters += it.name } }

        fun show() {
            if (floats.containsKey(tag)) {
                fail("a float with tag $tag is already shown")
                return
            }
            if (layoutView == null && layoutId == 0) {
                fail("no layout set")
                return
            }
            FloatWindow(context, this).create()
        }

        internal fun fail(msg: String) {
            callback?.onCreateResult(false, msg, null)
            callbacks?.createdResult?.invoke(false, msg, null)
        }
    }

    internal class FloatWindow(context: Context, val config: Builder) {
        private val appContext: Context = context.applicationContext ?: context
        private val activity = WeakReference(context as? Activity ?: Tracker.top())
        private var windowManager: WindowManager? = null
        val params = WindowManager.LayoutParams()
        var view: View? = null
        var userHidden = false

        fun create() {
            Tracker.install(appContext)
            val owner = activity.get()
            val system = config.showPattern != ShowPattern.CURRENT_ACTIVITY
            val host: Context = if (system || owner == null) appContext else owner
            val wm = host.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val floatView = config.layoutView ?: LayoutInflater.from(owner ?: appContext).inflate(config.layoutId, null)
            params.apply {
                type = if (system || owner == null) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_APPLICATION
                if (!system && owner != null) token = owner.window?.decorView?.windowToken
                format = PixelFormat.RGBA_8888
                gravity = Gravity.START or Gravity.TOP
                flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    (if (config.hasEditText) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                width = if (config.matchWidth) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                height = if (config.matchHeight) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            }
            place(floatView)
            try {
                wm.addView(floatView, params)
            } catch (e: Exception) {
                config.fail(e.message ?: "the float could not be added")
                return
            }
            windowManager = wm
            view = floatView
            floats[config.tag] = this
            config.onInvoke?.invoke(floatView)
            if (config.dragEnable) floatView.setOnTouchListener(DragListener())
            config.callback?.onCreateResult(true, null, floatView)
            config.callbacks?.createdResult?.invoke(true, null, floatView)
            config.animator?.enterAnim(floatView)?.start()
            refresh()
        }

        private fun place(floatView: View) {
            val metrics = appContext.resources.displayMetrics
            config.location?.let { (x, y) ->
                params.x = x
                params.y = y
                return
            }
            floatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val w = floatView.measuredWidth
            val h = floatView.measuredHeight
            val screenH = config.displayHeight?.invoke(appContext)?.let { metrics.heightPixels - it } ?: metrics.heightPixels
            val horizontal = config.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
            val vertical = config.gravity and Gravity.VERTICAL_GRAVITY_MASK
            params.x = when (horizontal) {
                Gravity.END, Gravity.RIGHT -> metrics.widthPixels - w
                Gravity.CENTER_HORIZONTAL -> (metrics.widthPixels - w) / 2
                else -> 0
            } + config.offsetX
            params.y = when (vertical) {
                Gravity.BOTTOM -> screenH - h
                Gravity.CENTER_VERTICAL -> (screenH - h) / 2
                else -> 0
            } + config.offsetY
        }

        /** Shows or hides the float for its pattern, the app's state and the filtered activities. */
        fun refresh() {
            val v = view ?: return
            val foreground = Tracker.started > 0
            val filtered = Tracker.top()?.javaClass?.name in config.filters
            val visible = !userHidden && !filtered && when (config.showPattern) {
                ShowPattern.FOREGROUND, ShowPattern.CURRENT_ACTIVITY -> foreground
                ShowPattern.BACKGROUND -> !foreground
                ShowPattern.ALL_TIME -> true
            }
            val target = if (visible) View.VISIBLE else View.GONE
            if (v.visibility != target) {
                v.visibility = target
                if (visible) config.callback?.onShow(v) else config.callback?.onHide(v)
                // Only show reaches the callbacks built with registerCallback here; EasyFloat also
                // hands them hide, touch and drag events.
                if (visible) config.callbacks?.show?.invoke(v)
            }
        }

        fun update(x: Int, y: Int) {
            val v = view ?: return
            if (x != -1) params.x = x
            if (y != -1) params.y = y
            runCatching { windowManager?.updateViewLayout(v, params) }
        }

        fun dismiss() {
            val v = view ?: return
            view = null
            floats.remove(config.tag)
            val exit = config.animator?.exitAnim(v)
            val remove = {
                runCatching { windowManager?.removeView(v) }
                config.callback?.dismiss()
                config.callbacks?.dismiss?.invoke()
            }
            if (exit == null) {
                remove()
            } else {
                exit.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        remove()
                    }
                })
                exit.start()
            }
        }

        private inner class DragListener : View.OnTouchListener {
            private var lastX = 0f
            private var lastY = 0f
            private var dragged = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                config.callback?.onTouch(v, event)
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        dragged = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        if (!dragged && dx * dx + dy * dy < 64) return false
                        dragged = true
                        lastX = event.rawX
                        lastY = event.rawY
                        update(params.x + dx.toInt(), params.y + dy.toInt())
                        config.callback?.onDrag(v, event)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (!dragged) return false
                        if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            val screenW = appContext.resources.displayMetrics.widthPixels
                            update(if (params.x + v.width / 2 < screenW / 2) 0 else screenW - v.width, -1)
                        }
                        config.callback?.onDragEnd(v)
                    }
                }
                return dragged
            }
        }
    }

    /** Follows the activities, so floats can follow the app's front and back. */
    internal object Tracker : Application.ActivityLifecycleCallbacks {
        private var installed = false
        private var top: WeakReference<Activity>? = null
        var started = 0

        fun top(): Activity? = top?.get()

        fun install(context: Context) {
            if (installed) return
            val app = context.applicationContext as? Application ?: return
            app.registerActivityLifecycleCallbacks(this)
            installed = true
            started = 1
        }

        private fun refreshAll() = floats.values.toList().forEach { it.refresh() }

        override fun onActivityStarted(activity: Activity) {
            started++
            refreshAll()
        }

        override fun onActivityStopped(activity: Activity) {
            started = (started - 1).coerceAtLeast(0)
            refreshAll()
        }

        override fun onActivityResumed(activity: Activity) {
            top = WeakReference(activity)
            refreshAll()
        }

        override fun onActivityDestroyed(activity: Activity) {
            floats.values.filter { it.config.showPattern == ShowPattern.CURRENT_ACTIVITY && it.view?.context === activity }
                .forEach { it.dismiss() }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        internal val floats = LinkedHashMap<String, FloatWindow>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        /** The activity in front, which the close area of a drag is shown over. */
        fun topActivity(): Activity? = Tracker.top()

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            floats[tag ?: "default"]?.dismiss()
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            floats[tag ?: "default"]?.apply { userHidden = true; refresh() }
        }

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            floats[tag ?: "default"]?.apply { userHidden = false; refresh() }
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: "default"]?.view?.visibility == View.VISIBLE

        @JvmStatic
        fun getFloatView(tag: String?): View? = floats[tag ?: "default"]?.view

        @JvmStatic
        @JvmOverloads
        fun updateFloat(tag: String? = null, x: Int = -1, y: Int = -1) {
            floats[tag ?: "default"]?.update(x, y)
        }
    }
}
