package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ObjectObservable

/**
 * 家族PK：报名匹配
 */
internal suspend fun signupPelvoTroMatch(
    request: ObjectObservable<BaseBean>,
): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request
        .enqueue(SignupPelvoTroMatchObserver(continuation = continuation))
    // Cancelling the caller hands the cause to the shared handler, and a later resume is ignored.
    continuation.invokeOnCancellation(RequestErrorHandler.instance)
}
