/*
 * Builds notification channels and builders, and posts a download-progress notification. One
 * NotificationManager is cached and shared by all calls. On API 26 and up,
 * createNotificationBuilder registers its channel before building, so callers can pass any channel
 * id without setting it up first. showProgressNotification relies on that, using the
 * "poros_update" channel.
 */
package com.lannevel.porostwo.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.lannevel.poros.R

object NotificationHelper {
    /**
     * Set on the first getNotificationManager call from the Context given then, and reused
     * afterwards.
     */
    private var notificationManager: NotificationManager? = null

    fun createChannel(context: Context) {
        // Channels exist only from API 26 (O), so older devices skip this entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        
        // High importance lets these private-chat alerts pop up; the user-visible name and
        // description are the Chinese strings.
        val channel = NotificationChannel(
            "private_chat_channel",
            "新消息通知",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "私聊私信新信息通知提醒"
            canBypassDnd()
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
            lightColor = android.graphics.Color.RED
            canShowBadge()
            enableVibration(true)
            // The channel is silent and alerts only by lights and vibration.
            setSound(null, null)
            group
            setBypassDnd(true)
            // Waits 100 ms, vibrates 100 ms, then pauses 200 ms.
            vibrationPattern = longArrayOf(100, 100, 200)
            shouldShowLights()
        }
        getNotificationManager(context).createNotificationChannel(channel)
    }

    fun getNotificationManager(context: Context): NotificationManager {
        if (notificationManager == null) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager!!
    }

    fun createNotificationBuilder(
        mContext: Context,
        title: String,
        content: String,
        channelId: String
    ): NotificationCompat.Builder {
        // Registers the channel on every call, using the app package name as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val updateNotificationChannel = NotificationChannel(
                channelId,
                mContext.packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
            updateNotificationChannel.apply {
                canBypassDnd()
                enableLights(true)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
                lightColor = android.graphics.Color.RED
                canShowBadge()
                enableVibration(true)
                setSound(null, null)
                group
                setBypassDnd(true)
                vibrationPattern = longArrayOf(100, 100, 200)
                shouldShowLights()
            }
            getNotificationManager(mContext).createNotificationChannel(updateNotificationChannel)
        }
        // Auto-cancel removes the notification when tapped. The channel id is required on O and
        // above.
        return NotificationCompat.Builder(mContext, channelId)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.ic_app)
    }

    /**
     * Every call posts under the same fixed id, so each progress update replaces the last
     * notification instead of adding one.
     */
    fun showProgressNotification(mContext: Context, progress: Int) {
        val title = mContext.getString(R.string.app_name)
        val builder = createNotificationBuilder(
            mContext,
            "正在下载",
            title + "正在更新",
            "poros_update"
        )
        // Only the first post alerts; later progress updates change the bar silently.
        builder.setOnlyAlertOnce(true)
        builder.setDefaults(8)
        // Max 100 makes progress a percentage; false keeps the bar determinate.
        builder.setProgress(100, progress, false)
        builder.setWhen(System.currentTimeMillis())
        // The small icon resource id doubles as the notification id
        getNotificationManager(mContext)
            .notify(2131690060, builder.build())
    }
}
