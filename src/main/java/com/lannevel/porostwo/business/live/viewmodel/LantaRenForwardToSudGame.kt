package com.lannevel.porostwo.business.live.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import logging.logDebug
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.net.request.enqueue
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.http.RequestBuilder
import kotlin.coroutines.resume

/**
 * Sends room_id and target_game_type. roomMoveLive receives the response bean in every case,
 * including a timeout.
 */
internal suspend fun RoomLiveViewModel.lantaRenForwardToSudGame(roomId: String?, targetGameType: Int) {
    val observable = RequestBuilder.newRequest(ApiEndpoints.gameForwardUrl())
        .addParam("room_id", roomId)
        .addParam("target_game_type", targetGameType)
        .getWithToken()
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
            // The handler is empty, so a timeout cancels only the wait, not the enqueued request.
            continuation.invokeOnCancellation { }
        }
    }
    // A timeout becomes a failed result with code -1, so the failure branch below handles it. Its
    // message reaches ToastUtils.showShort only through that branch.
    if (requestResult == null) {
        val bean = GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            code = -1
            msg = "\u8bf7\u6c42\u8d85\u65f6"
        }
        requestResult = RequestResult(false, bean)
    }
    if (requestResult.isSuccess) {
        roomMoveLive.value = requestResult.data
    } else {
        // 游戏切换失败,用toast提示
        roomMoveLive.value = requestResult.data
        // roomMoveLive is set before the message goes to ToastUtils.showShort, so both success and failure
        // publish the bean.
        ToastUtils.showShort(requestResult.data.msg)
    }
}
