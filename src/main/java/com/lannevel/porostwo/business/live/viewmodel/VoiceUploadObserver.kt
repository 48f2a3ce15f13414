/*
 * Turns the success and failed callbacks of an enqueued voice request into resuming the coroutine
 * suspended in awaitVoiceRequest, with a RequestResult flag recording which callback fired.
 */
package com.lannevel.porostwo.business.live.viewmodel

import app.media.utils.AppUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class VoiceUploadObserver(
    private val continuation: CancellableContinuation<RequestResult<BaseBean>>
) : ObjectObserver<BaseBean>() {

    override fun success(result: BaseBean) {
        continuation.resume(RequestResult(true, result))
    }

    override fun failed(result: BaseBean) {
        AppUtils.logLazy("Observable.request") {
            "request fail code=${result.code},msg=${result.msg}"
        }
        // Failure resumes normally instead of throwing, so callers must check the flag.
        continuation.resume(RequestResult(false, result))
    }
}
