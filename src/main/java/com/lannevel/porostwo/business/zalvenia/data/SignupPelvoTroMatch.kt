/*
 * Turns the signup-match ApiCall into a suspend call: the coroutine waits until
 * SignupPelvoTroMatchObserver resumes it with a flagged RequestResult.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

/**
 * 家族PK：报名匹配
 */
internal suspend fun signupPelvoTroMatchRequest(
    request: ApiCall<String>,
): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request
        .subscribe(SignupPelvoTroMatchObserver(continuation = continuation))
    // If the waiting coroutine is cancelled, control passes to RequestErrorHandler.instance.
    continuation.invokeOnCancellation(RequestErrorHandler.instance)
}
