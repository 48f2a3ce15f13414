/*
 * Takes a map keyed by the song's file URLs. Only when it holds exactly
 * KaraokeMusicManager.PROGRESS_SOURCE_COUNT entries does it start the song, mark it current and
 * load its MIDI notes.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.porostwo.business.live.music.KaraokeMusicManager
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo

class HandleOperationAction(
    private val data: LiveVoiceKTVSongInfo.SongInfo
) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(result: HashMap<String, String>) {
        if (result.size == KaraokeMusicManager.PROGRESS_SOURCE_COUNT) {
            // The original and accompaniment URLs must be keys here or the !! lookups throw. A
            // missing volume entry passes null.
            KaraokeMusicManager.getInstance().startSong(
                data,
                result[data.originalFileUrl]!!,
                result[data.accompanimentFileUrl]!!,
                false
            )
            KaraokeMusicManager.getInstance().currentSong = data
            KaraokeMusicManager.getInstance().loadMidiNotes(result[data.volumeFileUrl])
        }
    }
}
