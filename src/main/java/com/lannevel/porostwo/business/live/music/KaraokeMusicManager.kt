/*
 * Coordinates karaoke playback in a live room. It keeps the current song and MIDI note state,
 * forwards playback, mute and mode controls to JQCloudManager, fetches song details over HTTP,
 * announces mode switches as chat-room messages, and downloads a song's four files into app
 * storage. Callers that use getInstance share one object, so they share currentSong and the note
 * and lyric indexes. getCurrentSongId and getCurrentLyricsUrl return null until startSong has set
 * currentSong. reset clears only the MIDI state. downloadSongFiles starts four downloads and
 * merges their progress into one percentage.
 */
package com.lannevel.porostwo.business.live.music

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.MidiNotes
import app.chat.message.buildRawCustomMessage as createJsonMessage
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.nim.attachmentv2.group.SongOperationAttachment
import request.RequestBuilder
import api.ApiHolder
import java.io.File
import java.io.FileReader

class KaraokeMusicManager {

    /**
     * loadMidiNotes fills this field and reset clears it. reset also puts both indexes back to
     * zero.
     */
    private var midiNotes: MidiNotes? = null
    private var noteIndex = 0
    private var lyricIndex = 0
    var currentSong: LiveVoiceKTVSongInfo.SongInfo? = null

    private var notesBuffer: MutableList<Int> = ArrayList()
    private val trackCount = 3
    private var createTime = System.currentTimeMillis()

    /**
     * Parses a JSON file into midiNotes. A null or empty path leaves the previous notes in place.
     * A read or parse error is printed and swallowed, so midiNotes keeps its earlier value, which
     * may be null.
     */
    fun loadMidiNotes(filePath: String?) {
        if (filePath.isNullOrEmpty()) return
        try {
            FileReader(filePath).use { file ->
                midiNotes = GsonUtils.fromJson(file, MidiNotes::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentSongId(): String? {
        return currentSong?.let { it.id }
    }

    /**
     * The failed override is empty, so the caller is never told about a failure. onSuccess is the
     * only signal and only fires on success.
     */
    fun requestSongInfo(songId: String?, roomId: String, onSuccess: ((LiveVoiceKTVSongInfo.SongInfo) -> Unit)?) {
        postWithToken(
            RequestBuilder.newRequest(ApiHolder.api())
                .addParam("song_id", songId)
                .addParam("room_id", roomId)
        ).subscribe(object : HttpObserver<LiveVoiceKTVSongInfo.SongInfo>() {
            override fun failed(result: LiveVoiceKTVSongInfo.SongInfo) {}

            override fun success(result: LiveVoiceKTVSongInfo.SongInfo) {
                onSuccess?.invoke(result)
            }
        })
    }

    fun getCurrentLyricsUrl(): String? {
        return currentSong?.defaultLyricsUrl
    }

    fun stopCloud() {
        JQCloudManager.releaseRtcManager()
    }

    fun setCloudMode(audioMode: Int) {
        JQCloudManager.setRtcCaptureMode(audioMode)
    }

    /**
     * currentSong is left untouched, so getCurrentSongId and getCurrentLyricsUrl still return the
     * last started song after a reset.
     */
    fun reset() {
        noteIndex = 0
        midiNotes = null
        lyricIndex = 0
        notesBuffer.clear()
    }

    fun setCloudFlag(muted: Boolean) {
        JQCloudManager.setRtcMuted(muted)
    }

    fun setCloudVolume(volume: Long) {
        // toInt narrows the Long, so values outside the Int range wrap around.
        JQCloudManager.setRtcVideoProfile(volume.toInt())
    }

    fun setCloudOptions(muted: Boolean, audioMode: Boolean) {
        JQCloudManager.setRtcAudioMuted(muted, audioMode)
    }

    fun startSong(data: LiveVoiceKTVSongInfo.SongInfo, originUrl: String, accompanyUrl: String, isAlternate: Boolean) {
        // currentSong is assigned before data.id!! is evaluated. A song without an id therefore
        // still becomes current before the NullPointerException is thrown.
        currentSong = data
        JQCloudManager.startMusicAccompany(data.id!!, originUrl, accompanyUrl, isAlternate)
    }

    fun setCloudModeToAudioAccompaniment(mode: Int) {
        JQCloudManager.setRtcAudioMode(mode)
    }

    fun pauseCloud() {
        JQCloudManager.stopRecording()
    }

    fun resumeCloud() {
        JQCloudManager.resetRtcState()
    }

    fun sendSongOperation(groupId: String?, songId: String?, operationType: Int) {
        // A null or empty group id sends nothing.
        if (groupId.isNullOrEmpty()) return

        val attachment = SongOperationAttachment("room_song_operation", "room_action").apply {
            song_id = songId
            this.operation_type = "mode"
            type = operationType
            // Type 1 gives the switched-to-original toast and type 2 the switched-to-accompaniment
            // toast. Any other type leaves toast unset. If there is no user info, the string
            // template inserts the text "null" as the nickname.
            if (operationType == 1) {
                toast = "${UserUtils.getUserInfo()?.nick_name}切换为原唱"
            }
            if (operationType == 2) {
                toast = "${UserUtils.getUserInfo()?.nick_name}切换为伴奏"
            }
        }

        val iMessage = createJsonMessage(
            groupId,
            attachment.toJson(true)
        )
        JQCloudManager.sendChatRoomMessage(iMessage)
    }

    // Overall progress of the four song files.
    private fun averageProgress(midProgress: Int, lrcProgress: Int, originProgress: Int, accompanyProgress: Int): Int {
        // Integer division truncates. For example, 100, 100, 50 and 0 sum to 250, and 250 / 4
        // gives 62.
        return (midProgress + lrcProgress + originProgress + accompanyProgress) / 4
    }

    fun downloadSongFiles(
        context: Context,
        songInfo: LiveVoiceKTVSongInfo.SongInfo?,
        multiProgress: ((Int) -> Unit)? = null,
        fileResult: ((HashMap<String, String>) -> Unit)? = null
    ) {
        // A null song returns at once, and neither callback is ever called.
        if (songInfo == null) return
        var midProgress = 0
        var lrcProgress = 0
        var originProgress = 0
        var accompanyProgress = 0
        // Maps each source URL to its local path. fileResult receives this same growing map every
        // time a download reports a path. Two identical URLs would share one key.
        val fileMap = HashMap<String, String>()

        // Each progress lambda stores its own value in a captured local and passes the new value
        // straight in. The average therefore combines the latest reported value of all four files.
        // A null URL or id throws at its own call, after any earlier downloads have already
        // started.
        downloadFile(context, songInfo.volumeFileUrl!!, songInfo.id!!, { path ->
            fileMap[songInfo.volumeFileUrl] = path
            fileResult?.invoke(fileMap)
        }, { _, progress ->
            midProgress = progress
            multiProgress?.invoke(
                averageProgress(progress, lrcProgress, originProgress, accompanyProgress)
            )
        })

        downloadFile(context, songInfo.defaultLyricsUrl!!, songInfo.id, { path ->
            fileMap[songInfo.defaultLyricsUrl] = path
            fileResult?.invoke(fileMap)
        }, { _, progress ->
            lrcProgress = progress
            multiProgress?.invoke(
                averageProgress(midProgress, progress, originProgress, accompanyProgress)
            )
        })

        downloadFile(context, songInfo.originalFileUrl!!, songInfo.id, { path ->
            fileMap[songInfo.originalFileUrl] = path
            fileResult?.invoke(fileMap)
        }, { _, progress ->
            originProgress = progress
            multiProgress?.invoke(
                averageProgress(midProgress, lrcProgress, progress, accompanyProgress)
            )
        })

        downloadFile(context, songInfo.accompanimentFileUrl!!, songInfo.id, { path ->
            fileMap[songInfo.accompanimentFileUrl] = path
            fileResult?.invoke(fileMap)
        }, { _, progress ->
            accompanyProgress = progress
            multiProgress?.invoke(
                averageProgress(midProgress, lrcProgress, originProgress, progress)
            )
        })
    }

    fun downloadFile(
        context: Context,
        url: String,
        foldName: String,
        onPathReady: ((String) -> Unit)? = null,
        onProgress: ((String?, Int) -> Unit)? = null
    ) {
        // Uses the first external files directory. The file name is the text after the last slash:
        // "…/x/song.mp3" is saved as <dir>/<foldName>/song.mp3. A URL with no slash uses the whole
        // URL as the name.
        val filesDir = ContextCompat.getExternalFilesDirs(context, null)[0]
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val targetPath = "${filesDir.absolutePath}/$foldName/$fileName"
        JQCloudManager.downloadFile(
            url,
            File(targetPath),
            fileName,
            onPathReady,
            onProgress
        )
    }

    companion object {
        private var instance: KaraokeMusicManager? = null

        val PROGRESS_SOURCE_COUNT = 4

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): KaraokeMusicManager {
            if (instance == null) {
                instance = KaraokeMusicManager()
            }
            return instance!!
        }
    }
}
