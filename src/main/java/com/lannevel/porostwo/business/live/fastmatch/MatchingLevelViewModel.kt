/*
 * A ViewModel that sends the match screen's requests through RequestExtensions.getWithToken and
 * hands back each result in one of three ways: in a LiveData field, through a caller's callback,
 * or as a suspend return value. Most requests switch to the main thread with observeOnMain before
 * setting LiveData.value. loadMatchEntrance does not switch threads, so it uses postValue instead.
 * The only state shared between calls is cursor, which links successive loadGamePlayList calls.
 * getMateList wraps the observer in a coroutine that waits at most 30 seconds.
 */
package com.lannevel.porostwo.business.live.fastmatch

import androidx.lifecycle.ViewModel
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.EntranceShow
import com.lannevel.porostwo.bean.GamePlayListInfo
import com.lannevel.porostwo.bean.MatchEntranceBean
import com.lannevel.porostwo.bean.MatchingLevelBean
import com.lannevel.porostwo.bean.MateInfo
import com.lannevel.porostwo.bean.MateMatchInfo
import com.lannevel.porostwo.bean.PartnerListInfo
import com.lannevel.porostwo.utils.observeOnMain
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import livedata.MutableLiveData2

class MatchingLevelViewModel : ViewModel() {
    val matchingLevelLiveData: MutableLiveData2<MatchingLevelBean> by lazy {
        MutableLiveData2()
    }
    val pairLiveData: MutableLiveData2<Pair<Boolean, GamePlayListInfo>> by lazy {
        MutableLiveData2()
    }
    /**
     * The paging cursor for loadGamePlayList. Each successful response replaces it with
     * nextCursor, so a null or empty value after a load means no further page.
     */
    var cursor: String? = ""

    val entranceLiveData: MutableLiveData2<EntranceShow> by lazy {
        MutableLiveData2()
    }

    /**
     * On failure this shows the server message as a toast and still passes the bean to
     * resultCallBack, so the caller receives both outcomes and has to inspect the result.
     */
    fun inviteUser(targetUserId: String?, roomId: String?, resultCallBack: (BaseBean) -> Unit) {
        RequestExtensions.getWithToken(
            ApiClient.Api
                .request(ApiEndpoints.Match.inviteUrl())
                .addParam("room_id", roomId)
                .addParam("target_user_id", targetUserId)
        ).observeOnMain().subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
                resultCallBack(result)
            }

            override fun success(result: BaseBean) {
                resultCallBack(result)
            }
        })
    }

    /**
     * With refresh true, the current cursor is sent as the next page's position. With refresh
     * false, no cursor parameter is sent. pairLiveData carries the refresh flag alongside the
     * result so observers know which kind of load produced it.
     */
    fun loadGamePlayList(refresh: Boolean = false, onEmpty: (() -> Unit)? = null) {
        // When a refresh is asked for but no cursor remains, no request is made and only onEmpty
        // runs. onEmpty is never invoked in any other case.
        if (refresh && cursor.isNullOrEmpty()) {
            // no next page to load
            onEmpty?.invoke()
            return
        }

        val observable =
            ApiClient.Api.request(ApiEndpoints.Match.gamePlayListUrl()).apply {
                if (refresh) {
                    if (!cursor.isNullOrEmpty()) {
                        addParam("cursor", cursor)
                    }
                }
                addParam("page_size", 20)
            }
        RequestExtensions.getWithToken(observable).observeOnMain()
            .subscribe(object : ObjectObserver<GamePlayListInfo>() {
                override fun failed(result: GamePlayListInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GamePlayListInfo) {
                    // The cursor is stored before the result is published, so a next-page load
                    // started from a pairLiveData observer already sends the new cursor.
                    cursor = result.nextCursor
                    pairLiveData.value = Pair(refresh, result)
                }
            })
    }

    /**
     * 获取陪玩列表
     */
    suspend fun getMateList(pageNum: Int): List<MateInfo> {

        val timeout = 30 * 1000L //30 seconds
        // Because this is fixed to false, none of the toasts in this method are shown. Errors
        // surface only through the failure log and an empty list.
        val toastOnError = false

        val observable = RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.Match.mateListUrl())
                .addParam("page_num", pageNum)
                .addParam("page_size", 20)
                .addParam("game_type", 1)
        )

        // withTimeoutOrNull returns null when neither callback resumes within 30 seconds. The run
        // block below then replaces the null with a failed RequestResult.
        val result = withTimeoutOrNull(timeout) {
            // Each observer callback resumes the continuation with a success flag, either true or
            // false, and the bean. The failed path also logs the code and message lazily.
            suspendCancellableCoroutine<RequestResult<PartnerListInfo>> { cancellableContinuation ->
                observable.subscribe(object : ObjectObserver<PartnerListInfo>() {
                    override fun failed(result: PartnerListInfo) {
                        AppUtils.logLazy("Observable.request") {
                            "request fail code=${result.code},msg=${result.msg}"
                        }
                        cancellableContinuation.resume(RequestResult(false, result))
                    }

                    override fun success(result: PartnerListInfo) {
                        cancellableContinuation.resume(RequestResult(true, result))
                    }
                })
                // nothing to release when the wait is cancelled
                cancellableContinuation.invokeOnCancellation { }
            }
        }
            ?: run {
                //request timeout
                if (toastOnError) {
                    ToastUtils.showShort("请求超时")
                }
                val timeoutResultBean =
                    GsonUtils.fromJson("{}", PartnerListInfo::class.java).also {
                        it.code = -1
                        it.msg = "请求超时"
                    }
                RequestResult(false, timeoutResultBean)
            }
        if (!result.isSuccess && toastOnError) {
            ToastUtils.showShort(result.data.msg)
        }
        // Whether the call succeeded, failed or timed out, a null mateList becomes an empty list.
        // Callers therefore cannot tell an error apart from an empty page.
        return (result.data as PartnerListInfo).mateList ?: emptyList()
    }

    /**
     * A null entrance leaves entranceLiveData unchanged. Failures are only reported through
     * Reporter as a warning and reach neither the UI nor any caller.
     */
    fun loadMatchEntrance() {
        RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.Match.matchEntranceUrl()))
            .subscribe(object : ObjectObserver<MatchEntranceBean>() {
                override fun failed(result: MatchEntranceBean) {
                    Reporter.log("MATCH_ENTRANCE failed: ${result.getCodeAndMsgInfo()}", warn = true)
                }

                override fun success(result: MatchEntranceBean) {
                    result.entrance?.let{
                        entranceLiveData.postValue(it)
                    }
                }
            })
    }

    /**
     * On success, only matchingLevelLiveData changes. On failure, a toast shows and onFailed runs,
     * so the callback is a caller's only sign that the request failed.
     */
    fun loadMatchingLevel(onFailed: (() -> Unit)?) {
        val observable =
            ApiClient.Api.request(ApiEndpoints.Match.matchingLevelUrl())
        RequestExtensions.getWithToken(observable).observeOnMain()
            .subscribe(object : ObjectObserver<MatchingLevelBean>() {
                override fun failed(result: MatchingLevelBean) {
                    ToastUtils.showShort(result.msg)
                    onFailed?.invoke()
                }

                override fun success(result: MatchingLevelBean) {
                    matchingLevelLiveData.value = result
                }
            })
    }

    /**
     * 陪玩指定师傅匹配
     */
    fun loadMateMatch(targetUserId: String?, callback: ((MateMatchInfo)->Unit)?) {
        // A null or empty target returns at once without any request. The callback is invoked only
        // on success, and failures produce nothing but a toast.
        if (targetUserId.isNullOrEmpty()) return
        val observable =
            ApiClient.Api.request(ApiEndpoints.Match.mateMatchUrl())
                .addParam("game_type", 1)
                .addParam("target_user_id", targetUserId)
        RequestExtensions.getWithToken(observable).observeOnMain()
            .subscribe(object : ObjectObserver<MateMatchInfo>() {
                override fun failed(result: MateMatchInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: MateMatchInfo) {
                    callback?.invoke(result)
                }
            })
    }
}
