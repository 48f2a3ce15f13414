/*
 * Bridges a callback-style ObjectObserver into a suspended coroutine by resuming the given
 * continuation with a RequestResult. That result is flagged true with the bean on success. On
 * failure it is flagged false, after the code and message are logged lazily.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import kotlinx.coroutines.CancellableContinuation
import app.media.utils.AppUtils
import kotlin.coroutines.resume

internal class RequestCallback2(
    private val continuation: CancellableContinuation<RequestResult<BaseBean>>,
) : ObjectObserver<BaseBean>() {

    override fun success(result: BaseBean) {
        continuation.resume(RequestResult(true, result))
    }

    override fun failed(result: BaseBean) {
        AppUtils.logLazy("Observable.request") {
            "request fail code=${result.code},msg=${result.msg}"
        }
        continuation.resume(RequestResult(false, result))
    }
}
