package com.lannevel.porostwo.business.zalvenia.data

import reactive.ApiCall
import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 请求取消PK
 * @param request 接口请求
 */
suspend fun cancelPelvoTroSignupRequest(
    request: ApiCall<String>
) : RequestResult<BaseBean> {
    // Suspends until the callback resumes. A failure returns success=false rather than throwing.
    // Cancellation invokes RequestErrorHandler.
    return suspendCancellableCoroutine { cont ->
        request.subscribe(CancelPelvoTroSignupResultCallback(cont))
        cont.invokeOnCancellation(RequestErrorHandler.instance)
    }
}
