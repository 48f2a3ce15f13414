/*
 * Finishes a banner request for a suspended caller. Both outcomes first end the banner step of the
 * shared RequestEvent, so the event is closed even on failure. The coroutine then resumes with the
 * bean on success or null on failure.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SessionBannerBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SessionBannerCallback(
    private val event: RequestEvent,
    private val continuation: CancellableContinuation<SessionBannerBean?>,
) : ObjectObserver<SessionBannerBean>() {

    override fun failed(result: SessionBannerBean) {
        event.endSessionBanners()
        continuation.resume(null)
    }

    override fun success(result: SessionBannerBean) {
        event.endSessionBanners()
        continuation.resume(result)
    }
}
