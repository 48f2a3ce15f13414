/*
 * Connects ObjectObserver callbacks to a suspended coroutine. failed logs the bean, then resumes
 * with RequestResult(false, bean). success resumes with RequestResult(true, bean).
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.AppUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SignupPelvoTroObserver constructor(
    private val continuation: CancellableContinuation<RequestResult<BaseBean>>,
) : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        AppUtils.logLazy(
            tag = "Observable.request",
            getter = SignupPelvoTroFailMessage(bean = result))
        // A failure resumes normally rather than throwing, so callers must check the boolean flag.
        continuation.resume(
            RequestResult(false, result))
    }

    override fun success(result: BaseBean) {
        continuation.resume(
            RequestResult(true, result))
    }
}
