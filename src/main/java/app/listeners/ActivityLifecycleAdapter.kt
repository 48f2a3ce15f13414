/*
 * An abstract Application.ActivityLifecycleCallbacks with empty bodies for created, started,
 * save-state and stopped; subclasses must still implement resumed, paused and destroyed, which are
 * left abstract.
 */
package app.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
    }
}
