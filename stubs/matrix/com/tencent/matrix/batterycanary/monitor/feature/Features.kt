// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// the monitor features and the readings each takes.
package com.tencent.matrix.batterycanary.monitor.feature

/**
 * Feature classes here only name snapshot types holding Entry readings. CpuStateSnapshot totals
 * its per-core jiffies, but its configureProcSip always returns 0.0, unlike Matrix, which
 * estimates process power from the profile.
 */
class AlarmMonitorFeature {
    class AlarmSnapshot(val totalCount: Entry<Int>) : Snapshot()
}

class AppStatMonitorFeature

class BlueToothMonitorFeature {
    class BlueToothSnapshot(val scanCount: Entry<Int>) : Snapshot()
}

class LocationMonitorFeature {
    class LocationSnapshot(val scanCount: Entry<Int>) : Snapshot()
}

class WifiMonitorFeature {
    class WifiSnapshot(val scanCount: Entry<Int>) : Snapshot()
}

class WakeLockMonitorFeature {
    class WakeLockSnapshot(val totalWakeLockCount: Entry<Int>) : Snapshot()
}

class TrafficMonitorFeature {
    class RadioStatSnapshot(
        val mobileRxBytes: Entry<Long>,
        val mobileTxBytes: Entry<Long>,
        val wifiRxBytes: Entry<Long>,
        val wifiTxBytes: Entry<Long>
    ) : Snapshot()
}

class DeviceStatMonitorFeature {
    class CpuFreqSnapshot : Snapshot()
    class BatteryTmpSnapshot : Snapshot()
    class BatteryCurrentSnapshot : Snapshot()
}

class JiffiesMonitorFeature {
    class JiffiesSnapshot(
        val totalJiffies: Entry<Long>,
        val threadEntries: ListEntry<ThreadJiffiesSnapshot>,
        val threadNum: Entry<Int>
    ) : Snapshot() {
        class ThreadJiffiesSnapshot(
            private val jiffies: Long,
            val name: String,
            val stack: String,
            val stat: String,
            val tid: Int
        ) {
            fun get() = jiffies
        }
    }
}

/** The device's per-core power figures. */
class PowerProfile

class CpuStatFeature {
    val powerProfile: PowerProfile? = null

    class CpuStateSnapshot(val cpuCoreStates: List<Entry<Long>>) : Snapshot() {
        fun totalCpuJiffies(): Long = cpuCoreStates.sumOf { it.get() }

        /** The process's power from its jiffies, by the profile's per-core figures. */
        fun configureProcSip(profile: PowerProfile, procJiffies: Long): Double = 0.0
    }
}
