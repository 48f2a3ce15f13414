/*
 * Holds voice clips to play and a stop flag, defaulting to empty and false.
 */
package com.lannevel.facecapture.capture

internal data class LivenessVoiceCue(
    val clips: List<LivenessVoiceClip> = emptyList(),
    val stop: Boolean = false,
)
