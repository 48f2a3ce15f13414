/*
 * The companion helpers start the service with startForegroundService, and onStartCommand calls
 * startForeground each time with the same notification id. A repeated start therefore replaces the
 * notification's text rather than adding a second notification. stopService leads to onDestroy,
 * which removes the notification.
 */
package com.lannevel.porostwo.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.lannevel.porostwo.utils.NotificationHelper

/**
 * Keeps the process in the foreground while a voice room or a payment runs in the background:
 * a foreground service whose notification shows the given text (the room's name).
 */
class ProcessActiveService : Service() {

    /**
     * The service is start-only, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives an empty title and body.
        val text = intent?.getStringExtra(EXTRA_TEXT).orEmpty()
        val notification = NotificationHelper
            .createNotificationBuilder(this, text, text, CHANNEL_ID)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TEXT = "text"
        private const val CHANNEL_ID = "process_active"
        private const val NOTIFICATION_ID = 0x5A17

        @JvmStatic
        fun startService(context: Context?, text: String?) {
            // A null context makes both helpers do nothing.
            context ?: return
            val intent = Intent(context, ProcessActiveService::class.java).putExtra(EXTRA_TEXT, text)
            ContextCompat.startForegroundService(context, intent)
        }

        @JvmStatic
        fun stopService(context: Context?) {
            context ?: return
            context.stopService(Intent(context, ProcessActiveService::class.java))
        }
    }
}
