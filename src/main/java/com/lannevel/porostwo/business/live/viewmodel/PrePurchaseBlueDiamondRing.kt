/*
 * Posts anchorId to the blue diamond ring endpoint with the token and publishes the response bean
 * in blueDiamondRingLive. suspendCancellableCoroutine turns the callback-based enqueue into a
 * suspend call that either observer method resumes, and withTimeoutOrNull caps the wait at 30
 * seconds. A server failure shows the bean's msg in a toast. A timeout shows a fixed message and
 * builds a failed bean with code -1 from empty JSON.
 */
package com.lannevel.porostwo.business.live.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import logging.logDebug
import app.endpoints.ApiEndpoints
import app.net.request.postWithToken
import app.net.request.enqueue
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.http.RequestBuilder
import kotlin.coroutines.resume

internal suspend fun RoomLiveViewModel.prePurchaseBlueDiamondRing(anchorId: String?) {
    // A null anchorId is sent as an empty string instead of being left out.
    val observable = RequestBuilder.newRequest(ApiEndpoints.blueDiamondRingUrl())
        .addParam("anchor_id", anchorId ?: "")
        .postWithToken()
    // null when the request did not answer within 30 seconds
    var requestResult: RequestResult<BaseBean>? = withTimeoutOrNull(30000L) {
        suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
            observable.enqueue(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    logDebug("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                    continuation.resume(RequestResult(false, result))
                }

                override fun success(result: BaseBean) {
                    continuation.resume(RequestResult(true, result))
                }
            })
            continuation.invokeOnCancellation { }
        }
    }
    if (requestResult != null) {
        if (!requestResult.isSuccess) {
            ToastUtils.showShort(requestResult.data.msg)
        }
    } else {
        ToastUtils.showShort("\u8bf7\u6c42\u8d85\u65f6")
        // The bean carries the same message as the toast, so observers can read it too.
        val bean = GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            code = -1
            msg = "\u8bf7\u6c42\u8d85\u65f6"
        }
        requestResult = RequestResult(false, bean)
    }
    // Reached on success, failure and timeout alike, so observers must check the bean's code.
    blueDiamondRingLive.value = requestResult.data
}
