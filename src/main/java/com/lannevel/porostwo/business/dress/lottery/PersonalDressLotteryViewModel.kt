/*
 * Holds the view state for a personal dress lottery screen: the draw record list, the result of a
 * draw, and the reward info for an activity. There is one public loader and one LiveData for each.
 * Every loader runs the same way on viewModelScope. It builds a token-bearing request and suspends
 * until the observer's success or failed callback resumes it, or until the timeout passes. On
 * timeout it makes a substitute object with code -1. It shows a toast on any failure, then
 * publishes the data to the LiveData whether the request succeeded or not.
 */
package com.lannevel.porostwo.business.dress.lottery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import logging.logDebug as log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.AvatarResultGiftInfo
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import gift.pager.GiftCoinPref
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import livedata.MutableLiveData2

class PersonalDressLotteryViewModel : ViewModel() {

    /**
     * Gives the delegated property's generated getter its own JVM name, so it does not collide
     * with the public getRecordLiveData() method below. The same holds for the two fields that
     * follow.
     */
    @get:JvmName("recordLiveDataValue")
    private val recordLiveData by lazyNone { createRecordLiveData() }
    @get:JvmName("rewardLiveDataValue")
    private val rewardLiveData by lazyNone { createRewardLiveData() }
    @get:JvmName("resultLiveDataValue")
    private val resultLiveData by lazyNone { createResultLiveData() }

    private fun createRecordLiveData(): MutableLiveData2<PersonalDressLanvaNorInfo?> =
        MutableLiveData2<PersonalDressLanvaNorInfo?>()

    private fun createResultLiveData() = MutableLiveData2<AvatarResultGiftInfo?>()

    private fun createRewardLiveData(): MutableLiveData2<PersonalDressLotteryRewardInfo?> =
        MutableLiveData2<PersonalDressLotteryRewardInfo?>()

    fun getRecordLiveData(): MutableLiveData2<PersonalDressLanvaNorInfo?> = recordLiveData
    /**
     * Loads one page of the draw record list into recordLiveData. pageSize defaults to 20 items.
     */
    fun getDressLanvaNorInfo(pageNum: Int, pageSize: Int = 20) {
        viewModelScope.launch {
            val observable = ApiClient.Api.post(ApiEndpoints.DressLottery.recordUrl())
                .addParam("page_idx", pageNum)
                .addParam("page_size", pageSize)
                .postWithToken()
            // Waits up to 30 s for the request; null means it timed out
            val result = withTimeoutOrNull(30000L) {
                // Turns the callback-based observable into a suspend call. Exactly one of failed
                // or success resumes the continuation, with the isSuccess flag set to match.
                suspendCancellableCoroutine<RequestResult<PersonalDressLanvaNorInfo>> { cont ->
                    observable.subscribe(object : ObjectObserver<PersonalDressLanvaNorInfo>() {
                        override fun failed(result: PersonalDressLanvaNorInfo) {
                            log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: PersonalDressLanvaNorInfo) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    // The handler is empty, so cancelling the coroutine only stops the wait.
                    cont.invokeOnCancellation { }
                }
            }
                ?: RequestResult(
                    false, GsonUtils.fromJson("{}", PersonalDressLanvaNorInfo::class.java).apply {
                        // The fallback object comes from parsing an empty JSON object into the
                        // entity. It gets code -1 and a fixed message, so failed and timed-out
                        // requests have the same shape for observers.
                        code = -1
                        msg = "请求超时"
                    }
                )
            // Only failures trigger a toast. The line after it still publishes the data.
            if (!result.isSuccess) {
                ToastUtils.showShort(result.data.msg)
            }
            // Failed and timed-out responses reach observers as well, so they must check code and
            // msg rather than assume success.
            getRecordLiveData().value = result.data
        }
    }

    fun getResultLiveData() = resultLiveData
    /**
     * Draws from the lottery and publishes the outcome to resultLiveData. When once is true it
     * uses the single-draw option id, otherwise the multiple-draw one. If info is null, every
     * parameter is sent as null.
     */
    fun requestDressLottery(info: PersonalDressLotteryParamInfo?, once: Boolean) {
        val optionId =
            if (once) info?.lotteryOnceBuyOption?.id else info?.lotteryMultipleBuyOption?.id
        // Reads the gift-coin preference when the method is called, not when the coroutine runs.
        val isGiftCoinFirst = GiftCoinPref.isGiftCoinFirst()
        viewModelScope.launch {
            // A scene that supplies its own request builder replaces the default lottery URL.
            // family_id is added only on the default path. The shared parameters are then appended
            // to whichever builder was chosen.
            val observable = (info?.scene?.requestAvatarLottery()
                ?: ApiClient.Api.post(ApiEndpoints.DressLottery.lotteryUrl())
                    .addParam("family_id", info?.familyId))
                .addParam("activity_id", info?.activityId)
                .addParam("option_id", optionId)
                .addParam("family_team_id", info?.familyTeamId)
                .addParam("room_id", info?.roomId)
                .addParam("target_user_id", info?.targetUserId)
                .addParam("gift_coin_first", isGiftCoinFirst)
                .apply {
                    // The empty if branches mean family_active_id is added only when activeId is
                    // neither null nor empty.
                    if (info?.activeId.isNullOrEmpty()) {
                    } else {
                        addParam("family_active_id", info?.activeId)
                    }
                    // family_pk_id is added under the same non-empty rule.
                    if (info?.pelvoTroId.isNullOrEmpty()) {
                    } else {
                        addParam("family_pk_id", info?.pelvoTroId)
                    }
                }
                .getWithToken()
            // Waits up to 30 s for the request; null means it timed out
            val result = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<AvatarResultGiftInfo>> { cont ->
                    observable.subscribe(object : ObjectObserver<AvatarResultGiftInfo>() {
                        override fun failed(result: AvatarResultGiftInfo) {
                            log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: AvatarResultGiftInfo) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    // The handler is empty, as in the other loaders.
                    cont.invokeOnCancellation { }
                }
            }
                ?: RequestResult(
                    false, GsonUtils.fromJson("{}", AvatarResultGiftInfo::class.java).apply {
                        // Same code -1 fallback as in the record loader, here built as an
                        // AvatarResultGiftInfo.
                        code = -1
                        msg = "请求超时"
                    })
            if (!result.isSuccess) {
                ToastUtils.showShort(result.data.msg)
            }
            // Copies the caller's target user onto the result, including a timeout fallback, so
            // observers can tell whom the draw was for.
            result.data.targetUserId = info?.targetUserId
            getResultLiveData().value = result.data
        }
    }

    fun getRewardLiveData(): MutableLiveData2<PersonalDressLotteryRewardInfo?> = rewardLiveData

    /**
     * Fetches the reward info for activityId and publishes it to rewardLiveData. It follows the
     * same timeout and failure rules as the other loaders.
     */
    fun getDressLotteryRewardInfo(activityId: Int) {
        viewModelScope.launch {
            val observable = ApiClient.Api.post(ApiEndpoints.DressLottery.rewardUrl())
                .addParam("activity_id", activityId)
                .postWithToken()
            // Waits up to 30 s for the request; null means it timed out
            val result = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<PersonalDressLotteryRewardInfo>> { cont ->
                    observable.subscribe(object : ObjectObserver<PersonalDressLotteryRewardInfo>() {
                        override fun failed(result: PersonalDressLotteryRewardInfo) {
                            log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: PersonalDressLotteryRewardInfo) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    cont.invokeOnCancellation { }
                }
            }
                ?: RequestResult(
                    false, GsonUtils.fromJson("{}", PersonalDressLotteryRewardInfo::class.java)
                        .apply {
                            code = -1
                            msg = "请求超时"
                        })
            if (!result.isSuccess) {
                ToastUtils.showShort(result.data.msg)
            }
            // Publishes the data even after a failure, so observers should check code before using
            // the reward fields.
            getRewardLiveData().value = result.data
        }
    }
}
