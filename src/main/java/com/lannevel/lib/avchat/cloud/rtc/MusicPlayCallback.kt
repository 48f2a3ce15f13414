/*
 * Music playback events keyed by music id; each method has an empty default body.
 */
package com.lannevel.lib.avchat.cloud.rtc

interface MusicPlayCallback {
    fun onMusicStart(musicID: String) {}
    fun onMusicProgress(musicID: String, curPtsMS: Long, durationMS: Long) {}
    fun onMusicFinish(musicID: String, errorCode: Long, reason: Long) {}
}
