package com.lannevel.poros.utils

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.logger.LoganLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * The device's description that the event log, the Logan log and requests carry: built from
 * GlobalConfig (ids, model, versions) and from what the battery receiver and the main screen hand in.
 */
object DeviceInfoUtil {

    private val collected = ConcurrentHashMap<String, String>()

    fun getDeviceParams(): Map<String, String> {
        val config = GlobalConfig.getInstance()
        val params = LinkedHashMap<String, String>()
        params["device_id"] = config.deviceUuid.orEmpty()
        params["brand"] = Build.BRAND.orEmpty()
        params["model"] = Build.MODEL.orEmpty()
        params["os_version"] = Build.VERSION.RELEASE.orEmpty()
        params["version_name"] = AppUtils.getAppVersionName().orEmpty()
        params["abi"] = getPrimaryAbi()
        params.putAll(collected)
        return params
    }

    fun getPrimaryAbi(): String = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()

    fun isArm64(): Boolean = Build.SUPPORTED_64_BIT_ABIS.any { it.startsWith("arm64") }

    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    fun setBatteryLevel(value: Float) {
        collected["battery_level"] = value.toString()
    }

    fun setBatteryTemperature(value: Float) {
        collected["battery_temperature"] = value.toString()
    }

    fun setExtra(value: String) {
        collected["extra"] = value
    }

    /** Reads what GlobalConfig holds of the hardware into the collected values. */
    fun prepare() {
        val config = GlobalConfig.getInstance()
        collected["cpu_name"] = config.cpuName.orEmpty()
        collected["cpu_count"] = config.cpuCount.orEmpty()
        collected["memory_size"] = config.memorySize.orEmpty()
        collected["resolution"] = config.resolution.orEmpty()
    }

    fun collect() {
        collected["manufacturer"] = Build.MANUFACTURER.orEmpty()
        collected["carrier"] = GlobalConfig.getInstance().carrierName.orEmpty()
    }

    /** Sends the device's description to the remote log. */
    fun reportDeviceInfo() {
        LoganLogger.CommonLog.logWarn("device_info", getDeviceParams().toString())
    }

    fun upload() = reportDeviceInfo()
}
