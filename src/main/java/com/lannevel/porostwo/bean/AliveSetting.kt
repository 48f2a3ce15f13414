/*
 * Records whether the app is exempt from battery optimizations and has notifications enabled, and
 * reports these flags as an analytics event. uploadAliveSetting loads the last stored AliveSetting
 * from MMKV, or a default one if none is stored. It then reads the current flags through
 * getNewSetting. When a report is due, it sends both flags as strings and stores a new record
 * stamped with the current time.
 */
package com.lannevel.porostwo.bean

import android.content.Context
import android.os.Parcelable
import android.os.PowerManager

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.TimeUtils
import com.lannevel.porostwo.utils.MmkvUtil

import analytics.EventReporter


import app.cloud.log.Reporter

import kotlinx.parcelize.Parcelize

@Parcelize
data class AliveSetting(
    var lastUploadTime: Long = 0,
    var batteryOpen: Boolean = false,
    var notificationsOpen: Boolean = false
) : Parcelable {

    companion object {

        /**
         * Returns (batteryOpen, notificationsOpen). A missing PowerManager gives false for the
         * first flag, and any throwable is logged and gives (false, false).
         */
        private fun getNewSetting(context: Context): Pair<Boolean, Boolean> {
            return try {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                val batteryOpen =
                    powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
                val notificationsOpen =
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                Pair(batteryOpen, notificationsOpen)
            } catch (e: Throwable) {
                Reporter.log("uploadAliveSetting error msg ${e.message}")
                Pair(false, false)
            }
        }

        /**
         * The MMKV key for the stored setting, also reused as the event name.
         */
        private const val KEY = "APP_ALIVE_SETTING"

        fun uploadAliveSetting(context: Context) {
            val setting =
                MmkvUtil.decodeParcelable(KEY, AliveSetting::class.java) ?: AliveSetting()
            val newSetting = getNewSetting(context)
            // Reports only when nothing was stored yet, when TimeUtils.isToday rejects the stored
            // time, or when either flag changed.
            if (setting.lastUploadTime == 0L
                || !TimeUtils.isToday(setting.lastUploadTime)
                || !setting.isSame(newSetting.first, newSetting.second)
            ) {
                EventReporter.reportEventWithParams(KEY, mapOf(
                    "batteryOpen" to newSetting.first.toString(),
                    "notificationsOpen" to newSetting.second.toString()))
                // Stores the new flags with the current time, so a later call on the same day with
                // unchanged flags reports nothing.
                MmkvUtil.encodeParcelable(KEY, AliveSetting(
                    System.currentTimeMillis(),
                    newSetting.first,
                    newSetting.second
                ))
            }
        }
    }

    /**
     * True only when both flags match this record's flags; lastUploadTime is not compared.
     */
    fun isSame(batteryOpen: Boolean, notificationsOpen: Boolean): Boolean {
        return batteryOpen == this.batteryOpen && notificationsOpen == this.notificationsOpen
    }
}
