package lifecycle

import android.app.Activity

/**
 * Hooks into the lifecycle of a page the app does not create itself (the one-click login page).
 * Each hook does nothing unless a subclass overrides it.
 */
abstract class RtcRoomListener {
    open fun onCreate(activity: Activity) {}

    open fun onResume(activity: Activity?) {}

    open fun onDestroy(activity: Activity?) {}
}
