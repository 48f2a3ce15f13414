/*
 * Resumes a suspended pelvoTroMatchEntranceRequest coroutine from ObjectObserver callbacks,
 * wrapping the NormalGamePelvoTroEntrance in a RequestResult flagged true on success and false on
 * failure.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import app.media.utils.AppUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PelvoTroMatchEntranceResultCallback(private val continuation: CancellableContinuation<RequestResult<NormalGamePelvoTroEntrance>>) : ObjectObserver<NormalGamePelvoTroEntrance>() {
    override fun success(result: NormalGamePelvoTroEntrance) {
        continuation.resume(RequestResult(true, result))
    }

    /**
     * Failure delivers the same bean type, whose code and msg are logged and then handed to the
     * caller unchanged.
     */
    override fun failed(result: NormalGamePelvoTroEntrance) {
        AppUtils.logLazy("Observable.request") {
            "request fail code=${result.code},msg=${result.msg}"
        }
        continuation.resume(RequestResult(false, result))
    }
}
