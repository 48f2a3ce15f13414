package launch

import android.content.Intent
import analytics.Tracker

/** Remembers how the home screen was opened (push, deep link or launcher) and reports it once. */
object LaunchSourceTracker {
    private var source: String? = null

    fun handleIntent(intent: Intent?) {
        source = when {
            intent == null -> "launcher"
            !intent.getStringExtra("push_info").isNullOrEmpty() || intent.hasExtra("account") -> "push"
            intent.data != null -> "deeplink"
            else -> intent.getStringExtra("fromScene") ?: "launcher"
        }
    }

    fun report() {
        val current = source ?: return
        source = null
        Tracker.trackEvent("b_app_launch_source", mapOf("source" to current))
    }
}
