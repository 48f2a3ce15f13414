/*
 * Turns the signup ApiCall into a suspend call: the coroutine waits until SignupPelvoTroObserver
 * resumes it with a flagged RequestResult.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

/**
 * 家族PK：报名 PK
 */
internal suspend fun signupPelvoTroRequest(
    request: ApiCall<String>,
): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request
        .subscribe(SignupPelvoTroObserver(continuation = continuation))
    // If the waiting coroutine is cancelled, control passes to RequestErrorHandler.instance.
    continuation.invokeOnCancellation(RequestErrorHandler.instance)
}
