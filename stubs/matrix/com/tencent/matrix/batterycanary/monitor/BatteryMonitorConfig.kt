// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// which features the battery monitor runs.
package com.tencent.matrix.batterycanary.monitor

import com.tencent.matrix.batterycanary.stats.BatteryStats

class BatteryMonitorConfig private constructor(val features: List<Class<*>>, val stats: BatteryStats?) {
    class Builder {
        private val features = ArrayList<Class<*>>()
        private var statPidProc = false
        private var amsHook = false
        private var stats: BatteryStats? = null

        fun enable(feature: Class<*>) = apply { features += feature }
        fun enableStatPidProc(enable: Boolean) = apply { statPidProc = enable }
        fun enableAmsHook(enable: Boolean) = apply { amsHook = enable }
        fun setStats(stats: BatteryStats) = apply { this.stats = stats }
        fun build() = BatteryMonitorConfig(features, stats)
    }
}
