/*
 * Turns a callback-style ApiCall into a suspending call. The request is subscribed with an
 * observer that holds the continuation, and the coroutine stays suspended until that observer
 * resumes it.
 */
package com.lannevel.porostwo.business.zalvenia.data

import reactive.ApiCall
import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until SummonPelvoTroMatchObserver resumes the continuation; cancelling the caller
 * invokes RequestErrorHandler.
 */
suspend fun summonPelvoTroMatchRequest(request: ApiCall<String>): RequestResult<BaseBean> = suspendCancellableCoroutine { continuation ->
    request.subscribe(SummonPelvoTroMatchObserver(continuation))
    // Registered after subscribe, so the handler also covers cancellation that happens while the
    // request is in flight.
    continuation.invokeOnCancellation(RequestErrorHandler.INSTANCE)
}
