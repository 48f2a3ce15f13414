/*
 * Connects ObjectObserver callbacks to a suspended coroutine. On failed, it logs through
 * AckActivityIntroFailMessage and resumes with success=false. On success, it resumes with true,
 * and both paths carry the parsed result.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.AppUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityIntroAckResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AckActivityIntroResultCallback(
    private val continuation: CancellableContinuation<RequestResult<NormalGameActivityIntroAckResult>>
) : ObjectObserver<NormalGameActivityIntroAckResult>() {
    /**
     * The message string is built only if logLazy calls the getter, and the result is still
     * returned so callers can read its code and msg.
     */
    override fun failed(result: NormalGameActivityIntroAckResult) {
        AppUtils.logLazy("Observable.request", getter = AckActivityIntroFailMessage(result))
        continuation.resume(RequestResult(false, result))
    }

    override fun success(result: NormalGameActivityIntroAckResult) {
        continuation.resume(RequestResult(true, result))
    }
}
