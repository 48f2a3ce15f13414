/*
 * Holds the state of a karaoke session and forwards playback, mixing and messaging calls to
 * CloudManager. One shared instance comes from the companion's lazy getter. Callers set the
 * current song with setCurrentSong or playSong, and its id and lyrics URL are read back from that
 * field. downloadSong fetches a song's four files through downloadFile into a folder named by the
 * song id, reporting combined progress and a growing URL-to-result map. loadMidiNotes parses a
 * local JSON file into note data, and reset clears playback state, notes and scores but keeps the
 * current song.
 */
package app.ktv.music

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.MidiNotes
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo.SongInfo
import com.lannevel.porostwo.nim.attachmentv2.group.SongOperationAttachment
import app.chat.message.buildRawCustomMessage
import app.cloud.CloudManager
import java.io.File
import java.io.FileReader

class KtvSongManager {

    private var midiNotes: MidiNotes? = null

    private var playStatus: Int = 0
    private var currentPosition = 0

    private var scoreHistory = mutableListOf<Int>()

    //当前进行的歌曲
    private var currentSong: SongInfo? = null

    private val sampleCount = 3
    private var startTimeMillis = System.currentTimeMillis()

    companion object {
        private var sharedInstance: KtvSongManager? = null
        private val maxCount = 4

        // Builds the instance on the first call and returns that same object afterwards, including
        // for reads through instance.
        fun getInstance(): KtvSongManager {
            if (sharedInstance == null) {
                sharedInstance = KtvSongManager()
            }
            return sharedInstance!!
        }

        /** [getInstance], as the music panel reads it. */
        @get:JvmName("instanceValue")
        val instance: KtvSongManager get() = getInstance()

        fun getMaxCount():Int{
            return maxCount;
        }
    }

    /**
     * Integer division truncates: progress 100, 50, 0, 0 gives 150 / 4 = 37.
     */
    private fun average(a: Int, b: Int, c: Int, d: Int): Int {
        return (a + b + c + d) / 4
    }

    /**
     * currentSong is left as it is, so getCurrentSongId and getCurrentLyricsUrl still answer after
     * a reset.
     */
    fun reset() {
        playStatus = 0
        midiNotes = null
        currentPosition = 0
        scoreHistory.clear()
    }

    /**
     * The target is the first external files dir, then foldName, then the last URL segment; d and
     * h go straight to CloudManager.downloadToFile, which decides when they fire.
     */
    fun downloadFile(context: Context, url: String, foldName: String, d: ((String) -> Unit)? = null, h: ((String, Int) -> Unit)? = null) {
        val cacheDirFile = ContextCompat.getExternalFilesDirs(context, null)
        val catchDir = cacheDirFile[0].absolutePath
        // Takes the text after the last slash, so "music/song.mp3" yields "song.mp3"; with no
        // slash, lastIndexOf gives -1 and the whole URL is used.
        val endString = url.substring(url.lastIndexOf("/") + 1)
        val path = "$catchDir/$foldName/$endString"
        val toFile = File(path)
        CloudManager.downloadToFile(url, toFile, endString, d, h)
    }


    /**
     * A null info returns with no callback; otherwise id and all four URLs must be non-null, since
     * each !! throws NullPointerException.
     */
    fun downloadSong(context: Context, info: SongInfo?, d: ((Int) -> Unit)? = null, d1: ((HashMap<String, String>) -> Unit)? = null) {

        if (info == null) {
            return
        }
        // progress of the four files; the callback gets their average
        var v1 = 0
        var v2 = 0
        var v3 = 0
        var v4 = 0

        // The four completion callbacks share this map: each adds its URL's result and hands the
        // same map to d1, so d1 runs once per finished file and sees only the entries completed so
        // far.
        val map = HashMap<String, String>()

        // The four downloads start one after another without waiting; each progress callback
        // updates only its own counter, then reports the average of all four.
        downloadFile(context, info.volumeFileUrl!!, info.id!!, d = {
            map[info.volumeFileUrl] = it
            d1?.let { it1 -> it1(map); }
        }, h = { s, i: Int ->
            v1 = i;
            val average = average(v1, v2, v3, v4)
            d?.invoke(average)
        })
        downloadFile(context, info.defaultLyricsUrl!!, info.id, d = {
            map[info.defaultLyricsUrl] = it
            d1?.let { it1 -> it1(map); }
        }, h = { s, i: Int ->
            v2 = i;
            val average = average(v1, v2, v3, v4)
            d?.invoke(average)
        })
        downloadFile(context, info.originalFileUrl!!, info.id, d = {
            map[info.originalFileUrl] = it
            d1?.let { it1 -> it1(map); }
        }, h = { s, i: Int ->
            v3 = i;
            val average = average(v1, v2, v3, v4)
            d?.invoke(average)
        })
        downloadFile(context, info.accompanimentFileUrl!!, info.id, d = {
            map[info.accompanimentFileUrl] = it
            d1?.let { it1 -> it1(map); }
        }, h = { s, i: Int ->
            v4 = i;
            val average = average(v1, v2, v3, v4)
            d?.invoke(average)
        })

    }

    fun getCurrentSong(): SongInfo? = currentSong

    fun getCurrentSongId(): String? = currentSong?.id

    fun setVoiceVolume(it: Int) {
        CloudManager.setRtcPlayState(it)
    }

    fun getCurrentLyricsUrl(): String? = currentSong?.defaultLyricsUrl

    fun stopPlayback() {
        CloudManager.stopRtcAudio()
    }

    fun seekTo(l: Long) {
        CloudManager.setRtcVolume(l.toInt())

    }

    fun setPlaybackOffset(offset: Int) {
        CloudManager.setRtcAudioVolume(offset)
    }

    fun sendSongOperation(roomId: String?, songId: String?, flag: Int) {
        if (roomId.isNullOrEmpty()) return

        val songOperationAttachment = SongOperationAttachment("room_song_operation", "room_action")

        songOperationAttachment.song_id = songId
        songOperationAttachment.operation_type = "mode"
        songOperationAttachment.type = flag

        // Flags 1 and 2 add a toast that starts with the local user's nickname and announces a
        // switch to the original vocal or to the accompaniment; any other flag is sent with no
        // toast.
        if (flag == 1) {
            songOperationAttachment.toast = AccountUtil.getUserInfo()?.nick_name + "切换为原唱"
        }
        if (flag == 2) {
            songOperationAttachment.toast = AccountUtil.getUserInfo()?.nick_name + "切换为伴奏"
        }

        val message = buildRawCustomMessage(
            roomId,
            songOperationAttachment.toJson(true),
        )

        CloudManager.sendMessage(message)
    }

    /**
     * A null or empty path returns at once; a read or parse failure prints the exception and
     * midiNotes keeps its previous value. In both cases use closes the reader.
     */
    fun loadMidiNotes(path: String?) {
        if (path.isNullOrEmpty()) return
        try {
            FileReader(path).use { reader ->
                midiNotes = GsonUtils.fromJson(reader, MidiNotes::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setCurrentSong(it: SongInfo?) {
        currentSong = it
    }

    fun setOriginalVocal(isOriginalVocal: Boolean) {
        CloudManager.setAudioNoise(isOriginalVocal)
    }

    /**
     * data.id must be non-null; currentSong is set before playback is started.
     */
    fun playSong(data: SongInfo, originUrl: String, accompanyUrl: String, create: Boolean) {
        currentSong = data
        CloudManager.startMusicAccompany(
            data.id!!,
            originUrl,
            accompanyUrl,
            create
        )
    }

    fun setVoiceEnabled(f: Boolean, b: Boolean) {
        CloudManager.setRtcFlags(f, b)
    }

    fun release() {
        CloudManager.stopAudioSend()
    }

}
