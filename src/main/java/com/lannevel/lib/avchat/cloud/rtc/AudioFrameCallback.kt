/*
 * Receives audio frames as bytes or a buffer, tagged with uid, sample rate and channel count.
 */
package com.lannevel.lib.avchat.cloud.rtc

import java.nio.ByteBuffer

/**
 * Audio frame callback interface
 */
public interface AudioFrameCallback {
    fun onAudioFrame(audioData: ByteArray?, audioFrame: ByteBuffer?, uid: Int, samplerate: Int, channel: Int,numSamplesPerChannel:Boolean)
}
