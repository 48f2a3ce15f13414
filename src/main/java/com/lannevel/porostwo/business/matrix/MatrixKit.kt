/*
 * Measures battery use over a span that batteryStart opens and batteryFinish closes, and reports a
 * summary event built from the Matrix battery plugin's data. batteryStart reads the battery
 * capacity and charge counter, starts the plugin, and starts a CompositeMonitors session that
 * samples every 30 s. batteryFinish ends that session, builds a BatteryBean, adds the start and
 * finish battery readings and the caller's ext, then resets all session fields through
 * stopBatteryMonitor. Only spans longer than five minutes are passed to uploadBatteryLog, which
 * runs on an IO coroutine and reports only when total power is positive and the unChargingRatio is
 * 100. The started flag makes batteryFinish do nothing unless a batteryStart ran first.
 */
package com.lannevel.porostwo.business.matrix

import android.os.BatteryManager
import com.google.gson.Gson
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.matrix.battery.BatteryBean
import com.lannevel.porostwo.business.matrix.battery.BatteryBeanBuilder
import com.lannevel.porostwo.utils.AppConfigManager
import com.tencent.matrix.Matrix
import com.tencent.matrix.batterycanary.BatteryEventDelegate
import com.tencent.matrix.batterycanary.BatteryMonitorPlugin
import com.tencent.matrix.batterycanary.monitor.feature.CompositeMonitors
import com.tencent.matrix.batterycanary.monitor.feature.DeviceStatMonitorFeature
import com.tencent.matrix.batterycanary.stats.HealthStatsFeature
import analytics.EventReporter
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MatrixKit {

    private val TAG = "MatrixKit"

    /**
     * Created on first use, which is the first upload launched from batteryFinish, and runs its
     * work on Dispatchers.IO.
     */
    private val scope by lazy { createScope() }

    /**
     * Set by batteryStart and cleared by batteryFinish, so a second finish without a new start
     * returns early.
     */
    private var started = false
    /**
     * The current sampling session, which batteryStart replaces and stopBatteryMonitor clears.
     */
    private var monitors: CompositeMonitors? = null
    private var pageName: String? = ""
    /**
     * -1 means no reading was taken, either because no session started or because the
     * BatteryManager read threw.
     */
    private var startCapacity = -1
    private var startChargeCounter = -1

    /**
     * Returns the remaining charge as a percentage from 0 to 100.
     */
    private fun getBatteryCapacity(): Int {
        return PorosApplication.context.getSystemService(BatteryManager::class.java)
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Returns the battery charge counter in microampere-hours.
     */
    private fun getChargeCounter(): Int {
        return PorosApplication.context.getSystemService(BatteryManager::class.java)
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
    }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(CoroutineName("Coroutine-$TAG") + Dispatchers.IO)
    }

    /**
     * Starts the registered plugin if it is not already running, and initialises
     * BatteryEventDelegate first when needed.
     */
    private fun startBatteryPlugin(): BatteryMonitorPlugin {
        val batteryPlugin = Matrix.with().getPluginByClass(BatteryMonitorPlugin::class.java)
        if (batteryPlugin != null && !batteryPlugin.isPluginStarted) {
            if (!BatteryEventDelegate.isInit()) {
                BatteryEventDelegate.init(PorosApplication.instance)
            }
            batteryPlugin.start()
        }
        return batteryPlugin!!
    }

    /**
     * Resets the per-session fields. batteryFinish calls this only after the bean has copied the
     * start readings, so the reset values never reach the report.
     */
    private fun stopBatteryMonitor() {
        val batteryPlugin = Matrix.with().getPluginByClass(BatteryMonitorPlugin::class.java)
        if (batteryPlugin != null && batteryPlugin.isPluginStarted) {
            try {
                batteryPlugin.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        pageName = ""
        startCapacity = -1
        startChargeCounter = -1
        monitors?.clear()
        monitors = null
    }

    /**
     * Returns an empty string when serialization throws, so one bad field does not stop the whole
     * report.
     */
    private fun toJsonSafely(gson: Gson, `object`: Any?): String {
        var result = ""
        try {
            result = gson.toJson(`object`)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Flattens the bean into string params. A null nested value still adds its key, because
     * toString on a null Kotlin value gives "null". For example, a missing alarmWakeup becomes
     * "null".
     */
    private fun uploadBatteryLog(bean: BatteryBean?) {
        val gson = Gson()

        val params = HashMap<String, String>()
        params["alarm_wakeup"] = bean?.alarmWakeup.toString()
        params["wakelock"] = bean?.wakelock.toString()
        val duringStats = bean?.duringStats
        // Stays -1 when duringStats is absent, which blocks the report at the final check.
        var unChargingRatio: Int? = -1
        if (duringStats != null) {
            val statsJson = toJsonSafely(gson, duringStats)
            params["during_stats"] = statsJson ?: ""
            unChargingRatio = duringStats.unChargingRatio
        }

        val battery = bean?.battery
        if (battery != null) {
            val batteryJson = toJsonSafely(gson, battery)
            params["battery"] = batteryJson ?: ""
            params["start_battery"] = battery.startProperty.toString()
            params["finish_battery"] = battery.finishProperty.toString()
            battery.power?.apply {
                params["total_power"] = totalPower.toString()
                params["wifi_rxBytes"] = this.wifi?.rxBytes.toString()
                params["wifi_txBytes"] = this.wifi?.txBytes.toString()
                params["mobile_rxBytes"] = this.mobile?.rxBytes.toString()
                params["mobile_txBytes"] = this.mobile?.txBytes.toString()

                val powerJson = toJsonSafely(gson, this)
                params["batter_power"] = powerJson ?: ""
            }
            // Adds the percentage change only when the whole span ran uncharged. The value is
            // finish minus start, so draining from 80 to 76 gives "-4".
            if (unChargingRatio == 100) {
                val finishBattery = battery.finishProperty?.toInt()
                val startBattery = battery.startProperty?.toInt()
                if (finishBattery != null && startBattery != null) {
                    params["un_charging_ratio_batter_power"] = "${finishBattery - startBattery}"
                }
            }
        }


        bean?.cpu?.apply {
            params["cpu_avg(jiffies/min)"] = this.avg ?: ""
            params["sample_avg"] = this.cpuFreq?.sampleAvg.toString()
            params["cpu_used"] = this.cpuUsed.toString()
            params["cpu_power"] = this.cpuPower.toString()
            if (this.cpuFreq != null) {
                val freqJson = toJsonSafely(gson, this.cpuFreq)
                params["cpu_freq"] = freqJson ?: ""
            }
        }


        params["duringMillis"] = bean?.duringMillis.toString()

        bean?.sensor?.apply {
            params["gps"] = this.gps.toString()
            params["wifi"] = this.wifi.toString()
            params["bluetooth"] = this.bluetooth.toString()
        }

        bean?.thread?.apply {
            params["cur_thread_num"] = this.curThreadNum.toString()
            params["inc_thread_num"] = this.incThreadNum.toString()
            try {
                params["thread_msg_list"] = gson.toJson(this.threadMsgList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        bean?.ext?.apply {
            params["start_page"] = this.startPage ?: ""
            params["finish_page"] = this.finishPage ?: ""
            params["is_show_float"] = FentaTiaManager.hasRunningRoom().toString()
            val extJson = toJsonSafely(gson, this)
            params["battery_ext"] = extJson ?: ""
            // A span that began and ended on the same page is attributed to that page. Any other
            // span is attributed to "MainActivity".
            if (this.startPage == this.finishPage) {
                params["battery_scenes_page"] = this.finishPage ?: ""
            } else {
                params["battery_scenes_page"] = "MainActivity"
            }
        }

        // Falls back to -1.0 when the power data is missing, so the check below fails.
        val totalPower = bean?.battery?.power?.totalPower ?: -1.0

        // Both a positive power figure and a fully uncharged span are required before the event is
        // reported.
        if (totalPower > 0 && unChargingRatio == 100) {
            EventReporter.reportEventWithParams("matrix_battery_upload_log", params as Map<String, String>)
        }
    }

    /**
     * Does nothing when battery log upload is disabled or Matrix is not installed.
     */
    fun batteryStart(name: String?) {
        if (!AppConfigManager.isUploadBatteryLogEnabled() || !Matrix.isInstalled()) {
            return
        }

        started = true
        pageName = name

        try {
            startCapacity = getBatteryCapacity()
            startChargeCounter = getChargeCounter()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val batteryPlugin = startBatteryPlugin()

        // 开始采样
        val key = if (name == "battery_dump") name else "$name${"_"}${System.currentTimeMillis()}"
        // The key is "battery_dump" unchanged for that name, and otherwise the name plus "_" plus
        // the current millis. Samples are taken every 30000 ms.
        val sampleIntervalMillis = 30 * 1000L
        // Ends and clears any earlier session, so calling batteryStart twice in a row does not
        // leave the old session running.
        monitors?.finish()
        monitors?.clear()
        // Takes health-stats metrics and periodic samples of CPU frequency, battery temperature,
        // battery current and health stats at the interval above.
        monitors = CompositeMonitors(batteryPlugin.core(), key)
                .metric(HealthStatsFeature.HealthStatsSnapshot::class.java)
                .metricAll()
                .sample(DeviceStatMonitorFeature.CpuFreqSnapshot::class.java, sampleIntervalMillis)
                .sample(DeviceStatMonitorFeature.BatteryTmpSnapshot::class.java, sampleIntervalMillis)
                .sample(DeviceStatMonitorFeature.BatteryCurrentSnapshot::class.java, sampleIntervalMillis)
                .sample(HealthStatsFeature.HealthStatsSnapshot::class.java, sampleIntervalMillis)
        monitors?.start()
    }

    /**
     * Does nothing unless the config is enabled, Matrix is installed, and batteryStart ran.
     */
    fun batteryFinish(ext: BatteryBean.BatteryExt?) {
        if (!AppConfigManager.isUploadBatteryLogEnabled() || !Matrix.isInstalled()) {
            return
        }

        if (!started) {
            return
        }

        // Records the page name that was passed to batteryStart.
        ext?.startPage = pageName
        // The session is finished before the bean is built, so the bean covers the ended span.
        monitors?.finish()
        started = false
        val monitorFactory = BatteryBeanBuilder()
        val bean = monitorFactory.build(monitors)
        // Start values come from batteryStart. Finish values are read now.
        bean?.battery?.apply {
            this.startProperty = startCapacity
            this.startPropertyCounter = startChargeCounter
            this.finishProperty = getBatteryCapacity()
            this.finishPropertyCounter = getChargeCounter()
        }

        try {
            ext?.apply {
                ext.isShowFloat = FentaTiaManager.hasRunningRoom()
                bean?.ext = ext
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Must run after the bean is built and filled in, because it resets startCapacity,
        // startChargeCounter and monitors.
        stopBatteryMonitor()

        val duringMillis = bean?.duringMillis ?: 0L
        // Only spans over 300000 ms (5 minutes) are uploaded. For example, a 240000 ms span is
        // dropped.
        if (duringMillis > 300 * 1000) {
            scope.launch {
                uploadBatteryLog(bean)
            }
        }
    }

}
