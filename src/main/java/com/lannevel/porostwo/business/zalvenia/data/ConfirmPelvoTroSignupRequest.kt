package com.lannevel.porostwo.business.zalvenia.data

import reactive.ApiCall
import app.media.utils.RequestErrorHandler
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 请求确认家族PK报名
 * @param request 接口请求
 */
suspend fun confirmPelvoTroSignupRequest(
    request: ApiCall<String>
) : RequestResult<BaseBean> {
    // Suspends until the callback resumes. A failure returns success=false rather than throwing.
    // Cancellation invokes RequestErrorHandler.
    return suspendCancellableCoroutine { cont ->
        request.subscribe(ConfirmPelvoTroSignupResultCallback(cont))
        cont.invokeOnCancellation(RequestErrorHandler.instance)
    }
}
