/*
 * Plays a sound from a URI string with MediaPlayer on a cached pool thread, so play returns at
 * once. Each player is kept in a map under its start time in milliseconds. On completion it is
 * removed from the map and released. Failures are logged and not rethrown.
 */
package com.lannevel.porostwo.utils

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.PorosApplication
import java.util.HashMap

object SoundPlayer {
    private val players = HashMap<String,MediaPlayer>()

    fun play(path: String?,isLooping:Boolean = false) {
        // Null or empty paths are ignored without starting any work.
        if(path.isNullOrEmpty()){
            return
        }
        ThreadUtils.getCachedPool().execute {
            startPlayer(path,isLooping)
        }
    }

    private fun startPlayer(path: String, isLooping: Boolean) {
        try {
            var mp = MediaPlayer.create(PorosApplication.context, Uri.parse(path))
            val key = System.currentTimeMillis().toString()
            // MediaPlayer.create returns null when it cannot prepare the source, and the resulting
            // exception is logged below.
            val player = mp!!
            // Pool threads and completion callbacks both touch the map, so every access locks on
            // it.
            synchronized(players) { players[key] = player }
            // A looping player does not fire its completion listener, so it stays in the map and
            // is not released here.
            mp.isLooping = isLooping
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.setOnCompletionListener {
                synchronized(players) { players.remove(key) }
                mp?.release()
                mp = null
            }
            mp?.start()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            e.printStackTrace()
        }

    }
}
