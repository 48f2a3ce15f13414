// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// the power used, estimated from the system's health stats.
package com.tencent.matrix.batterycanary.stats

import com.tencent.matrix.batterycanary.monitor.feature.Entry
import com.tencent.matrix.batterycanary.monitor.feature.Snapshot

class HealthStatsFeature {
    class HealthStatsSnapshot(
        val totalPower: Double,
        val cpuPower: Entry<Double>,
        val audioPower: Entry<Double>,
        val screenPower: Entry<Double>,
        val sensorsPower: Entry<Double>,
        val wifiPower: Entry<Double>,
        val mobilePower: Entry<Double>,
        val extras: Map<String, Any>
    ) : Snapshot()
}
