/*
 * Turns one battery-monitoring session, read from a CompositeMonitors, into a BatteryBean. The
 * public build call creates an empty bean and then runs eight private update steps in a fixed
 * order. Each step pulls deltas or sampling results for its own snapshot types and writes one part
 * of the bean. A missing input either leaves that part unset or fills it with -1 placeholders. The
 * steps share only the bean field, and some depend on earlier steps: updatePower attaches its
 * result to the battery part that updateBattery creates.
 */
package com.lannevel.porostwo.business.matrix.battery

import com.tencent.matrix.batterycanary.monitor.AppStats
import com.tencent.matrix.batterycanary.monitor.feature.AlarmMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.BlueToothMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.CompositeMonitors
import com.tencent.matrix.batterycanary.monitor.feature.CpuStatFeature
import com.tencent.matrix.batterycanary.monitor.feature.DeviceStatMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.JiffiesMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.LocationMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.TrafficMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.WakeLockMonitorFeature
import com.tencent.matrix.batterycanary.monitor.feature.WifiMonitorFeature
import com.tencent.matrix.batterycanary.stats.HealthStatsFeature

/**
 * Keeps the bean being built as state, so each instance holds the result of its most recent build
 * call until the next one replaces it.
 */
class BatteryBeanBuilder {

    companion object {
        /**
         * Sorts thread entries by their jiffy value in ascending order, so the entry with the
         * fewest jiffies comes first; compareValues places a null value before any non-null one.
         */
        class ThreadJiffyComparator : java.util.Comparator<BatteryBean.ThreadMsg> {
            override fun compare(
                p0: BatteryBean.ThreadMsg,
                p1: BatteryBean.ThreadMsg
            ): Int {
                return compareValues(p0.jiffy, p1.jiffy)
            }
        }
    }

    /**
     * Replaced by a fresh bean at the start of every build. The update steps write into it through
     * safe calls, so they only do anything after build has set it.
     */
    private var bean: BatteryBean? = null

    private fun updateSensor(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        // A missing snapshot for any sensor gives a null delta, and that sensor's scan count is
        // reported as -1.
        val blueDelta =
            monitors.getDelta(BlueToothMonitorFeature.BlueToothSnapshot::class.java)
        val wifiDelta = monitors.getDelta(WifiMonitorFeature.WifiSnapshot::class.java)
        val locationDelta =
            monitors.getDelta(LocationMonitorFeature.LocationSnapshot::class.java)
        // Records the Bluetooth delta's duration as the session length; updateCpu overwrites it
        // when a CPU frequency sample exists.
        this.bean?.duringMillis = blueDelta?.during
        val bluetooth = (blueDelta?.dlt as? BlueToothMonitorFeature.BlueToothSnapshot)?.scanCount?.get() ?: -1
        val wifi = (wifiDelta?.dlt as? WifiMonitorFeature.WifiSnapshot)?.scanCount?.get() ?: -1
        val gps = (locationDelta?.dlt as? LocationMonitorFeature.LocationSnapshot)?.scanCount?.get() ?: -1
        // Passes the GPS count second and the Wi-Fi count third, matching the constructor's
        // parameter order rather than the order the counts are read.
        this.bean?.sensor = BatteryBean.Sensor(
            bluetooth,
            gps,
            wifi
        )
    }

    private fun updateCpu(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        val cpuStatFeature = monitors.getFeature(
            CpuStatFeature::class.java
        )
        val cpuDelta =
            monitors.getDelta(JiffiesMonitorFeature.JiffiesSnapshot::class.java)
        val cpuIndicator =
            monitors.getDelta(CpuStatFeature.CpuStateSnapshot::class.java)
        val freqSample = monitors.getSamplingResult(
            DeviceStatMonitorFeature.CpuFreqSnapshot::class.java
        )
        val powerProfile = cpuStatFeature?.powerProfile
        // The whole CPU section depends on the frequency sample; without it bean.cpu stays unset
        // even when jiffies deltas are present.
        if (freqSample != null) {
            this.bean?.duringMillis = freqSample.duringMillis
            val procJiffies = cpuDelta?.dlt?.totalJiffies?.get() ?: -1L
            // Stays -1 when there is no jiffies delta, just like procJiffies.
            val avgJiffies = cpuDelta?.dlt?.totalJiffies?.get()?.let { monitors.computeAvgJiffies(it) } ?: -1L
            // These keep their -1 placeholders unless a CPU state delta is available.
            var loadCpus = -1
            var loadRatio = -1
            var loadProc = -1.0
            if (cpuIndicator != null) {
                loadCpus = cpuIndicator.dlt.cpuCoreStates.size
                // Share of all CPU cores' jiffies used by this process, in percent
                loadRatio =
                    ((procJiffies.toFloat() / cpuIndicator.dlt.totalCpuJiffies() * loadCpus).coerceAtLeast(0.0f) * 100).toInt()
                // Estimates the process's power use by evaluating configureProcSip on the starting
                // and ending CPU state snapshots with that point's process jiffies, defaulting to
                // 0 when one is missing. It then takes the difference and clamps it so it never
                // goes below zero.
                if (powerProfile != null && cpuDelta != null) {
                    val procBg = cpuIndicator.bgn.configureProcSip(
                        powerProfile,
                        cpuDelta.bgn?.totalJiffies?.get() ?: 0L
                    )
                    val procEnd = cpuIndicator.end.configureProcSip(
                        powerProfile,
                        cpuDelta.end?.totalJiffies?.get() ?: 0L
                    )
                    loadProc = (procEnd - procBg).coerceAtLeast(0.0)
                }
            }
            // Jiffy totals are stored as strings. The -1 placeholders therefore appear as "-1".
            this.bean?.cpu = BatteryBean.Cpu(
                BatteryBean.Sample(
                    freqSample.count,
                    freqSample.interval,
                    freqSample.sampleAvg,
                    freqSample.sampleFst,
                    freqSample.sampleLst,
                    freqSample.sampleMax,
                    freqSample.sampleMin
                ),
                procJiffies.toString(),
                avgJiffies.toString(),
                loadCpus,
                loadRatio,
                loadProc
            )
        }
    }

    private fun updateAlarm(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        val alarm =
            monitors.getDelta(AlarmMonitorFeature.AlarmSnapshot::class.java)
        if (alarm != null) {
            this.bean?.alarmWakeup = alarm.dlt.totalCount.get() ?: -1
        }
    }

    private fun updateWakelock(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        val wakelock =
            monitors.getDelta(WakeLockMonitorFeature.WakeLockSnapshot::class.java)
        if (wakelock != null) {
            this.bean?.wakelock =
                wakelock.dlt.totalWakeLockCount.get() ?: -1
        }
    }

    /**
     * Unlike the other steps, this one needs no explicit null check, because the safe call yields
     * null stats. Stats are copied only when they report themselves valid.
     */
    private fun updateDuringStats(monitors: CompositeMonitors?) {
        val stats: AppStats? = monitors?.appStats
        if (stats != null) {
            if (stats.isValid) {
                this.bean?.duringStats = BatteryBean.DuringStats(
                    stats.appFgRatio,
                    stats.appBgRatio,
                    stats.appFloatRatio,
                    stats.devChargingRatio,
                    stats.devUnChargingRatio,
                    stats.devLowEnergyRatio,
                    stats.devSceneOffRatio
                )
            }
        }
    }

    private fun updateBattery(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        val temp =
            monitors.getSamplingResult(DeviceStatMonitorFeature.BatteryTmpSnapshot::class.java)
        if (temp != null) {
            // The first four battery fields are always -1 here. Only the temperature sample is
            // filled.
            val battery = BatteryBean.Battery(
                -1,
                -1,
                -1,
                -1,
                temp = BatteryBean.Sample(
                    temp.count,
                    temp.interval,
                    temp.sampleAvg / 10.0,
                    temp.sampleFst / 10.0,
                    temp.sampleLst / 10.0,
                    temp.sampleMax / 10.0,
                    temp.sampleMin / 10.0
                )
            )
            // Creating this Battery is what lets updatePower attach its power data later. Without
            // a temperature sample, no Battery exists and the power result is dropped.
            this.bean?.battery = battery
        }
    }

    private fun updateThread(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        val cpuDelta =
            monitors.getDelta(JiffiesMonitorFeature.JiffiesSnapshot::class.java)
        if (cpuDelta != null) {
            val threadEntries: MutableList<BatteryBean.ThreadMsg> = ArrayList(cpuDelta.dlt.threadEntries.list.size)
            // Caps the copy at 15 entries. For example, 40 entries keep only the first 15. The cut
            // is made before sorting, so which threads survive depends on the snapshot list's own
            // order.
            val maxCount = if (cpuDelta.dlt.threadEntries.list.size > 15) 15 else cpuDelta.dlt.threadEntries.list.size
            val subList: List<JiffiesMonitorFeature.JiffiesSnapshot.ThreadJiffiesSnapshot> = cpuDelta.dlt.threadEntries.list.subList(0, maxCount)
            for (threadEntry in subList) {
                threadEntries.add(
                    BatteryBean.ThreadMsg(
                        threadEntry.get(),
                        threadEntry.name,
                        threadEntry.stack,
                        threadEntry.stat,
                        threadEntry.tid
                    )
                )
            }
            // Sorts only when there are at least two entries, using the ascending jiffy
            // comparator.
            if (threadEntries.size > 1) {
                threadEntries.sortWith(ThreadJiffyComparator())
            }
            // Reports the thread count at the end of the session and the change in thread count
            // across it.
            this.bean?.thread = BatteryBean.Thread(
                cpuDelta.end.threadNum.get(),
                cpuDelta.dlt.threadNum.get(),
                threadEntries
            )
        }
    }

    private fun updatePower(monitors: CompositeMonitors?) {
        if (monitors == null) {
            return
        }
        val powerDelta =
            monitors.getDelta(HealthStatsFeature.HealthStatsSnapshot::class.java)
        val radioDelta =
            monitors.getDelta(TrafficMonitorFeature.RadioStatSnapshot::class.java)
        // A fresh Power is always built and attached, even when no health-stats delta exists. In
        // that case it keeps its default field values.
        val bean = BatteryBean.Power()
        if (powerDelta != null) {
            val cpuLoadPower =
                powerDelta.dlt
            bean.totalPower = cpuLoadPower.totalPower
            bean.cpuPower = cpuLoadPower.cpuPower.get()
            bean.audioPower = cpuLoadPower.audioPower.get()
            bean.screenPower = cpuLoadPower.screenPower.get()
            bean.sensorsPower = cpuLoadPower.sensorsPower.get()
            bean.wifiPower = cpuLoadPower.wifiPower.get()
            bean.mobilePower = cpuLoadPower.mobilePower.get()
            // Per-network power is filled only when the radio traffic delta exists. Extras that
            // are missing or not Double become -1.0, while byte counts come straight from the
            // radio delta.
            if (radioDelta != null && radioDelta.dlt != null) {
                bean.mobile = BatteryBean.NetPower(
                    cpuLoadPower.extras.get("power-mobile-statByte") as? Double ?: -1.0,
                    cpuLoadPower.extras.get("power-mobile-packet") as? Double ?: -1.0,
                    radioDelta.dlt!!.mobileRxBytes.get(),
                    radioDelta.dlt!!.mobileTxBytes.get()
                )
                bean.wifi = BatteryBean.NetPower(
                    cpuLoadPower.extras.get("power-wifi-statByte") as? Double ?: -1.0,
                    cpuLoadPower.extras.get("power-wifi-packet") as? Double ?: -1.0,
                    radioDelta.dlt!!.wifiRxBytes.get(),
                    radioDelta.dlt!!.wifiTxBytes.get()
                )
            }
        }
        // This has no effect unless updateBattery has already created bean.battery, so updatePower
        // must run after it.
        this.bean?.battery?.power = bean
    }

    /**
     * Always returns a non-null bean. A null monitors argument makes every step return early,
     * giving an empty BatteryBean rather than null.
     */
    fun build(monitors: CompositeMonitors?): BatteryBean? {
        this.bean = BatteryBean()
        // The order matters: updateCpu may overwrite the duration set by updateSensor, and
        // updatePower relies on updateBattery having run first.
        updateSensor(monitors)
        updateCpu(monitors)
        updateAlarm(monitors)
        updateWakelock(monitors)
        updateDuringStats(monitors)
        updateBattery(monitors)
        updateThread(monitors)
        updatePower(monitors)
        return this.bean
    }
}
