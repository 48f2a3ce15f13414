/*
 * Calls a registered callback with the last resumed activity whenever that activity's window
 * draws, lays out, scrolls or changes focus. Registering the activity callback hooks the tracker
 * into the application's lifecycle events. Each resume stores the activity weakly and adds five
 * ViewTreeObserver listeners to its decor view, with a view tag ensuring they are added only once.
 * Each pause removes them and clears the tag. Stop events go to a separate stop callback that is
 * told whether the stopped activity is the one last resumed.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.applog.R
import java.lang.ref.WeakReference

internal class ActivityLifecycleTracker(private val application: Application) : Application.ActivityLifecycleCallbacks, View.OnAttachStateChangeListener {

    /**
     * Weak so the tracker does not hold a finished activity in memory; it starts empty, so nothing
     * is dispatched before the first resume.
     */
    private var currentActivity = WeakReference<Activity>(null)
    private var activityCallback: ((activity: Activity) -> Unit)? = null
    private var stopCallback: ((activity: Activity, currentActivityStop: Boolean) -> Unit)? = null

    fun registerActivityCallback(block: (activity: Activity) -> Unit) {
        // Only the first block is kept and later calls are ignored, which also keeps the lifecycle
        // callbacks from being registered twice.
        if (activityCallback == null) {
            activityCallback = block
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    /**
     * Replaces any earlier block but registers nothing, so stop events arrive only after
     * registerActivityCallback has run.
     */
    fun setStopCallback(block: (activity: Activity, currentActivityStop: Boolean) -> Unit) {
        this.stopCallback = block
    }

    override fun onActivityPaused(activity: Activity) {
        val decor = activity.window.decorView
        // Removal happens only if installListeners tagged this decor view; resetting the tag lets
        // the next resume install again. The same field instances are passed to add and remove,
        // which is what makes removal match.
        if (decor.getTag(R.id.OooO0O0) == true) {
            decor.setTag(R.id.OooO0O0, false)
            val treeObserver = decor.viewTreeObserver
            treeObserver.removeOnGlobalFocusChangeListener(focusListener)
            treeObserver.removeOnScrollChangedListener(scrollListener)
            treeObserver.removeOnDrawListener(drawListener)
            treeObserver.removeOnGlobalLayoutListener(layoutListener)
            treeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Stored before installing, so any listener fired afterwards dispatches this activity.
        currentActivity = WeakReference<Activity>(activity)
        installListeners(activity.window.decorView)
    }

    override fun onActivityStopped(activity: Activity) {
        val currentActivity = currentActivity.get()
        // Skipped if no activity has been resumed or it was collected. For example, if A is
        // resumed, then B, and then A stops, the flag is false.
        if (currentActivity != null) {
            stopCallback?.invoke(activity, (currentActivity == activity))
        }
    }

    override fun onViewAttachedToWindow(view: View?) {
        if (view != null) {
            // Uses the root view so the listeners sit on the top of the hierarchy; removing itself
            // makes this a one-shot install per view.
            installListeners(view.rootView)
            view.removeOnAttachStateChangeListener(this)
        }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        // no need handle
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no need handle
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no need handle
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no need handle
    }

    override fun onActivityStarted(activity: Activity) {
        // no need handle
    }

    private fun installListeners(view: View) {
        // The view tag marks that the listeners are already installed on this view
        if (view.getTag(R.id.OooO0O0) == true) {
            return
        }
        // The tag is set before adding, so a second resume on the same decor view cannot add
        // duplicate listeners.
        view.setTag(R.id.OooO0O0, true)
        val treeObserver = view.viewTreeObserver
        treeObserver.addOnGlobalFocusChangeListener(focusListener)
        treeObserver.addOnScrollChangedListener(scrollListener)
        treeObserver.addOnDrawListener(drawListener)
        treeObserver.addOnGlobalLayoutListener(layoutListener)
        treeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    private fun dispatchActivityCallback() {
        // All five listeners funnel here and pass the last resumed activity, not necessarily the
        // window whose observer fired.
        val activity = currentActivity.get() ?: return
        activityCallback?.invoke(activity)
    }

    /**
     * Runs before every frame is drawn, so the callback can fire very often.
     */
    private val drawListener = ViewTreeObserver.OnDrawListener {
        dispatchActivityCallback()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        dispatchActivityCallback()
    }

    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        dispatchActivityCallback()
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        dispatchActivityCallback()
    }

    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener {
        dispatchActivityCallback()
    }

}
