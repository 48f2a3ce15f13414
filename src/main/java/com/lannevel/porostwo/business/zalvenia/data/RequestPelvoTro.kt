package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ObjectObservable

/**
 * 家族PK：操作请求
 */
internal suspend fun requestPelvoTroAction(
    request: ObjectObservable<BaseBean>,
): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request
        .enqueue(RequestPelvoTroObserver(continuation = continuation))
    // Once cancelled, a late resume from the observer is ignored and the handler receives the
    // cause.
    continuation.invokeOnCancellation(RequestErrorHandler.instance)
}
