package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 歌曲和tag
 */
data class SongAndTagInfo(
    @SerializedName("song")
    val song: LiveVoiceKTVSongInfo.SongInfo?,
    @SerializedName("tags")
    val tags: List<String>?
) : BaseBean()
