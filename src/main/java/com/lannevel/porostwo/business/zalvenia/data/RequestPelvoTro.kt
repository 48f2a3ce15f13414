/*
 * Turns a callback-based ApiCall into a suspend call: the coroutine waits until
 * RequestPelvoTroObserver resumes it with a flagged RequestResult.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

/**
 * 家族PK：操作请求
 */
internal suspend fun pelvoTroActionRequest(
    request: ApiCall<String>,
): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request
        .subscribe(RequestPelvoTroObserver(continuation = continuation))
    // If the waiting coroutine is cancelled, control passes to RequestErrorHandler.instance.
    continuation.invokeOnCancellation(RequestErrorHandler.instance)
}
