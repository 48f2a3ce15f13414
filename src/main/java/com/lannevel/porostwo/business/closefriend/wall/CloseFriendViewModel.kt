/*
 * Fetches close-friend banner data and close-friend info for a target user, and asks to unlock a
 * close-friend position, each by sending a token-authenticated request from viewModelScope. Every
 * request's observer callbacks are bridged into a suspend call with a 30-second timeout. A failure
 * shows the server message as a toast, and a timeout yields a substitute result with code -1.
 * Results reach callers through a callback run on the main dispatcher, through one of two lazily
 * created live data holders, or, in getCloseFriendInfo, both.
 */
package com.lannevel.porostwo.business.closefriend.wall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import app.net.request.postWithToken
import gift.pager.GiftCoinPref
import livedata.MutableLiveData2
import com.lannevel.base.ext.lazyNone
import logging.logDebug as printLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class CloseFriendViewModel : ViewModel() {

    /**
     * Receives every bean from getCloseFriendInfo, including the timeout substitute, so observers
     * need to check code rather than assume success.
     */
    val closeFriendLiveData by lazyNone { MutableLiveData2<CloseFriendBean>() }

    /**
     * Set only by unlockCloseFriendPosition, with the same timeout substitute on failure to
     * respond.
     */
    val unlockLiveData by lazyNone { MutableLiveData2<UnlockCloseFriendInfo>() }

    /**
     * Returns before launching when targetUserId is null or empty, so callBack is never invoked in
     * that case.
     */
    fun getCloseFriendBanner(targetUserId: String?, callBack: ((CloseFriendBannerInfoBean) -> Unit)?) {
        if (targetUserId.isNullOrEmpty()) return
        viewModelScope.launch {
            val postWithToken = ApiClient.factory.newRequest(ApiEndpoints.CloseFriend.bannerUrl())
                .addParam("target_user_id", targetUserId).postWithToken()

            // After 30000 ms withTimeoutOrNull cancels the suspended wait and yields null, which
            // sends control to the let branch below.
            val resultInfo = withTimeoutOrNull(30000L) {
                // Both observer callbacks resume the continuation, with the flag in RequestResult
                // recording whether success or failed ran.
                suspendCancellableCoroutine<RequestResult<CloseFriendBannerInfoBean>> { continuation ->
                    postWithToken.subscribe(object : ObjectObserver<CloseFriendBannerInfoBean>() {
                        override fun failed(result: CloseFriendBannerInfoBean) {
                            printLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: CloseFriendBannerInfoBean) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    // The cancellation handler registers no cleanup, so a timeout only stops the
                    // wait.
                    continuation.invokeOnCancellation { }
                }
            }?.also {
                if (!it.isSuccess) ToastUtils.showShort(it.data.msg)
            } ?: let {
                ToastUtils.showShort("请求超时")
                RequestResult(false, GsonUtils.fromJson("{}", CloseFriendBannerInfoBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            // Runs callBack on the main dispatcher whether the request succeeded, failed or timed
            // out.
            withContext(Dispatchers.Main) {
                callBack?.invoke(resultInfo.data)
            }

        }
    }

    /**
     * callBack defaults to null for callers that only observe closeFriendLiveData.
     */
    fun getCloseFriendInfo(
        targetUserId: String?,
        isAll: Boolean,
        callBack: ((CloseFriendBean) -> Unit)? = null
    ) {
        if (targetUserId.isNullOrEmpty()) return
        viewModelScope.launch {
            val getWithToken = ApiClient.factory.newRequest(ApiEndpoints.CloseFriend.infoUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("is_all", isAll)
                .getWithToken()

            val resultInfo = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<CloseFriendBean>> { continuation ->
                    getWithToken.subscribe(object : ObjectObserver<CloseFriendBean>() {
                        override fun failed(result: CloseFriendBean) {
                            printLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: CloseFriendBean) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }?.also {
                if (!it.isSuccess) ToastUtils.showShort(it.data.msg)
            } ?: let {
                ToastUtils.showShort("请求超时")
                RequestResult(false, GsonUtils.fromJson("{}", CloseFriendBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            // The live data is set before callBack runs, so observers see the result first.
            // viewModelScope's default main dispatcher lets value be assigned directly here.
            closeFriendLiveData.value = resultInfo.data
            withContext(Dispatchers.Main) {
                callBack?.invoke(resultInfo.data)
            }
        }
    }

    /**
     * Unlike the other requests there is no target check; with every default the request sends
     * zero costs and no target_user_id.
     */
    fun unlockCloseFriendPosition(
        cashCost: Int = 0,
        coinFromCash: Int = 0,
        targetUserId: String? = null
    ) {
        viewModelScope.launch {
            // gift_coin_first is read from GiftCoinPref when the request is built, so a preference
            // change applies only to later unlocks.
            val getWithToken =
                ApiClient.factory.newRequest(ApiEndpoints.CloseFriend.unlockUrl())
                    .addParam("gift_coin_first", GiftCoinPref.isGiftCoinFirst())
                    .addParam("cash_cost", cashCost)
                    .addParam("coin_from_cash", coinFromCash).apply {
                        // target_user_id is added only when the argument is non-null; an empty
                        // string is still sent.
                        targetUserId?.let { this.addParam("target_user_id", targetUserId) }
                    }
                    .getWithToken()


            val resultInfo = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<UnlockCloseFriendInfo>> { continuation ->
                    getWithToken.subscribe(object : ObjectObserver<UnlockCloseFriendInfo>() {
                        override fun failed(result: UnlockCloseFriendInfo) {
                            printLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: UnlockCloseFriendInfo) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }?.also {
                if (!it.isSuccess) ToastUtils.showShort(it.data.msg)
            } ?: let {
                ToastUtils.showShort("请求超时")
                RequestResult(false, GsonUtils.fromJson("{}", UnlockCloseFriendInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            // The only output of an unlock, since this method takes no callback.
            unlockLiveData.value = resultInfo.data

        }
    }

}
