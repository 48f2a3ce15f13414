/*
 * Completes a suspended room-panel request: failed logs a lazily built message and resumes with a
 * false flag, and success resumes with true. The panel object is returned either way.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.media.utils.AppUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetActivityRoomPanelResultCallback(
    private val continuation: CancellableContinuation<RequestResult<NormalGameActivityRoomPanel>>
) : ObjectObserver<NormalGameActivityRoomPanel>() {
    /**
     * Each callback instance owns one continuation, so only one of these methods may fire for it,
     * because resuming it a second time throws.
     */
    override fun failed(result: NormalGameActivityRoomPanel) {
        AppUtils.logLazy("Observable.request", getter = GetActivityRoomPanelFailMessage(result))
        continuation.resume(RequestResult(false, result))
    }

    override fun success(result: NormalGameActivityRoomPanel) {
        continuation.resume(RequestResult(true, result))
    }
}
