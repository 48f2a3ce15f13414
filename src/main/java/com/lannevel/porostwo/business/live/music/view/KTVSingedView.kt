/*
 * Renders one row of already-sung songs, with a button that asks for the song to be requested into
 * the play queue. The owner calls bind for each row; bind keeps the song and session id for the
 * click handler. Each field is rewritten only when it differs from the previously bound song, and
 * the request button's text and selected state follow whether the song is already in the play
 * list.
 */
package com.lannevel.porostwo.business.live.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemLiveVoiceKtvSingedBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo.SongInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.base.ext.loadTransformedImage as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dp
import app.media.utils.AppUtils.formatDuration
import com.lannevel.base.ext.lazyNone

class KTVSingedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

): ConstraintLayout(context, attrs, defStyleAttr){
    private val viewModel by lazyNone { ViewModelProvider.NewInstanceFactory().create(LiveVoiceKTVViewModel::class.java) }
    private val binding = ItemLiveVoiceKtvSingedBinding.inflate(LayoutInflater.from(context), this)
    private var songInfo: SongInfo? = null
    private var sessionId: String? = null
    /**
     * -1 before the first bind, so the first bind always writes the order text.
     */
    private var orderIndex:Int = -1

    init {
        bindClicks()
    }

    fun bind(song:SongInfo, sessionId:String?, index:Int) {
        // Shows the 1-based position, for example index 0 shows "1".
        if(orderIndex != index){
            binding.tvOrder.text = (index + 1).toString()
        }
        bindSongInfo(song)
        // Assigned after bindSongInfo because that method diffs against the old song.
        this.songInfo = song
        this.sessionId = sessionId
        this.orderIndex = index
    }

    private fun bindSongInfo(song:SongInfo) {
        // On the first bind the old values are null, so any field that is also null in the new
        // song is skipped and keeps its layout default.
        if(songInfo?.coverImage != song.coverImage){
            binding.ivSong.loadImage(song.coverImage, 0, CenterCrop(), GranularRoundedCorners(8.dp.toFloat(), 8.dp.toFloat(), 8.dp.toFloat(), 8.dp.toFloat()))
        }
        if(songInfo?.name!= song.name){
            binding.tvSongName.text = song.name
        }
        if(songInfo?.chooseSongUserInfo?.avatar != song.chooseSongUserInfo?.avatar){
            binding.ivUserAvatar.loadAvatar(song.chooseSongUserInfo?.avatar)
        }
        if(songInfo?.chooseSongUserInfo?.nickName != song.chooseSongUserInfo?.nickName){
            binding.tvSongSinger.text = song.chooseSongUserInfo?.nickName
        }
        if(songInfo?.duration != song.duration){
            binding.tvTime.text = song.duration?.let { formatDuration(it) }
        }
        // A null isInPlayList on the first bind skips setSongStatus, leaving the button's text and
        // state from the layout.
        if(songInfo?.isInPlayList != song.isInPlayList){
            setSongStatus(song.isInPlayList)
        }
    }

    private fun bindClicks() {
        // Uses the id from the latest bind; the view does not change the button's state itself.
        binding.tvSongRequest.setDebouncedClick {
            //点歌
            viewModel.operateSong("request", sessionId, songInfo?.id)
        }
    }

    private fun setSongStatus(isInPlayList: Int?) {
        // Only the value 1 counts as in the play list; 0, null and any other value show the add
        // text and leave the button unselected.
        val isSelected = isInPlayList == 1
        if (isSelected) {
            binding.tvSongRequest.text = context.getString(R.string.live_voice_text_requested)
        } else {
            binding.tvSongRequest.text = context.getString(R.string.live_voice_text_request_add)
        }
        binding.tvSongRequest.isSelected = isSelected
    }
}
