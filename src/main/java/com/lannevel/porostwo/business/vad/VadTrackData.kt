/*
 * Holds one audio analysis result: durations of speech, music and their overlap, a count of sound
 * categories, and the longest-lasting sound types. Every field stays null until it is set.
 */
package com.lannevel.porostwo.business.vad

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class VadTrackData {
    /**
     * 语音时长
     */
    var speech_duration: Float? = null

    /**
     * 音乐时长
     */
    var music_duration: Float? = null

    /**
     * 既包含语音又包含音乐的时长
     */
    var speech_mix_music_duration: Float? = null

    /**
     * 音效类型数量
     */
    var sound_category_count: Int? = null

    /**
     * 所检测到的音效中，发生时长最多的音效种类
     */
    var max_sound_info: ArrayList<String>? = null
}
