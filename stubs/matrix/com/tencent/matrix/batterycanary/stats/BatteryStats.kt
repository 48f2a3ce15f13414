// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// where battery statistics are kept.
package com.tencent.matrix.batterycanary.stats

open class BatteryStats {
    class BatteryStatsImpl : BatteryStats()
}

class BatteryStatsFeature
