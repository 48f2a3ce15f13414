/*
 * Reports whether a wired or Bluetooth audio headset is active by reading AudioManager flags. Each
 * check logs the flags it reads and returns false when no AudioManager is available.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import android.media.AudioManager
import android.util.Log
import com.lannevel.poros.PorosApplication

object HeadsetUtils {
    /**
     * These AudioManager flags are deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    fun isWiredHeadsetConnected(): Boolean {
        val am =
            PorosApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                ?: return false
        Log.d("HeadsetUtils", "isWiredHeadsetOn=${am.isWiredHeadsetOn}")
        return am.isWiredHeadsetOn
    }

    @Suppress("DEPRECATION")
    fun isBluetoothHeadsetConnected(): Boolean {
        val am =
            PorosApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                ?: return false
        Log.d("HeadsetUtils", "isBluetoothScoOn=${am.isBluetoothScoOn} isBluetoothA2dpOn=${am.isBluetoothA2dpOn}")
        // Either SCO or A2DP being on counts as connected.
        return am.isBluetoothScoOn || am.isBluetoothA2dpOn
    }
}
