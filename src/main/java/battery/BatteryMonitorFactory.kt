/*
 * Builds a battery-monitoring plugin from the Matrix batterycanary library with a fixed set of
 * features switched on. createPlugin chains enable calls on a BatteryMonitorConfig.Builder, turns
 * on per-pid proc stats and the AMS hook, and sets a BatteryStatsImpl as the stats store. It then
 * builds the config and wraps it in a new BatteryMonitorPlugin. The class keeps no state, so each
 * call returns a fresh plugin with its own config.
 */
package battery

import android.content.Context

import com.tencent.matrix.batterycanary.BatteryMonitorPlugin
import com.tencent.matrix.batterycanary.monitor.BatteryMonitorConfig
import com.tencent.matrix.batterycanary.monitor.feature.AlarmMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.AppStatMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.BlueToothMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.CpuStatFeature
import com.tencent.matrix.batterycanary.monitor.feature.DeviceStatMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.JiffiesMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.LocationMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.TrafficMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.WakeLockMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.WifiMonitorFeature
import com.tencent.matrix.batterycanary.stats.BatteryStats
import com.tencent.matrix.batterycanary.stats.BatteryStatsFeature
import com.tencent.matrix.batterycanary.stats.HealthStatsFeature

class BatteryMonitorFactory {

    /**
     * Only constructs the plugin; nothing here starts or registers it, and the context argument is
     * not read by the body.
     */
    fun createPlugin(context: Context): BatteryMonitorPlugin {
        // Each enable call adds one feature class to the same builder. setStats only sets the
        // stats implementation, so its place between the enable calls does not change which
        // features are on.
        val builder = BatteryMonitorConfig.Builder()
                .enable(JiffiesMonitorFeature::class.java)
                .enable(CpuStatFeature::class.java)
                .enable(WakeLockMonitorFeature::class.java)
                .enableStatPidProc(true)
                .enableAmsHook(true)
                .enable(WifiMonitorFeature::class.java)
                .enable(LocationMonitorFeature::class.java)
                .enable(TrafficMonitorFeature::class.java)
                .enable(BlueToothMonitorFeature::class.java)
                .enable(BatteryStatsFeature::class.java)
                .enable(AlarmMonitorFeature::class.java)
                .enable(AppStatMonitorFeature::class.java)
                .setStats(BatteryStats.BatteryStatsImpl())
                .enable(HealthStatsFeature::class.java)
                .enable(DeviceStatMonitorFeature::class.java)
        return BatteryMonitorPlugin(builder.build())
    }

    companion object

}
