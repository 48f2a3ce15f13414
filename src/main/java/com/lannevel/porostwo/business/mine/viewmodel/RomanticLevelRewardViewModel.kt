/*
 * Fetches two kinds of romantic-level reward data from the server and publishes them through
 * LiveData. Each public method launches a coroutine in viewModelScope and builds a tokened
 * request. It turns the callback-based observer into a suspension bounded by a 30-second timeout,
 * and turns a timeout into a failed RequestResult with code -1. Successes go to that method's
 * LiveData field and failures show a short toast with the message. The two methods touch only
 * their own LiveData field, so they can be called in any order.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CpPlatinumMomentInfo
import com.lannevel.porostwo.bean.CpRewardDetailInfo
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import livedata.MutableLiveData2
import com.lannevel.logger.Logger
import app.net.request.getWithToken
import app.net.request.postWithToken

/**
 * 浪漫等级奖励详情 ViewModel
 */
class RomanticLevelRewardViewModel : ViewModel() {
    /**
     * Set only by getRomanticListRewardDetail on success and never cleared on failure, so
     * observers keep the last good value.
     */
    val rewardDetail = MutableLiveData2<CpRewardDetailInfo>()
    /**
     * Set only by getReward on success, which posts a CpPlatinumMomentInfo even though the method
     * name suggests reward details.
     */
    val platinumMoment = MutableLiveData2<CpPlatinumMomentInfo>()

    fun getReward(
        userRole: String?,
        cpUserId: String?,
        cpUserRole: String?,
        cpTag: String?,
        rewardLevel: Int) {
        viewModelScope.launch {
            // Role strings are parsed to Int before sending, so "2" is sent as 2 while null or
            // non-numeric text such as "abc" is sent as 0; cpUserId and cpTag go as given.
            val observable = ApiClient.request(ApiEndpoints.romanticRewardUrl())
                .addParam("user_role", userRole?.toIntOrNull() ?: 0)
                .addParam("cp_user_id", cpUserId)
                .addParam("cp_user_role", cpUserRole?.toIntOrNull() ?: 0)
                .addParam("cp_tag", cpTag)
                .addParam("reward_level", rewardLevel)
                .getWithToken()
            val showToast = false
            // Waits up to 30 s for the response; a timeout yields a failed result
            val result = withTimeoutOrNull(30 * 1000L) {
                // Suspends until the observer calls back; exactly one of failed or success resumes
                // the continuation with a flag marking which path ran.
                suspendCancellableCoroutine<RequestResult<CpPlatinumMomentInfo>> { continuation ->
                    observable.subscribe(object : ObjectObserver<CpPlatinumMomentInfo>() {
                        override fun failed(result: CpPlatinumMomentInfo) {
                            Logger.log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            // A server-side failure still carries a body, so callers read its msg
                            // rather than a null.
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: CpPlatinumMomentInfo) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }
            // A null result means the 30000 ms limit ran out before any callback.
            val request: RequestResult<CpPlatinumMomentInfo> = if (result != null) {
                if (!result.isSuccess && showToast) {
                    ToastUtils.showShort(result.data.msg)
                }
                result
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // Parses an empty JSON object so the bean has default fields, then marks it with
                // code -1 and a timeout message so it looks like any other failure.
                val bean = GsonUtils.fromJson("{}", CpPlatinumMomentInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                RequestResult(false, bean)
            }
            // Server failures and timeouts both end here; the user sees a toast and the LiveData
            // value is left unchanged.
            if (request.isSuccess) {
                platinumMoment.value = request.data
            } else {
                ToastUtils.showShort(request.data.msg)
            }
        }
    }

    /**
     * Unlike getReward, this posts to a different endpoint and sends the role strings without
     * conversion, including null. The level goes under the key "level".
     */
    fun getRomanticListRewardDetail(userRole: String?, cpUserId: String?,cpUserRole: String?,cpTag: String?,level: Int) {
        viewModelScope.launch {
            val observable = ApiClient.request(ApiEndpoints.romanticRewardDetailUrl())
                .addParam("user_role", userRole)
                .addParam("cp_user_id", cpUserId)
                .addParam("cp_user_role", cpUserRole)
                .addParam("cp_tag",cpTag)
                .addParam("level",level)
                .postWithToken()
            val showToast = false
            // Waits up to 30 s for the response; a timeout yields a failed result
            val result = withTimeoutOrNull(30 * 1000L) {
                // Same bridge as in getReward, typed for CpRewardDetailInfo; the timeout cancels
                // this suspension.
                suspendCancellableCoroutine<RequestResult<CpRewardDetailInfo>> { continuation ->
                    observable.subscribe(object : ObjectObserver<CpRewardDetailInfo>() {
                        override fun failed(result: CpRewardDetailInfo) {
                            Logger.log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: CpRewardDetailInfo) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }
            val request: RequestResult<CpRewardDetailInfo> = if (result != null) {
                if (!result.isSuccess && showToast) {
                    ToastUtils.showShort(result.data.msg)
                }
                result
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // Builds the timeout failure with code -1 so the branch below handles it like a
                // server failure.
                val bean = GsonUtils.fromJson("{}", CpRewardDetailInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                RequestResult(false, bean)
            }
            if (request.isSuccess) {
                // Assigned through value, so this runs on the coroutine's dispatcher, which
                // viewModelScope sets to the main thread.
                rewardDetail.value = request.data
            } else {
                ToastUtils.showShort(request.data.msg)
            }
        }
    }

}
