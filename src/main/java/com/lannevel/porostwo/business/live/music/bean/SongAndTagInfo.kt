package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 歌曲和tag
 */
data class SongAndTagInfo(
    @o000OO_2("song")
    val song: LiveVoiceKTVSongInfo.SongInfo?,
    @o000OO_2("tags")
    val tags: List<String>?
) : BaseBean()
