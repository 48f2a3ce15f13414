/*
 * Tells whether the app is in front by counting activity starts against stops. The counting runs
 * once the singleton is attached to an Application as its lifecycle callbacks, and isForeground
 * reads that counter.
 */
package foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts the started activities of an Application it is attached to; the app is in front while one is started. */
class ForegroundWatcher private constructor() : Application.ActivityLifecycleCallbacks {
    private var started = 0

    val isForeground: Boolean
        get() = started > 0

    fun attach(app: Application) {
        // Unregistering first keeps a repeated attach from registering twice, which would count
        // every start twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun detach(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
        // The reset lets a later attach begin from zero, not from starts whose stops went unseen.
        started = 0
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives for an activity
        // started before attach.
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = ForegroundWatcher()

        @JvmStatic
        fun getInstance(): ForegroundWatcher = instance
    }
}
