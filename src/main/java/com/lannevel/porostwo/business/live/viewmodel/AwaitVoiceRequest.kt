package com.lannevel.porostwo.business.live.viewmodel

import app.media.utils.RequestErrorHandler
import reactive.ApiCall
import app.net.request.enqueue
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitVoiceRequest(request: ApiCall<String>): RequestResult<BaseBean> {
    // Suspends until the observer resumes; server failures arrive as a false result, never as an
    // exception.
    return suspendCancellableCoroutine { continuation ->
        request.enqueue(VoiceUploadObserver(continuation))
        // Cancelling the waiting coroutine, such as on timeout, hands the cause to
        // RequestErrorHandler.
        continuation.invokeOnCancellation(RequestErrorHandler.instance)
    }
}
