/*
 * Turns the callback-based ApiCall into a suspend call: a subscribed callback resumes the
 * coroutine with a RequestResult, so a failed response comes back as a value instead of an
 * exception.
 */
package com.lannevel.porostwo.business.zalvenia.data

import reactive.ApiCall
import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityIntroAckResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 确认活动简介
 * @param request 接口请求类
 */
suspend fun ackActivityIntroRequest(
    request: ApiCall<String>
) : RequestResult<NormalGameActivityIntroAckResult> {
    return suspendCancellableCoroutine { cont ->
        request.subscribe(AckActivityIntroResultCallback(cont))
        // Registered after subscribing; if the caller is cancelled, the cancellation cause goes to
        // RequestErrorHandler.
        cont.invokeOnCancellation(RequestErrorHandler.instance)
    }
}
