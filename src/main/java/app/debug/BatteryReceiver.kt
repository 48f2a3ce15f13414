/*
 * Receives battery-change broadcasts and ignores any other action. It turns the extras into a
 * level percentage, degrees and a Chinese health label, then hands all three to DeviceInfoUtil.
 */
package app.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.lannevel.poros.utils.DeviceInfoUtil

class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val level = intent.getIntExtra("level", 0) //获取当前电量
            // The extra is in tenths of a degree, so 315 becomes 31.5.
            val temperature = intent.getIntExtra("temperature", 0) / 10.0 // 获取电池温度
            val scale = intent.getIntExtra("scale", 0) // 获取电量最大值
            val health = intent.getIntExtra("health", 0)//获取电池健康状态
            // Any health code without a branch here maps to an empty label.
            val batteryHealth: String = when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> "温度过低" //温度过低
        BatteryManager.BATTERY_HEALTH_GOOD -> "良好" //良好
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "过热" //过热
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "过电压" //过电压
        BatteryManager.BATTERY_HEALTH_DEAD -> "没电" //没电
        BatteryManager.BATTERY_HEALTH_UNKNOWN -> "未知" //未知
        else -> ""
    }
            // Converting scale to Float makes this a float division: level 45 with scale 100 gives
            // 45.0, and a scale of 0 gives infinity or NaN instead of an exception.
            DeviceInfoUtil.setBatteryLevel(
                level * 100 / scale.toFloat()
            )
            DeviceInfoUtil.setBatteryTemperature(temperature.toFloat())
            DeviceInfoUtil.setExtra(batteryHealth)
        }
    }
}
