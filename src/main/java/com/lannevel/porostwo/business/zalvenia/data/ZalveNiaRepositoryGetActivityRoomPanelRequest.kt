package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import common.CancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

// Subscribes to the call and suspends until the observer delivers a result.
suspend fun ApiCall<NormalGameActivityRoomPanel>.getActivityRoomPanel(): RequestResult<NormalGameActivityRoomPanel> {
    return suspendCancellableCoroutine {
        subscribe(GetActivityRoomPanelResultCallback(it))
        // Registered after subscribing; a continuation accepts only one cancellation handler, and
        // registering a second one throws.
        it.invokeOnCancellation(CancelHandler.INSTANCE)
    }
}
