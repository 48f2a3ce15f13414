/*
 * Holds the state of a live-room karaoke screen and fetches songs, the room's requested-song list,
 * song operations and lyric-issue reports from the server. Each query has its own lazily created
 * MutableLiveData2 holder, exposed through a getter, and the UI observes these holders for
 * results. Every method except getPlayAndSingedListInfo subscribes an ObjectObserver to a request
 * built by RequestExtensions and posts the success or failure payload to a holder.
 * getPlayAndSingedListInfo instead runs in viewModelScope, suspends on the request with a
 * 30-second limit and assigns its result directly.
 */
package com.lannevel.poros.protwo.business.live.music.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.business.live.music.bean.SongAndTagInfo
import com.lannevel.porostwo.business.live.music.bean.SongLyricIssueInfo

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import livedata.MutableLiveData2

import app.http.ApiClient

import app.endpoints.ApiEndpoints

import app.net.request.RequestExtensions

import app.media.utils.AppUtils

/**
 * Callers read results only through the getters, so each holder must be observed before its
 * request is started or the first value is delivered without an observer.
 */
class LiveVoiceKTVViewModel : ViewModel() {
    /**
     * Receives the play and sung list from getPlayAndSingedListInfo, including a placeholder bean
     * when that request fails or times out.
     */
    private val songInfoLive by AppUtils.lazyNone {
        MutableLiveData2<LiveVoiceKTVSongInfo>()
    }
    fun getSongInfo(): MutableLiveData2<LiveVoiceKTVSongInfo> = songInfoLive

    /**
     * Filled by searchSongs on success with one page of at most 20 songs.
     */
    private val songListLive by AppUtils.lazyNone {
        MutableLiveData2<LiveVoiceKTVSongInfo>()
    }
    fun getSongList(): MutableLiveData2<LiveVoiceKTVSongInfo> = songListLive

    /**
     * loadRoomSongs and fetchRoomSongs call the same endpoint but publish to separate holders, so
     * two screens can observe the room list independently.
     */
    private val songAndTagLive by AppUtils.lazyNone {
        MutableLiveData2<SongAndTagInfo>()
    }
    fun getSongAndTag(): MutableLiveData2<SongAndTagInfo> = songAndTagLive

    private val songAndTagDetailLive by AppUtils.lazyNone {
        MutableLiveData2<SongAndTagInfo>()
    }
    fun getSongAndTagDetail(): MutableLiveData2<SongAndTagInfo> = songAndTagDetailLive

    /**
     * Set only when a search request fails: true for a keyword search, false for a tag browse.
     */
    private val searchFlagLive by AppUtils.lazyNone {
        MutableLiveData2<Boolean>()
    }
    fun getSearchFlag(): MutableLiveData2<Boolean> = searchFlagLive
    private val searchKeywordLive by AppUtils.lazyNone {
        MutableLiveData2<String>()
    }

    /**
     * Carries the song id passed to operateSong after the server accepts the operation, or null if
     * none was given.
     */
    private val operationSongIdLive by AppUtils.lazyNone {
        MutableLiveData2<String>()
    }
    fun getOperationSongId(): MutableLiveData2<String> = operationSongIdLive

    private val messageLive by AppUtils.lazyNone {
        MutableLiveData2<String>()
    }
    fun getMessage(): MutableLiveData2<String> = messageLive

    private val songUpdatedLive by AppUtils.lazyNone {
        MutableLiveData2<Boolean>()
    }
    fun getSongUpdated(): MutableLiveData2<Boolean> = songUpdatedLive

    private val songDetailLive by AppUtils.lazyNone {
        MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo>()
    }

    fun getSongDetail(): MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo> = songDetailLive

    private val pendingSongLive by AppUtils.lazyNone {
        MutableLiveData2<SongLyricIssueInfo>()
    }

    /**
     * 获取播放和已唱列表
     */
    fun getPlayAndSingedListInfo(roomId: String?, scene: Int) {
        // viewModelScope runs on the main dispatcher, which is why the result can be assigned to
        // value rather than posted.
        viewModelScope.launch {
            val observable = RequestExtensions.postWithToken(
                    ApiClient.Api.newRequest(ApiEndpoints.Song.playAndSungUrl())
                            .addParam("room_id", roomId)
                            .addParam("scene", scene))
            // 30 秒内未返回则视为超时，结果为 null
            var result = withTimeoutOrNull(30_000L) {
                // Bridges the callback-style observer into a suspend call, so the coroutine waits
                // for exactly one success or failure callback before continuing.
                suspendCancellableCoroutine<RequestResult<LiveVoiceKTVSongInfo>> { continuation ->
                    observable.subscribe(object : ObjectObserver<LiveVoiceKTVSongInfo>() {
                        override fun failed(result: LiveVoiceKTVSongInfo) {
                            AppUtils.logLazy("Observable.request") {
                                "request fail code=" + result.code + ",msg=" + result.msg
                            }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: LiveVoiceKTVSongInfo) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }
            // On a server failure the payload is still published after the toast, so observers
            // receive the error code and msg along with any partial data.
            if (result != null) {
                if (!result.isSuccess) ToastUtils.showShort(result.data.msg)
            } else {
                ToastUtils.showShort("请求超时")
                // 超时后用空数据兜底
                val bean = GsonUtils.fromJson("{}", LiveVoiceKTVSongInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                result = RequestResult(false, bean)
            }
            getSongInfo().value = result.data
        }

    }

    /**
     * 获取房间已点列表
     */
    fun loadRoomSongs(roomId: String?) {
        // An empty room id sends no request and leaves the holder unchanged; request failures are
        // also ignored.
        if (roomId.isNullOrEmpty()) return
        RequestExtensions.postWithToken(ApiClient.Api.newRequest(ApiEndpoints.Song.roomSongsUrl())
                .addParam("room_id", roomId))
                .subscribe(object : ObjectObserver<SongAndTagInfo>() {
                    override fun success(result: SongAndTagInfo) {
                        getSongAndTag().postValue(result)
                    }

                    override fun failed(result: SongAndTagInfo) {
                    }
                })
    }

    /**
     * 获取房间已点列表，callback 为空时结果发到 getSongAndTagDetail()
     */
    fun fetchRoomSongs(roomId: String?, callback: ((SongAndTagInfo) -> Unit)? = null) {
        if (roomId.isNullOrEmpty()) return
        RequestExtensions.postWithToken(ApiClient.Api.newRequest(ApiEndpoints.Song.roomSongsUrl())
                .addParam("room_id", roomId))
                .subscribe(object : ObjectObserver<SongAndTagInfo>() {
                    override fun success(result: SongAndTagInfo) {
                        // With a callback, the result goes only to that callback and the detail
                        // holder is not updated.
                        if (callback == null) {
                            getSongAndTagDetail().postValue(result)
                        } else {
                            callback.invoke(result)
                        }
                    }

                    override fun failed(result: SongAndTagInfo) {
                    }
                })
    }

    /**
     * 操作已点列表
     */
    fun operateSong(operationType: String, roomId: String?, songId: String? = null, noToast: Boolean = false) {
        // Unlike the other room methods, a missing room id is reported through the message holder
        // instead of being dropped silently.
        if (roomId.isNullOrEmpty()) {
            getMessage().postValue("roomId为空")
            return
        }
        RequestExtensions.getWithToken(ApiClient.Api.newRequest(ApiEndpoints.Song.operateSongUrl())
                .addParam("room_id", roomId)
                .addParam("operation_type", operationType)
                .addParam("song_id", songId)
                .addParam("no_toast", noToast))
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        getOperationSongId().postValue(songId)
                    }

                    // The failure text is both posted for observers and shown as a long toast.
                    override fun failed(result: BaseBean) {
                        getMessage().postValue(result.msg)
                        ToastUtils.showLong(result.msg)
                    }
                })

    }

    /**
     * 搜索歌曲
     * @param search 搜索关键词
     * @param tag 歌曲标签
     * @param roomId 房间ID
     * @param page 页码
     */
    fun loadSongList(page: Int, tag: String?, roomId: String?) = searchSongs(page, tag, roomId)

    fun searchSongs(page: Int, tag: String?, roomId: String?, search: String? = null) {
        // The tag is required even for a keyword search, where it is then not sent: searchSongs(1,
        // "pop", "r1", "abc") sends search=abc without tag, while searchSongs(1, null, "r1",
        // "abc") sends nothing.
        if (tag.isNullOrEmpty() || roomId.isNullOrEmpty()) return
        val params = ApiClient.Api.newRequest(ApiEndpoints.Song.searchSongsUrl())
                .addParam("page", page).addParam("room_id", roomId)
                .addParam("page_size", 20)
        // The keyword and the tag are mutually exclusive; a non-empty keyword replaces the tag
        // filter.
        if (search.isNullOrEmpty()) {
            params.addParam("tag", tag)
        } else {
            params.addParam("search", search)
        }
        RequestExtensions.postWithToken(params)
                .subscribe(object : ObjectObserver<LiveVoiceKTVSongInfo>() {
                    override fun success(result: LiveVoiceKTVSongInfo) {
                        getSongList().postValue(result)
                    }

                    // Success never touches the search flag, so observers see it only after a
                    // failure.
                    override fun failed(result: LiveVoiceKTVSongInfo) {
                        getSearchFlag().postValue(!search.isNullOrEmpty())
                    }
                })
    }

    /**
     * 提交歌曲信息
     * @param songName 歌曲名称
     * @param singer 歌手名称
     */
    fun submitSongUpdate(songName: String, singer: String) {
        // The outcome is reported as true or false on the song-updated holder; the response body
        // is not forwarded.
        RequestExtensions.postWithToken(ApiClient.Api.newRequest(ApiEndpoints.Song.songUpdateUrl())
                .addParam("artist_name", singer)
                .addParam("song_name", songName))
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        getSongUpdated().postValue(true)
                    }

                    override fun failed(result: BaseBean) {
                        getSongUpdated().postValue(false)
                    }
                })
    }

    /**
     * Used only by submitLyricIssue, kept separate from the song-update result so the two forms do
     * not trigger each other's observers.
     */
    private val updateResultLive by AppUtils.lazyNone {
        MutableLiveData2<Boolean>()
    }

    fun getUpdateResult(): MutableLiveData2<Boolean> = updateResultLive
    /**
     * 提交歌词问题
     * @param songId 歌曲ID
     * @param lyricUrl 歌词URL
     * @param other 其他问题
     * @param selQuestionList 选择的问题列表
     */
    fun submitLyricIssue(songId: String?, lyricUrl: String?, other: String, selQuestionList: MutableList<String>) {
        // The selected issue types are passed to addParam as a whole list; how that list is
        // encoded is left to the request builder.
        RequestExtensions.getWithToken(ApiClient.Api.newRequest(ApiEndpoints.Song.submitLyricIssueUrl())
                .addParam("lyric_url", lyricUrl)
                .addParam("song_id", songId)
                .addParam("issue_types", selQuestionList)
                .addParam("custom_issue", other))
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        ToastUtils.showLong(result.msg)
                        getUpdateResult().postValue(false)
                    }

                    override fun success(result: BaseBean) {
                        getUpdateResult().postValue(true)
                    }
                })
    }

    /**
     * Loads the list of lyric issue types; a failure posts nothing, so observers keep their
     * previous value.
     */
    fun loadLyricIssues() {
        RequestExtensions.postWithToken(ApiClient.Api.newRequest(ApiEndpoints.Song.lyricIssueListUrl()))
                .subscribe(object : ObjectObserver<SongLyricIssueInfo>() {
                    override fun failed(result: SongLyricIssueInfo) {
                    }

                    override fun success(result: SongLyricIssueInfo) {
                        getLyricIssues().postValue(result)
                    }
                })
    }

    /**
     * Returns the holder filled by loadLyricIssues.
     */
    fun getLyricIssues(): MutableLiveData2<SongLyricIssueInfo> = pendingSongLive

    companion object

}
