package keepalive

import android.content.Context
import android.os.PowerManager
import analytics.Tracker
import com.lannevel.poros.PorosApplication

/** Checks once per process whether the system keeps the app alive (battery optimisation off) and reports it. */
object KeepAliveManager {
    private var started = false

    fun start() {
        if (started) return
        started = true
        val context = PorosApplication.context
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        val ignoring = power.isIgnoringBatteryOptimizations(context.packageName)
        Tracker.trackEvent("b_keep_alive_state", mapOf("ignore_battery_optimizations" to ignoring.toString()))
    }
}
