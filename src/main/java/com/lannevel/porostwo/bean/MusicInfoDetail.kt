/*
 * Holds one music item's details: lyric and MIDI URLs, a play token, a prelude interval and
 * optional definition and base-info data. lyricPath and midiPath are vars that start null, so they
 * can be set after construction.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MusicInfoDetail(
    val ChorusClipSet: List<Any?>,
    val DefinitionInfoSet: List<DefinitionInfo>? = null,
    val KTVMusicBaseInfo: ktvMusicBaseInfo? = null,
    val LyricsUrl: String,
    val MidiJsonUrl: String,
    val PlayToken: String,
    val PreludeInterval: Int,
    val RequestId: String,
    var lyricPath: String? = null,
    var midiPath: String? = null,
) : BaseBean() {

    inner class DefinitionInfo(
        val Bitrate: Int,
        val Definition: String,
        val Size: Int
    ) : BaseBean()


    inner class ktvMusicBaseInfo(
        val ComposerSet: List<String>,
        val Duration: Int,
        val LyricistSet: List<String>,
        val MusicId: String,
        val Name: String,
        val SingerInfoSet: List<SingerInfoSet>,
        val SingerSet: List<String>,
        val TagSet: List<String>
    ) : BaseBean()

    /**
     * Each entry holds one singer name and id, despite the plural name; as an inner class, every
     * instance needs an enclosing MusicInfoDetail.
     */
    inner class SingerInfoSet(
        val Name: String,
        val SingerId: String
    ) : BaseBean()
}
