/*
 * Fetches voice room lists, room details, a PK activity list, match entrance and game data, and
 * voice-only acquaintances, and publishes each result through a lazily created live data holder.
 * Each fetch method enqueues a token-authenticated request with an anonymous observer, and that
 * observer's success or failure callback posts to the matching live data. The list from
 * fetchGameFilteredPage is posted only after ShowPhotoManager calls back through
 * RoomListPhotoCallback. For refreshes, that path logs each stage and keeps refreshTraceId and
 * lastTraceId up to date. fetchGameRoomSync is a suspending variant that waits on the same kind of
 * callback, with a 30-second limit.
 */
package com.lannevel.porostwo.business.main.viewmodel

import app.net.request.enqueue
import androidx.lifecycle.ViewModel
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.showphoto.ShowPhotoManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.poros.entity.RequestListResult
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.bean.MatchEntranceBean
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.bean.MatchGameListBean
import com.lannevel.porostwo.bean.PkActiveInfo
import com.lannevel.porostwo.bean.PkActiveList
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import livedata.MutableLiveData2
import com.blankj.utilcode.util.LogUtils

class VoiceOnlineListFragmentViewModel : ViewModel() {

    /**
     * Two paths post here: fetchGameFilteredPage after its photo callback (both refresh and
     * paging), and fetchLantaRenPage when pageSize is not 10.
     */
    val roomListLiveData: MutableLiveData2<List<CoupleRoomListInfoV2>> by lazy { MutableLiveData2() }
    /**
     * Receives the raw failure message from fetchGameFilteredPage and from fetchLantaRenPage when
     * pageSize is not 10.
     */
    val errorLiveData: MutableLiveData2<String> by lazy { MutableLiveData2() }
    val acquaintanceLiveData: MutableLiveData2<List<Acquaintance>> by lazy { MutableLiveData2() }
    /**
     * Posted only with true, and only when the voice-only acquaintance request fails.
     */
    val lantaRenFlagLiveData: MutableLiveData2<Boolean> by lazy { MutableLiveData2() }
    val roomDetailsLiveData: MutableLiveData2<RoomDetailsInfoV2> by lazy { MutableLiveData2() }

    val spareLiveData: MutableLiveData2<Any> by lazy { MutableLiveData2() }

    val singleRoomLiveData: MutableLiveData2<RoomDetailsInfoV2> by lazy { MutableLiveData2() }

    val pkActiveListLiveData: MutableLiveData2<List<PkActiveInfo>> by lazy { MutableLiveData2() }

    /**
     * post secondary room list
     */
    val secondaryRoomListLiveData: MutableLiveData2<List<CoupleRoomListInfoV2>> by lazy { MutableLiveData2() }

    val unusedRoomLiveData: MutableLiveData2<List<CoupleRoomListInfoV2>> by lazy { MutableLiveData2() }

    val matchGameListLiveData by lazy { MutableLiveData2<List<MatchGameBean>>() }

    /**
     * 匹配入口信息
     */
    val matchEntranceLiveData: MutableLiveData2<MatchEntranceBean> by lazy { MutableLiveData2() }

    /**
     * Trace id of the latest refresh request.
     */
    @Volatile
    var refreshTraceId = ""
        /**
         * Only fetchGameFilteredPage writes this, at the start of a refresh, so it identifies the
         * newest refresh even before any result arrives.
         */
        private set(value) {
            field = value
        }

    /**
     * Trace id of the request whose result was posted last.
     */
    @Volatile
    var lastTraceId = ""
        /**
         * Written just before a result or error of fetchGameFilteredPage is posted, from both the
         * failure callback and the photo callback.
         */
        private set(value) {
            field = value
        }

    /**
     * A refresh sends room_type 0 and later pages send 16. The trace id joins the current millis,
     * this instance's identity hash, the page and the room type, so page 1 of a refresh ends in
     * "-p1-r0".
     */
    fun fetchGameFilteredPage(page: Int, isRefresh: Boolean, gameFilter: Int? = null) {
        val roomType = if (isRefresh) 0 else 16
        val traceId = (System.currentTimeMillis().toString() + "-" + System.identityHashCode(this) + "-p" + page
                + "-r" + roomType)
        if (isRefresh) {
            refreshTraceId = traceId
        }
        // When gameFilter is null this text reads "game_filter=null". It only feeds the
        // request_start log.
        var gameFilterText = "game_filter=$gameFilter"
        logTrace(isRefresh, "request_start", traceId, page, roomType, gameFilterText)
        getWithToken(
            ApiClient.newRequest(ApiEndpoints.roomList())
                .addParam("page_num", page)
                .addParam("page_size", 20)
                .addParam("game_filter", gameFilter)
                .addParam("room_type", roomType)
        )
            .enqueue(object : ListObjectObserver<CoupleRoomListInfoV2?>() {
                // On failure the error message is posted directly; no photo loading happens.
                override fun onListFailed(list: List<CoupleRoomListInfoV2?>?, code: Int, msg: String) {
                    logTrace(
                        isRefresh,
                        "api_failed",
                        traceId,
                        page,
                        roomType,
                        "code=$code msg=${sanitizeMessage(msg)}"
                    )
                    lastTraceId = traceId
                    errorLiveData.postValue(msg)
                }

                override fun onListSuccess(result: List<CoupleRoomListInfoV2?>, msg: String) {
                    // The identity hash of the list is logged here and again in photo_callback, so
                    // both log lines can be matched to the same data.
                    val dataId = System.identityHashCode(result)
                    logTrace(isRefresh, "api_success", traceId, page, roomType, "count=" + result.size + " data_id=" + dataId)
                    // The rooms reach roomListLiveData only when ShowPhotoManager invokes the
                    // callback, so the list waits until photo loading reports back.
                    ShowPhotoManager.loadPhotos(
                        RoomListPhotoCallback(
                            this@VoiceOnlineListFragmentViewModel,
                            isRefresh,
                            traceId,
                            page,
                            roomType,
                            result as List<CoupleRoomListInfoV2>,
                            dataId
                        )
                    )
                }
            })
    }

    /**
     * Requests room_type 11. last_score is added only when lastScore is non-null.
     */
    fun fetchLantaRenPage(page: Int, pageSize: Int = 20, lastScore: String? = null) {
        val request = ApiClient.newRequest(ApiEndpoints.roomList())
            .addParam("page_num", page)
            .addParam("page_size", pageSize)
            .addParam("room_type", 11)
        lastScore?.let { request.addParam("last_score", it) }
        getWithToken(request)
            .enqueue(object : ListObjectObserver<CoupleRoomListInfoV2?>() {
                // A page size of exactly 10 routes results to secondaryRoomListLiveData, and even
                // a failure posts there (the failed list, or an empty list). Any other size uses
                // roomListLiveData and errorLiveData.
                private val isPageTen: Boolean
                    get() = pageSize == 10

                override fun onListFailed(list: List<CoupleRoomListInfoV2?>?, code: Int, msg: String) {
                    if (isPageTen) {
                        secondaryRoomListLiveData.postValue((list as? List<CoupleRoomListInfoV2>) ?: emptyList())
                    } else {
                        errorLiveData.postValue(msg)
                    }
                }

                override fun onListSuccess(result: List<CoupleRoomListInfoV2?>, msg: String) {
                    val data = result as List<CoupleRoomListInfoV2>
                    if (isPageTen) {
                        secondaryRoomListLiveData.postValue(data)
                    } else {
                        roomListLiveData.postValue(data)
                    }
                }
            })
    }

    /**
     * isFromAcquaintance is stamped onto the result before it is posted, so observers can tell
     * where the request came from. On failure only a toast with result.msg is shown and
     * roomDetailsLiveData keeps its old value.
     */
    fun fetchRoomDetails(roomId: String, isFromAcquaintance: Boolean = false) {
        getWithToken(ApiClient.newRequest(ApiEndpoints.roomDetails()).addParam("room_id", roomId))
            .enqueue(object : ObjectObserver<RoomDetailsInfoV2>() {
                override fun failed(result: RoomDetailsInfoV2) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RoomDetailsInfoV2) {
                    result.is_click_from_acquaintance = isFromAcquaintance
                    roomDetailsLiveData.postValue(result)
                }
            })
    }

    /**
     * Returns the room list on success. On failure it returns whatever list the observer supplied,
     * and on timeout it returns null. It requests room_type 16 with only_game_room set.
     */
    suspend fun fetchGameRoomSync(page: Int): List<CoupleRoomListInfoV2>? {
        val apiCallDeferred = getWithToken(
            ApiClient.newRequest(ApiEndpoints.roomList())
                .addParam("page_num", page)
                .addParam("page_size", 20)
                .addParam("room_type", 16)
                .addParam("only_game_room", "1")
        )

        // Toasts stay off for this request.
        val showToast = false
        // Gives up after 30 seconds.
        var result = withTimeoutOrNull(30000L) {
            // Each observer callback resumes the coroutine once, and that resume turns the
            // callback-based request into the value of the withTimeoutOrNull block.
            suspendCancellableCoroutine<RequestListResult<CoupleRoomListInfoV2>> { normalRequestCoroutine ->

                apiCallDeferred.enqueue(object : ListObjectObserver<CoupleRoomListInfoV2>() {

                    override fun onListFailed(list: List<CoupleRoomListInfoV2>?, code: Int, msg: String) {
                        AppUtils.logLazy("Observable.requestListData") {
                            "request fail code=$code,msg=$msg"
                        }
                        normalRequestCoroutine.resume(RequestListResult(false, list))
                    }

                    override fun onListSuccess(result: List<CoupleRoomListInfoV2>, msg: String) {
                        normalRequestCoroutine.resume(RequestListResult(true, result))
                    }
                })
                // The handler is empty, so cancellation by the timeout does not stop the enqueued
                // request.
                normalRequestCoroutine.invokeOnCancellation { }
            }
        }

        // showToast is always false here, so neither toast branch runs. A null result means the 30
        // seconds ran out.
        if (result != null) {
            if (!result.isSuccess && showToast) {
                ToastUtils.showShort(result.msg)
            }
        } else {  // 超时未返回结果
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            // A failure result with no data, code -1 and a timeout message is built, so on timeout
            // the caller receives null from result.data.
            result = RequestListResult<CoupleRoomListInfoV2>(false, null).apply {
                this.msg = "请求超时"
                code = -1
            }
        }

        // Only data is returned; isSuccess, msg and code are dropped, so a caller sees a failure
        // only as a null or partial list.
        return result.data
    }

    /**
     * Implements the (code, msg) function type passed to ShowPhotoManager. It carries the request
     * context so the callback can log and post without capturing the anonymous observer.
     */
    private class RoomListPhotoCallback(
        private val model: VoiceOnlineListFragmentViewModel,
        private val isRefresh: Boolean,
        private val traceId: String,
        private val page: Int,
        private val roomType: Int,
        private val rooms: List<CoupleRoomListInfoV2>,
        private val dataId: Int,
    ) : (Int, String?) -> Unit {
        /**
         * The rooms are posted whatever code is reported, so a photo failure still shows the list.
         */
        override fun invoke(code: Int, msg: String?) {
            model.logTrace(
                isRefresh,
                "photo_callback",
                traceId,
                page,
                roomType,
                "code=$code msg=${model.sanitizeMessage(msg)} count=${rooms.size} data_id=$dataId"
            )
            model.lastTraceId = traceId
            model.roomListLiveData.postValue(rooms)
        }
    }

    /**
     * Uses POST, unlike the other requests. On failure an empty list is posted, so observers clear
     * the list instead of keeping the old one.
     */
    fun fetchPkActiveList(page: Int) {
        postWithToken(
            ApiClient.newRequest(ApiEndpoints.pkActiveList())
                .addParam("page_num", page)
                .addParam("page_size", 20)
        )
            .enqueue(object : ObjectObserver<PkActiveList>() {
                override fun failed(result: PkActiveList) {
                    pkActiveListLiveData.postValue(listOf())
                }

                override fun success(result: PkActiveList) {
                    pkActiveListLiveData.postValue(result.active_list)
                }
            })
    }

    /**
     * On failure the code and message are only reported, and matchEntranceLiveData is not updated.
     */
    fun fetchMatchEntrance() {
        val request = ApiClient.newRequest(ApiEndpoints.matchEntrance())
        getWithToken(request)
            .enqueue(object : ObjectObserver<MatchEntranceBean>() {
                override fun failed(result: MatchEntranceBean) {
                    Reporter.log(
                        "MATCH_ENTRANCE failed: " + result.getCodeAndMsgInfo()
                    )
                }

                override fun success(result: MatchEntranceBean) {
                    matchEntranceLiveData.postValue(result)
                }
            })
    }

    fun fetchMatchGameList() {
        getWithToken(ApiClient.newRequest(ApiEndpoints.matchGameList()))
            .enqueue(object : ObjectObserver<MatchGameListBean>() {
                override fun failed(result: MatchGameListBean) {
                    Reporter.log(
                        "getMatchGameList failed: " + result.getCodeAndMsgInfo(),
                        true
                    )
                }

                override fun success(result: MatchGameListBean) {
                    // A null gameList is posted as an empty list.
                    matchGameListLiveData.postValue(result.gameList ?: listOf())
                }
            })
    }

    fun fetchVoiceOnlyAcquaintances() {
        getWithToken(
            ApiClient.newRequest(ApiEndpoints.voiceOnlyAcquaintances())
                .addParam("only_voice_room", true)
        )
            .enqueue(object : ListObjectObserver<Acquaintance?>() {
                // Failure is logged with LogUtils before the flag is raised.
                override fun onListFailed(list: List<Acquaintance?>?, code: Int, msg: String) {
                    LogUtils.d("code=$code msg= $msg")
                    // Failure is signalled on lantaRenFlagLiveData. acquaintanceLiveData is left
                    // unchanged.
                    lantaRenFlagLiveData.postValue(true)
                }

                override fun onListSuccess(result: List<Acquaintance?>, msg: String) {
                    acquaintanceLiveData.postValue(
                        result as List<Acquaintance>
                    )
                }
            })
    }

    /**
     * Keeps log lines single-line and short: "a\nb" becomes "a b", text longer than 100 characters
     * is cut to 100, and null gives "".
     */
    private fun sanitizeMessage(message: String?): String {
        return message
            ?.replace('\n', ' ')
            ?.replace('\r', ' ')
            ?.take(100)
            ?: ""
    }

    private fun logTrace(
        isRefresh: Boolean,
        stage: String,
        traceId: String,
        page: Int,
        roomType: Int,
        detail: String,
    ) {
        // Only refresh requests are traced, so paging calls of fetchGameFilteredPage and
        // RoomListPhotoCallback log nothing here.
        if (!isRefresh) return
        // The view model's identity hash and the thread name are included, so traces from
        // different instances or threads can be told apart under the "LantaRenListTrace" tag.
        Reporter.log(
            "stage=$stage trace_id=$traceId view_model=${System.identityHashCode(this)} page=$page" +
                    " room_type=$roomType thread=${Thread.currentThread().name} $detail",
            true,
            "LantaRenListTrace"
        )
    }

    companion object

}
