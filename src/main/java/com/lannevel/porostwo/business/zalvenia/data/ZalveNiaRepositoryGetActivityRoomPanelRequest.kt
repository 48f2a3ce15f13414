/*
 * Turns a callback-based ApiCall for the activity room panel into a suspend call that returns once
 * the subscribed observer resumes the continuation.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import app.media.utils.RequestErrorHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

// Subscribes to the call and suspends until the observer delivers a result.
suspend fun activityRoomPanelRequest(request: ApiCall<String>): RequestResult<NormalGameActivityRoomPanel> {
    return suspendCancellableCoroutine {
        request.subscribe(GetActivityRoomPanelResultCallback(it))
        // Registered after subscribe, so cancelling the waiting coroutine hands the cancellation
        // to RequestErrorHandler.
        it.invokeOnCancellation(RequestErrorHandler.INSTANCE)
    }
}
