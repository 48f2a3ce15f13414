// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// the battery monitor plugin and its core.
package com.tencent.matrix.batterycanary

import com.tencent.matrix.batterycanary.monitor.BatteryMonitorConfig
import com.tencent.matrix.batterycanary.monitor.BatteryMonitorCore
import com.tencent.matrix.plugin.Plugin

class BatteryMonitorPlugin(val config: BatteryMonitorConfig) : Plugin() {
    private val core = BatteryMonitorCore(config)

    fun core() = core
}
