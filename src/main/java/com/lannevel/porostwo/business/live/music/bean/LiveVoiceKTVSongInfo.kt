package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class LiveVoiceKTVSongInfo : BaseBean() {

    /**
     * Nullable even though it starts at 0, so readers must handle null.
     */
    @o000OO_2("count")
    var count: Int? = 0

    /**
     * Starts as an empty list, not null.
     */
    @o000OO_2("list")
    var songList: List<SongInfo> = ArrayList()

    /**
     * Every field defaults to null, so a song may carry this with no user details.
     */
    data class ChooseSongUserInfo(
        @o000OO_2("avatar_url")
        val avatar: String? = null,
        @o000OO_2("nick_name")
        val nickName: String? = null,
        @o000OO_2("user_id")
        val userId: String? = null,
    ) : BaseBean()

    /**
     * Only isInPlayList and isDownload are var, so these two flags can be changed on an existing
     * song; every other field is fixed once built. Only the last three parameters have defaults,
     * so building one in code means passing every other field.
     */
    data class SongInfo(

        @o000OO_2("accompaniment_file_url")
        val accompanimentFileUrl: String?,

        @o000OO_2("app")
        val app: String?,

        @o000OO_2("artist")
        val artist: String?,

        @o000OO_2("biz")
        val biz: String?,

        @o000OO_2("cover_image")
        val coverImage: String?,

        @o000OO_2("create_time")
        val createTime: String?,

        @o000OO_2("default_lyrics_url")
        val defaultLyricsUrl: String?,

        @o000OO_2("delete_time")
        val deleteTime: String?,

        @o000OO_2("deleted")
        val deleted: Int?,

        @o000OO_2("duration")
        val duration: Double?,
        /**是否已在播放列表中 */
        @o000OO_2("is_in_play_list")
        var isInPlayList: Int?,

        @o000OO_2("expire_time")
        val expireTime: String?,

        @o000OO_2("id")
        val id: String?,

        @o000OO_2("lyrics_urls")
        val lyricsUrls: List<String>?,

        @o000OO_2("name")
        val name: String?,

        @o000OO_2("original_file_url")
        val originalFileUrl: String?,

        @o000OO_2("sort_order")
        val sortOrder: Int?,

        @o000OO_2("tags")
        val tags: List<String>?,

        @o000OO_2("unique_id")
        val uniqueId: String?,

        @o000OO_2("update_time")
        val updateTime: String?,

        @o000OO_2("uploader_id")
        val uploaderId: String?,

        @o000OO_2("vocal_file_url")
        val vocalFileUrl: String?,

        @o000OO_2("volume_file_url")
        val volumeFileUrl: String?,

        @o000OO_2("play_status")
        val playStatus: Int = 0,

        @o000OO_2("choose_song_user")
        val chooseSongUserInfo: ChooseSongUserInfo? = null,

        @o000OO_2("is_download")
        var isDownload: Int = 0,

    ) : BaseBean()
}
