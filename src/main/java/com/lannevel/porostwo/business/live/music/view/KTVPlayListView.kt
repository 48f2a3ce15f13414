/*
 * Renders one row of the KTV play queue and turns taps on its two icon buttons into song
 * operations sent through the view model. An owner calls bind for each row with the song, session
 * id and position, and the row keeps that data for the click handlers. Position 0 is the playing
 * song, with play/pause, skip and a looping animation; position 1 offers only delete; every later
 * position offers pin and delete. Text, images and controls are rewritten only where they differ
 * from the previous bind.
 */
package com.lannevel.porostwo.business.live.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemLiveVoiceKtvPlayListBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo.SongInfo
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.base.ext.loadTransformedImage as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dp
import app.media.utils.AppUtils.formatDuration
import com.lannevel.base.ext.lazyNone
import app.ktv.music.KtvSongManager
import org.libpag.PAGFile

class KTVPlayListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * Loaded from assets on first use, when the playing row first sets it as the animation's
     * composition.
     */
    private val pag by lazyNone { PAGFile.Load(context.assets, "pag/ktv_song_playing.pag") }
    /**
     * NewInstanceFactory builds a new view model on each call, so each row holds its own instance,
     * not one held by a ViewModelStore.
     */
    private val viewModel by lazyNone { ViewModelProvider.NewInstanceFactory().create(LiveVoiceKTVViewModel::class.java) }
    private val binding = ItemLiveVoiceKtvPlayListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Fixed positions: the queue's first entry is treated as playing and the second as next.
     */
    private val nextIndex = 1
    private var playingIndex = 0
    private var songInfo: SongInfo? = null
    private var sessionId: String? = null
    /**
     * -1 until the first bind, so the first updateOrderState call never takes its early-return
     * branch.
     */
    private var orderIndex:Int = -1

    init {
        bindClicks()
    }

    private fun bindClicks() {
        // A negative repeat count makes the animation loop until setSongStatus stops it.
        binding.playAnim.setRepeatCount(-1)
        binding.ivFirst.setDebouncedClick {
            // Without a couple room this is false, so the tap only shows the waiting toast.
            val isOnMic = LiveVoiceActivity.getCoupleRoom()?.isOnMic ?: false
            if(!isOnMic){
                ToastUtils.showShort(context.getString(R.string.live_voice_text_waiting_next))
                return@setDebouncedClick
            }
            // Nothing to operate on before the first bind.
            val song = songInfo ?: return@setDebouncedClick
            // The playing row toggles playback, and any other row asks to be pinned.
            if(orderIndex == playingIndex){//正在播放的歌曲
                // No current song in the song manager means the track is not ready, so the row
                // shows a toast and sends no request.
                if(KtvSongManager.getInstance().getCurrentSong() == null){
                    ToastUtils.showShort(context.getString(R.string.live_voice_song_prepared))
                }else{
                    //播放 / 暂停
                    if(song.playStatus == 0){
                        // playStatus 0 means not playing, so the tap plays it; any other value
                        // pauses.
                        viewModel.operateSong("play", sessionId, song.id)
                    }else{
                        viewModel.operateSong("pause", sessionId, song.id)
                    }
                }
            }else{
                //置顶
                viewModel.operateSong("pin", sessionId, song.id)
            }
        }
        // 切歌 / 删除
        binding.ivSecond.setDebouncedClick {
            val isOnMic = LiveVoiceActivity.getCoupleRoom()?.isOnMic ?: false
            if(!isOnMic){
                ToastUtils.showShort(context.getString(R.string.live_voice_text_waiting_next))
                return@setDebouncedClick
            }
            // The playing row skips to the next song; other rows remove their song from the queue.
            if(orderIndex == playingIndex){
                viewModel.operateSong("skip", sessionId, songInfo?.id)
            }else{
                viewModel.operateSong("delete", sessionId, songInfo?.id)
            }
        }
    }

    fun bind(song:SongInfo, sessionId:String?, index:Int) {
        bindSongInfo(song)
        updateOrderState(index, song)
        // Stored after the two calls above because both compare the new song with the previous
        // one.
        songInfo = song
        this.sessionId = sessionId
        this.orderIndex = index
    }

    private fun bindSongInfo(song:SongInfo) {
        if(songInfo?.coverImage != song.coverImage){
            binding.ivSong.loadImage(song.coverImage, 0, CenterCrop(), GranularRoundedCorners(8.dp.toFloat(), 8.dp.toFloat(), 8.dp.toFloat(), 8.dp.toFloat()))
        }
        if(songInfo?.chooseSongUserInfo?.avatar != song.chooseSongUserInfo?.avatar){
            binding.ivUserAvatar.loadAvatar(song.chooseSongUserInfo?.avatar)
        }
        if(songInfo?.chooseSongUserInfo?.nickName != song.chooseSongUserInfo?.nickName){
            binding.tvSongSinger.text = song.chooseSongUserInfo?.nickName
        }
        if(songInfo?.name != song.name){
            binding.tvSongName.text = song.name
        }
        if(songInfo?.duration != song.duration){
            binding.tvTime.text = song.duration?.let { formatDuration(it) }
        }
    }

    private fun setSongStatus(status: Int) {
        if (status == 0) {//未播放
            binding.ivFirst.setImageResource(R.drawable.ic_home_party_playlist_play)
            binding.playAnim.stop()
        } else {
            binding.ivFirst.setImageResource(R.drawable.ic_home_party_playlist_pause)
            binding.playAnim.play()
        }
    }

    private fun updateOrderState(index:Int, song: SongInfo) {
        // Same position as the last bind: a non-playing row keeps its controls, and the playing
        // row only redraws when playStatus changed.
        if(this.orderIndex == index){
            if(index != this.playingIndex){
                return
            }
            if(this.songInfo?.playStatus == song.playStatus){
                return
            }
        }
        // Positions are shown 1-based, for example index 3 shows "4".
        binding.tvOrder.text = (index + 1).toString()
        if (index == playingIndex) {
            setVisible(binding.ivFirst)
            setVisible(binding.ivSecond)
            binding.ivSecond.setImageResource(R.drawable.ic_home_party_playlist_next)
            setGone(binding.tvOrder)
            setVisible(binding.playAnim)
            // The composition is reattached on every redraw of the playing row, and setSongStatus
            // then starts or stops it.
            binding.playAnim.setComposition(pag)
            setSongStatus(song.playStatus)
        } else if (index == nextIndex) {
            setGone(binding.ivFirst)
            setVisible(binding.ivSecond)
            setVisible(binding.tvOrder)
            setGone(binding.playAnim)
            binding.ivSecond.setImageResource(R.drawable.ic_home_party_playlist_delete)
        } else {
            setVisible(binding.ivFirst)
            setVisible(binding.ivSecond)
            setVisible(binding.tvOrder)
            setGone(binding.playAnim)
            binding.ivFirst.setImageResource(R.drawable.ic_home_party_playlist_top)
            binding.ivSecond.setImageResource(R.drawable.ic_home_party_playlist_delete)
        }
    }
}
