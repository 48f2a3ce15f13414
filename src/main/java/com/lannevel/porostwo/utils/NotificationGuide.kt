package com.lannevel.porostwo.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * The guide to turn notifications on: checked on the home screen's resume while the flag is set (it is
 * set until the guide was checked once), and it opens the app's notification settings.
 */
object NotificationGuide {
    private const val KEY = "notification_guide_should_check"

    fun shouldCheck(): Boolean = MmkvUtil.decodeBool(KEY, true)

    fun setShouldCheck(check: Boolean) {
        MmkvUtil.encode(KEY, check)
    }

    fun showGuide(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
