/*
 * Plays fixed remote MP3 clips for partner events through SoundPlayer, each call passing its clip
 * URL with the same false flag.
 */
package app.audio.partner

import com.lannevel.porostwo.utils.SoundPlayer

object PartySounds {

    fun playGmUploadSound() {
        val url = "https://static.sounds.example/raw/mp3/partner_gm_upload.MP3"
        SoundPlayer.play(url, false)
    }

    /**
     * 分享陪玩ID
     */
    fun playShareGameIdSound() {
        val url = "https://static.sounds.example/raw/mp3/partner_share_game_id.MP3"
        SoundPlayer.play(url, false)
    }

    /** Played again when the partner was not in the room yet. */
    fun retryLoad() = playEnterRoomSound()

    /**
     * Also reached through retryLoad, so both calls play the same enter-room clip.
     */
    fun playEnterRoomSound() {
        val url = "https://static.sounds.example/raw/mp3/partner_enter_room.MP3"
        SoundPlayer.play(url, false)
    }
}
