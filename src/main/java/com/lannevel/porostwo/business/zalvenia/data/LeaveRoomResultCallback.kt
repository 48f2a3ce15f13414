/*
 * Bridges an ObjectObserver to a suspended coroutine: leaveRoomRequest passes its continuation in,
 * and success or failed resumes it with a RequestResult.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import app.media.utils.AppUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LeaveRoomResultCallback(private val continuation: CancellableContinuation<RequestResult<BaseBean>>) : ObjectObserver<BaseBean>() {
    override fun success(result: BaseBean) {
        continuation.resume(RequestResult(true, result))
    }

    override fun failed(result: BaseBean) {
        AppUtils.logLazy("Observable.request") {
            "request fail code=${result.code},msg=${result.msg}"
        }
        // Failure resumes normally rather than throwing, so callers must check the boolean flag of
        // RequestResult.
        continuation.resume(RequestResult(false, result))
    }
}
