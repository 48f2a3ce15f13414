package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import common.CancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

// Subscribes to the call and suspends until the observer delivers a result.
suspend fun ApiCall<BaseBean>.requestLeaveRoom(): RequestResult<BaseBean> {
    // Suspends until LeaveRoomResultCallback resumes; cancelling the coroutine releases the caller
    // before any result arrives.
    return suspendCancellableCoroutine {
        subscribe(LeaveRoomResultCallback(it))
        it.invokeOnCancellation(CancelHandler.INSTANCE)
    }
}
