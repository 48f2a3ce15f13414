package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ObjectObservable

/**
 * 家族PK：报名 PK
 */
internal suspend fun signupPelvoTro(
    request: ObjectObservable<BaseBean>,
): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request
        .enqueue(SignupPelvoTroObserver(continuation = continuation))
    // Registered after enqueue. A resume arriving after cancellation is dropped, and only the
    // handler runs.
    continuation.invokeOnCancellation(RequestErrorHandler.instance)
}
