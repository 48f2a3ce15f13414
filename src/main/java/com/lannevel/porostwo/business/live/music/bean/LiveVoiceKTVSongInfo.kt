/*
 * Gson-mapped beans for a KTV song list response. The outer object pairs a count with a list of
 * SongInfo records, and each record carries media and lyrics URLs, metadata, play and download
 * flags, and an optional ChooseSongUserInfo. Each field maps to a snake_case JSON key through
 * SerializedName. Only isInPlayList and isDownload are var, so callers can change them after
 * parsing.
 */
package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class LiveVoiceKTVSongInfo : BaseBean() {

    /**
     * Nullable despite the 0 default, because an explicit JSON null overwrites it.
     */
    @SerializedName("count")
    var count: Int? = 0

    /**
     * Typed non-null, but Gson assigns fields reflectively, so an explicit JSON null can still
     * make it null. The empty list only covers a missing key.
     */
    @SerializedName("list")
    var songList: List<SongInfo> = ArrayList()

    /**
     * Nested in SongInfo under choose_song_user, and every field may be null.
     */
    data class ChooseSongUserInfo(
        @SerializedName("avatar_url")
        val avatar: String? = null,
        @SerializedName("nick_name")
        val nickName: String? = null,
        @SerializedName("user_id")
        val userId: String? = null,
    ) : BaseBean()

    /**
     * Most parameters lack defaults, so there is no no-arg constructor. Gson then creates
     * instances without running the constructor, which means the Kotlin defaults here are not
     * applied.
     */
    data class SongInfo(

        @SerializedName("accompaniment_file_url")
        val accompanimentFileUrl: String?,

        @SerializedName("app")
        val app: String?,

        @SerializedName("artist")
        val artist: String?,

        @SerializedName("biz")
        val biz: String?,

        @SerializedName("cover_image")
        val coverImage: String?,

        @SerializedName("create_time")
        val createTime: String?,

        @SerializedName("default_lyrics_url")
        val defaultLyricsUrl: String?,

        @SerializedName("delete_time")
        val deleteTime: String?,

        @SerializedName("deleted")
        val deleted: Int?,

        @SerializedName("duration")
        val duration: Double?,
        /**是否已在播放列表中 */
        @SerializedName("is_in_play_list")
        var isInPlayList: Int?,

        @SerializedName("expire_time")
        val expireTime: String?,

        @SerializedName("id")
        val id: String?,

        @SerializedName("lyrics_urls")
        val lyricsUrls: List<String>?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("original_file_url")
        val originalFileUrl: String?,

        @SerializedName("sort_order")
        val sortOrder: Int?,

        @SerializedName("tags")
        val tags: List<String>?,

        @SerializedName("unique_id")
        val uniqueId: String?,

        @SerializedName("update_time")
        val updateTime: String?,

        @SerializedName("uploader_id")
        val uploaderId: String?,

        @SerializedName("vocal_file_url")
        val vocalFileUrl: String?,

        @SerializedName("volume_file_url")
        val volumeFileUrl: String?,

        @SerializedName("play_status")
        val playStatus: Int = 0,

        @SerializedName("choose_song_user")
        val chooseSongUserInfo: ChooseSongUserInfo? = null,

        @SerializedName("is_download")
        var isDownload: Int = 0,

    ) : BaseBean()
}
