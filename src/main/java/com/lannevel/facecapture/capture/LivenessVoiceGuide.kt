/*
 * Plays bundled voice clips one after another while holding transient, duckable audio focus. play
 * always stops current playback first, then opens the first clip; each completion releases that
 * player and starts the next, and the last one calls stop, which releases the player and gives up
 * focus. A generation counter, raised by every stop, makes listeners of older players do nothing.
 * finish blocks playback for good, while setPaused(true) blocks it until unpaused; unpausing does
 * not resume, it only lets the next play call start.
 */
package com.lannevel.facecapture.capture

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer

internal class LivenessVoiceGuide(context: Context) {
    private val appContext = context.applicationContext
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Captured by playClip and its listeners; any mismatch with the current value means a stop
     * happened since, so that work is dropped.
     */
    private var playbackGeneration = 0L
    /**
     * Set only by finish and never cleared, so every later play returns at once.
     */
    private var finished = false
    private var paused = false
    private var hasAudioFocus = false
    /**
     * Every focus-loss constant, including the transient ones, is at or below AUDIOFOCUS_LOSS, so
     * any kind of loss stops playback.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change <= AudioManager.AUDIOFOCUS_LOSS) stop()
    }

    fun play(clips: List<LivenessVoiceClip>) {
        // Stopping first lets a new list replace the one playing and invalidates the old player's
        // callbacks.
        stop()
        if (finished || paused || clips.isEmpty()) return
        val focusResult = audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
        )
        hasAudioFocus = focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        if (!hasAudioFocus) return
        // At most two clips play; a list of three plays only the first two.
        playClip(clips.take(2), 0, playbackGeneration)
    }

    fun finish() {
        finished = true
        stop()
    }

    fun setPaused(value: Boolean) {
        paused = value
        if (value) stop()
    }

    fun stop() {
        // A new generation makes callbacks of earlier players ignore themselves.
        playbackGeneration++
        mediaPlayer?.apply {
            setOnPreparedListener(null)
            setOnCompletionListener(null)
            setOnErrorListener(null)
            release()
        }
        mediaPlayer = null
        if (hasAudioFocus) {
            hasAudioFocus = false
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    private fun playClip(clips: List<LivenessVoiceClip>, index: Int, generation: Long) {
        if (generation != playbackGeneration || finished || paused) return
        if (index >= clips.size) {
            // After the last clip, stop releases state and abandons audio focus.
            stop()
            return
        }
        val player = MediaPlayer()
        // Stored before setup so that stop can release this player if setup throws.
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            appContext.assets.openFd(clips[index].assetPath).use {
                player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            player.setOnPreparedListener {
                if (generation == playbackGeneration && mediaPlayer === player && !finished && !paused) player.start()
            }
            player.setOnCompletionListener {
                // Only the current player advances: it releases itself and continues with the same
                // generation at the next index.
                if (generation == playbackGeneration && mediaPlayer === player) {
                    mediaPlayer = null
                    player.release()
                    playClip(clips, index + 1, generation)
                }
            }
            player.setOnErrorListener { _, _, _ ->
                if (generation == playbackGeneration && mediaPlayer === player) stop()
                // Returning true marks the error handled, so the completion listener does not also
                // run.
                true
            }
            player.prepareAsync()
        } catch (_: Exception) {
            // Any failure while opening the asset or setting up the player ends playback and
            // releases focus.
            stop()
        }
    }
}
