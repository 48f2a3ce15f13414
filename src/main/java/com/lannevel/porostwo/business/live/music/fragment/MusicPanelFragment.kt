/*
 * Runs the karaoke panel of a live voice room. On view creation it reads the room from the
 * arguments, asks the view model for the room's songs and then watches three streams: song detail,
 * mic status and song-and-tag detail. Each update either downloads the full song and prepares
 * playback (loadSong, then setupPlayer) or downloads only the lyrics (showLyrics); both routes end
 * in loadLyrics, which fills the lyrics view. Button clicks and every playback step go through the
 * KtvSongManager.instance singleton, whose current song is the state shared by all these paths.
 */
package com.lannevel.porostwo.business.live.music.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.poros.databinding.FragmentMusicPanelBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo.SongInfo
import com.lannevel.porostwo.business.live.music.dialog.AudioEffectPanelDialog
import com.lannevel.porostwo.business.live.music.dialog.LyricsFeedBackDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils.spToPxInt as sp2px
import com.zlm.hp.lyrics.widget.FloatLyricsView
import app.media.utils.AppUtils
import java.io.File
import java.util.HashMap
import app.ktv.music.KtvSongManager
import lyrics.LrcReader

class MusicPanelFragment : BaseFragment<FragmentMusicPanelBinding>() {

    override fun getPageName(): String {
        return "music_panel"
    }

    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(LiveVoiceKTVViewModel::class.java)
    }
    private var liveActivity: LiveVoiceActivity? = null
    private var room: CoupleRoom? = null
    private var audioEffectDialog: AudioEffectPanelDialog? = null
    /**
     * Throws when the host activity is not a LiveVoiceActivity, because onAttach stores the result
     * of a safe cast and leaves null in that case.
     */
    protected fun getLiveActivity(): LiveVoiceActivity = liveActivity!!
    /**
     * Set from playStatus == 0 on the lyrics-only path; loadLyrics resumes the lyrics when it is
     * true, and the mic observer passes it on as autoPlay.
     */
    private var playing: Boolean = false
    /**
     * setupPlayer seeks only when this is positive; sendAction puts it back to 0 before each song
     * operation.
     */
    private var seekPosition: Long = 0
    private val allActions = listOf("request", "skip", "pause", "play", "pin", "delete", "play_end")
    private val hostActions = listOf("request", "skip", "delete", "play_end")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        liveActivity = getActivity() as? LiveVoiceActivity
    }

    private var lyricsView: FloatLyricsView? = null

    /**
     * Releases the lyrics view and drops the reference, so the fragment holds no destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lyricsView?.release()
        lyricsView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives a null room, and the later room?. calls then pass null ids or
        // false anchor flags.
        room = arguments?.get("roomInfo") as CoupleRoom?
        viewModel.fetchRoomSongs(room?.roomId)
        observeData()
        initListener()
        initViews()
    }

    private fun initListener() {
        binding.tvOriginal.setDebouncedClick { onOriginalClick(it) }
        binding.tvAccompany.setDebouncedClick { onAccompanyClick(it) }
        binding.ivOpenAudioPanel.setDebouncedClick { onAudioPanelClick(it) }
        binding.tvSwitch.setDebouncedClick { onSkipClick(it) }
        binding.tvFeedback.setDebouncedClick { onFeedbackClick(it) }
    }

    /**
     * Checks run in order: a current song must exist, nothing happens if original is already
     * selected (so the same operation is not sent twice), and the user must be in on-mic mode;
     * only then is the voice enabled and operation 1 sent, while the accompaniment click sends 2.
     */
    private fun onOriginalClick(it: TextView) {
        if (KtvSongManager.instance.getCurrentSong() == null) {
            ToastUtils.showShort("当前歌单无歌曲，请先点歌")
            return
        }
        if (binding.tvOriginal.isSelected) return
        if (!getLiveActivity().isOnMicMode()) {
            ToastUtils.showShort("歌曲控制仅主持人可操作哟~")
            return
        }

        KtvSongManager.instance.setVoiceEnabled(
            true, room?.isAnchor ?: false
        )
        binding.tvOriginal.isSelected = true

        binding.tvAccompany.isSelected = false
        KtvSongManager.instance.sendSongOperation(
            room?.im_room_id, KtvSongManager.instance.getCurrentSongId(), 1
        )
    }

    private fun onAccompanyClick(it: TextView) {
        if (KtvSongManager.instance.getCurrentSong() == null) {
            ToastUtils.showShort("当前歌单无歌曲，请先点歌")
            return
        }
        if (binding.tvAccompany.isSelected) return
        if (!getLiveActivity().isOnMicMode()) {
            ToastUtils.showShort("歌曲控制仅主持人可操作哟~")
            return
        }

        KtvSongManager.instance.setVoiceEnabled(
            false, room?.isAnchor ?: false
        )
        binding.tvOriginal.isSelected = false
        binding.tvAccompany.isSelected = true

        KtvSongManager.instance.sendSongOperation(
            room?.im_room_id, KtvSongManager.instance.getCurrentSongId(), 2
        )
    }

    /**
     * Unlike the original and accompaniment clicks, skipping has no on-mic check; it only needs a
     * current song.
     */
    private fun onSkipClick(it: TextView) {
        if (KtvSongManager.instance.getCurrentSong() == null) {
            ToastUtils.showShort("当前歌单无歌曲，请先点歌")
            return
        }
        sendAction("skip")
    }

    private fun onFeedbackClick(it: TextView) {
        if (KtvSongManager.instance.getCurrentSong() == null) {
            ToastUtils.showShort("当前歌单无歌曲，请先点歌")
            return
        }
        val songId = KtvSongManager.instance.getCurrentSongId()
        val lyricsUrl = KtvSongManager.instance.getCurrentLyricsUrl()
        LyricsFeedBackDialog(this, songId, lyricsUrl).showPopupWindow()
    }

    private fun onAudioPanelClick(it: ImageView) {
        if (KtvSongManager.instance.getCurrentSong() == null) {
            ToastUtils.showShort("当前歌单无歌曲，请先点歌")
            return
        }
        if (!getLiveActivity().isOnMicMode()) {
            ToastUtils.showShort("歌曲控制仅主持人可操作哟~")
            return
        }
        // The dialog is built once and reused; the room is passed to it again before every show.
        if (audioEffectDialog == null) {
            audioEffectDialog = AudioEffectPanelDialog(requireContext())
        }
        room?.let {
            audioEffectDialog?.setRoom(it)
        }
        // The dialog is never null at this point, so this only stops a second show while it is
        // already open.
        if (!audioEffectDialog?.isShowing!!) {
            audioEffectDialog?.showPopupWindow()
        }
    }

    private fun observeData() {
        // When isUserUnseated() is true the full song is loaded; otherwise only its lyrics are
        // shown.
        viewModel.getSongDetail().observe(viewLifecycleOwner) {
            if (getLiveActivity().isUserUnseated()) {
                loadSong(it)
            } else {
                showLyrics(it)
            }
        }

        AppUtils.getAppViewModel().getMicStatus().observe(viewLifecycleOwner) {
            // Only non-anchor users are handled here; a null room also skips this branch.
            if (room?.isAnchor == false) {
                if (it) {
                    binding.clAction.isVisible = true
                    val currSong = KtvSongManager.instance.getCurrentSong()
                    if (currSong != null) {
                        // The current song is cleared first because loadSong calls setupPlayer
                        // only when getCurrentSong() is null.
                        KtvSongManager.instance.setCurrentSong(null)
                        loadSong(currSong, playing)
                    } else {
                        viewModel.fetchRoomSongs(room?.roomId) { songAndTagInfo ->
                            songAndTagInfo.song?.let { songInfo ->
                                loadSong(songInfo, songAndTagInfo.song.playStatus == 0)
                            }
                        }
                    }
                } else {
                    binding.clAction.isVisible = false
                    val currSong = KtvSongManager.instance.getCurrentSong()
                    if (currSong != null) {
                        showLyrics(currSong)
                    } else {
                        viewModel.fetchRoomSongs(room?.roomId) { songAndTagInfo ->
                            songAndTagInfo.song?.let { songInfo ->
                                showLyrics(songInfo)
                            }
                        }
                    }
                }
            }

            // This runs for anchors too, after the branch above, whenever the mic status turns
            // false.
            if (!it) {
                KtvSongManager.instance.reset()
                KtvSongManager.instance.release()
            }
        }

        viewModel.getSongAndTagDetail().observe(viewLifecycleOwner) {
            if (it.song != null) {
                // On this path playback starts automatically only for the anchor and only when
                // playStatus is 0.
                if (getLiveActivity().isUserUnseated()) {
                    loadSong(
                        it.song,
                        room?.isAnchor == true && it.song.playStatus == 0,
                    )
                } else {
                    playing = it.song.playStatus == 0
                    showLyrics(it.song)
                }
            } else {
                // A null song clears the shared current song, so the click handlers then report an
                // empty playlist.
                KtvSongManager.instance.setCurrentSong(null)
            }
        }
    }

    /**
     * 展示歌词
     * @param song 歌曲
     */
    private fun showLyrics(song: SongInfo) {
        // A song without a lyrics URL is ignored completely; the shared current song stays as it
        // was.
        if (StringUtils.isEmpty(song.defaultLyricsUrl)) {
            return
        }
        binding.lrcView.setLrcStatus(1)
        // The song is marked current before its lyrics download, so a later loadSong skips player
        // setup unless the song is cleared first.
        KtvSongManager.instance.setCurrentSong(song)
        binding.clAction.isVisible = false
        KtvSongManager.instance.downloadFile(
            requireContext(),
            song.defaultLyricsUrl!!,
            song.id!!,
            { path ->
                loadLyrics(path)
            }
        )
    }

    /**
     * The binding check guards against calls that arrive after the view has been released.
     */
    private fun loadSong(songInfo: SongInfo, autoPlay: Boolean = false) {
        if (isBindingReleased()) return
        binding.clAction.isVisible = true
        binding.tvFeedback.isVisible = room?.isAnchor == true
        binding.lrcView.setLrcStatus(1)
        KtvSongManager.instance.downloadSong(requireContext(), songInfo) { map ->
            if (map.size == KtvSongManager.getMaxCount()) {
                if (KtvSongManager.instance.getCurrentSong() == null && getLiveActivity().isOnMicMode()) {
                    // The player is built only when no song is current and the user is on mic;
                    // when autoPlay is false it is paused right after it starts.
                    setupPlayer(songInfo, map, !autoPlay)
                }
                //加载歌词
                loadLyrics(map[songInfo.defaultLyricsUrl], autoPlay)
                // The song becomes current only after setup, so a second completed download of the
                // same song does not rebuild the player.
                KtvSongManager.instance.setCurrentSong(songInfo)
            }
        }
    }

    private fun setupPlayer(songInfo: SongInfo, map: HashMap<String, String>, pause: Boolean) {
        if (isBindingReleased()) return
        // Throws if the original or accompaniment file is missing from the map.
        val originalFile = map[songInfo.originalFileUrl]!!
        val accompanyFile = map[songInfo.accompanimentFileUrl]!!
        KtvSongManager.instance.playSong(
            songInfo, originalFile, accompanyFile, room?.isAnchor ?: false
        )
        // Playback is started and then stopped at once, so the song is loaded into the player but
        // left paused.
        if (pause) {
            KtvSongManager.instance.stopPlayback()
        }
        if (seekPosition > 0) {
            KtvSongManager.instance.seekTo(seekPosition)
        }
        // The map lookup may return null when the song's volumeFileUrl has no downloaded entry.
        KtvSongManager.instance.loadMidiNotes(map[songInfo.volumeFileUrl])
    }

    private fun loadLyrics(path: String?, autoStart: Boolean = false) {
        if (path.isNullOrEmpty() || isBindingReleased()) {
            return
        }

        val lyricsFile = File(path)
        // The view is reset before the existence check, so a missing file leaves it empty rather
        // than showing the old lyrics.
        binding.lrcView.initLrcData()
        if (lyricsFile.exists()) {
            // 加载新歌词
            val lyricsReader = LrcReader()
            lyricsReader.loadFile(lyricsFile)
            binding.lrcView.setLyricsReader(lyricsReader)
            binding.lrcView.seekto(0)
            // For example, after a song-and-tag update with playStatus 0, showLyrics passes
            // autoStart false, but playing is true, so the lyrics still resume from position 0.
            if (autoStart || playing) {
                binding.lrcView.resume()
            }
        }
    }

    private fun initViews() {
        lyricsView = binding.lrcView

        binding.lrcView.setSize(
            sp2px(16), sp2px(16), false
        )
        val color1 = Color.parseColor("#00E0B7")
        binding.lrcView.setPaintHLColor(intArrayOf(color1, color1), false)
        binding.lrcView.setPaintColor(intArrayOf(Color.WHITE, Color.WHITE), false)
        // Original is selected by default, so the first click on it returns early and sends
        // nothing.
        binding.tvOriginal.isSelected = true
        binding.tvAccompany.isSelected = false
        // Only the anchor sees the action bar and feedback at start; a null room hides both.
        binding.clAction.isVisible = room?.isAnchor == true
        binding.tvFeedback.isVisible = room?.isAnchor == true
    }

    /**
     * 处理动作按钮点击
     */
    private fun sendAction(action: String) {
        // The reset comes first so that a later setupPlayer does not seek into the song being
        // replaced.
        seekPosition = 0
        viewModel.operateSong(
            action,
            room?.roomId,
            KtvSongManager.instance.getCurrentSongId()
        )
    }

    companion object
}
