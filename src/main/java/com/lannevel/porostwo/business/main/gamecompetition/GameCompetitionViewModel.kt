/*
 * Loads competition data for one screen: a page of competitions, a page of rankings and the user's
 * stats. The two list loaders turn a request subscription into a suspending call that resumes from
 * the observer's success or failed callback, with the wait capped at 30 seconds. Each loader
 * returns its list, or an empty list, and leaves a side result: the list load sets ruleUrl, and
 * the rank load posts the caller's own entry to rankingLiveData. Stats loading stays
 * callback-based and reports to the caller on both success and failure.
 */
package com.lannevel.porostwo.business.main.gamecompetition

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.Competition
import com.lannevel.porostwo.bean.GameCompetitionInfo
import com.lannevel.porostwo.bean.GameCompetitionRankInfo
import com.lannevel.porostwo.bean.GameCompetitionUserStatsInfo
import com.lannevel.porostwo.bean.RankingInfo
import com.lannevel.porostwo.utils.observeOnMain
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import livedata.MutableLiveData2
import app.media.utils.RequestErrorHandler as CancellationHandler
import logging.logDebug as debugLog
import app.net.request.getWithToken

class GameCompetitionViewModel : ViewModel() {

    /**
     * Starts empty; each getCompetitionList call replaces it with the response's ruleUrl, even
     * when that response is a failure or timeout bean.
     */
    var ruleUrl: String? = ""
        private set

    /**
     * Takes data.me from every getCompetitionRankList call; postValue lets the value be set from a
     * non-main thread.
     */
    val rankingLiveData = MutableLiveData2<RankingInfo>()

    /**
     * The callback also gets the bean when the request fails, so callers must check it themselves;
     * on failure a short toast with its msg is shown as well.
     */
    fun fetchUserStats(competId: Int?, callBack: (GameCompetitionUserStatsInfo) -> Unit) {
        ApiClient.factory.get(ApiEndpoints.userStatsUrl())
            .add("compet_id", competId)
            .getWithToken()
            .observeOnMain()
            .subscribe(UserStatsCallback(callBack))
    }

    /**
     * Sends with_me as true alongside the paging and scope parameters, so the response can carry
     * the caller's own entry in me as well as the top list.
     */
    suspend fun getCompetitionRankList(competId: Int, pageNum: Int, scope: String) : List<RankingInfo> {
        val showToast = false
        val observable = ApiClient.factory.get(ApiEndpoints.rankListUrl())
            .add("page_num", pageNum)
            .add("compet_id", competId)
            .add("scope", scope)
            .add("with_me", true)
            .getWithToken()
        // Gives up after 30 seconds; a timeout is turned into a failed result with code -1
        val response = withTimeoutOrNull(30000L) {
            // Resumes once, from whichever observer callback fires first; if the 30-second limit
            // cancels it first, the registered cancellation handler runs and withTimeoutOrNull
            // yields null.
            suspendCancellableCoroutine<RequestResult<GameCompetitionRankInfo>> { cont ->
                observable.subscribe(object : ObjectObserver<GameCompetitionRankInfo>() {
                    override fun failed(result: GameCompetitionRankInfo) {
                        debugLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        cont.resume(RequestResult(false, result))
                    }

                    override fun success(result: GameCompetitionRankInfo) {
                        cont.resume(RequestResult(true, result))
                    }
                })
                cont.invokeOnCancellation(CancellationHandler)
            }
        }
        // Failure and timeout both still produce a bean, so the code below reads success and
        // failure the same way.
        val result: RequestResult<GameCompetitionRankInfo> = if (response != null) {
            if (!response.isSuccess && showToast) {
                ToastUtils.showShort(response.data.msg)
            }
            response
        } else {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            // Parsing an empty JSON object gives a bean with no server fields; only code and msg
            // are then set.
            val bean = GsonUtils.fromJson("{}", GameCompetitionRankInfo::class.java).apply {
                code = -1
                msg = "请求超时"
            }
            RequestResult(false, bean)
        }
        val data = result.data as GameCompetitionRankInfo
        // Also runs on failure and timeout, posting whatever me the failure bean holds.
        rankingLiveData.postValue(data.me)
        // A null top list, including one from a failed request, becomes an empty list, so callers
        // cannot tell a failure from a page with no entries.
        return data.top ?: emptyList()
    }

    suspend fun getCompetitionList(page: Int): List<Competition> {
        val showToast = false
        val observable = ApiClient.factory.get(ApiEndpoints.listUrl())
            .add("page_num", page)
            .add("page_size", 20)
            .getWithToken()
        // Gives up after 30 seconds; a timeout is turned into a failed result with code -1
        val response = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult<GameCompetitionInfo>> { cont ->
                observable.subscribe(object : ObjectObserver<GameCompetitionInfo>() {
                    override fun failed(result: GameCompetitionInfo) {
                        debugLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        cont.resume(RequestResult(false, result))
                    }

                    override fun success(result: GameCompetitionInfo) {
                        cont.resume(RequestResult(true, result))
                    }
                })
                cont.invokeOnCancellation(CancellationHandler)
            }
        }
        val result: RequestResult<GameCompetitionInfo> = if (response != null) {
            if (!response.isSuccess && showToast) {
                ToastUtils.showShort(response.data.msg)
            }
            response
        } else {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            val bean = GsonUtils.fromJson("{}", GameCompetitionInfo::class.java).apply {
                code = -1
                msg = "请求超时"
            }
            RequestResult(false, bean)
        }
        val data = result.data as GameCompetitionInfo
        ruleUrl = data.ruleUrl
        return data.competitions ?: emptyList()
    }

    /**
     * Adapts the observer's two callbacks to one function; on failure the callback runs first,
     * then the toast.
     */
    class UserStatsCallback(private val callBack: (GameCompetitionUserStatsInfo) -> Unit) :
        ObjectObserver<GameCompetitionUserStatsInfo>() {

        override fun failed(result: GameCompetitionUserStatsInfo) {
            callBack(result)
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: GameCompetitionUserStatsInfo) {
            callBack(result)
        }
    }
}
