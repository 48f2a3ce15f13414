package com.lannevel.lib.avchat.cloud.rtc

import java.io.File

interface RtcMediaController {

    fun loadMusic(roomId: String, token: String, userId: String, publishStream: Boolean)

    public fun muteAll(audio: Boolean,video: Boolean)

    /**
     * The outcome arrives only through the two lambdas: the file path when done, and the url with a percentage while it loads.
     */
    public fun downloadFile(uploadUrl: String, logFile: File, fileType: String, onUploadComplete: ((String) -> Unit)?, onError: ((String, Int) -> Unit)?)

    fun release()

    fun setAudioVolume(volume: Int)

    fun setVolumeLevel(level: Int)

    fun resetState()

    public fun setMuted(b: Boolean)

    fun setRecordingVolume(i: Int)
}
