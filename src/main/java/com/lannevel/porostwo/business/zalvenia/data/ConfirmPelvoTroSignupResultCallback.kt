/*
 * Completes the suspended confirm request: failed logs a lazily built message and resumes with
 * success=false, while success resumes with true. The same BaseBean is returned either way.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.AppUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ConfirmPelvoTroSignupResultCallback(
    private val continuation: CancellableContinuation<RequestResult<BaseBean>>
) : ObjectObserver<BaseBean>() {
    /**
     * Failure is delivered as a value, not an exception, so the coroutine never receives a thrown
     * error from this path.
     */
    override fun failed(result: BaseBean) {
        AppUtils.logLazy("Observable.request", getter = ConfirmPelvoTroSignupFailMessage(result))
        continuation.resume(RequestResult(false, result))
    }

    override fun success(result: BaseBean) {
        continuation.resume(RequestResult(true, result))
    }
}
