/*
 * Estimates server time in seconds from one server timestamp plus the monotonic time elapsed since
 * it arrived. Before any sync it falls back to the device clock.
 */
package com.lannevel.porostwo.utils

import android.os.SystemClock

object ServerClock {
    /**
     * One immutable snapshot swapped whole, so readers never see a server time paired with another
     * call's elapsed time.
     */
    @Volatile
    private var serverTimeSnapshot: ServerTimeSnapshot? = null

    private class ServerTimeSnapshot(
        val serverTimeSeconds: Long,
        val elapsedRealtimeMillis: Long
    )

    fun isSynced(): Boolean {
        return serverTimeSnapshot != null
    }

    val currentServerTime: Long
        get() {
            // Before a sync, the device wall clock is used.
            val snapshot = serverTimeSnapshot ?: return System.currentTimeMillis() / 1000L
            val delta = SystemClock.elapsedRealtime() - snapshot.elapsedRealtimeMillis
            // Example: synced to 1000 at elapsed 5000 ms; at 7500 ms, delta is 2500, giving 1002,
            // since the fraction is dropped.
            return snapshot.serverTimeSeconds + (delta / 1000L)
        }

    fun setServerTime(serverTimeSeconds: Long) {
        // Zero or negative times are ignored, so an earlier snapshot stays in use.
        if (serverTimeSeconds <= 0L) return
        serverTimeSnapshot = ServerTimeSnapshot(
            serverTimeSeconds = serverTimeSeconds,
            elapsedRealtimeMillis = SystemClock.elapsedRealtime()
        )
    }
}
