package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import app.media.utils.RequestErrorHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

// Subscribes to the call and suspends until the observer delivers a result.
suspend fun leaveRoomRequest(request: ApiCall<String>): RequestResult<BaseBean> {
    // Suspends until LeaveRoomResultCallback resumes; cancelling the coroutine releases the caller
    // before any result arrives.
    return suspendCancellableCoroutine {
        request.subscribe(LeaveRoomResultCallback(it))
        it.invokeOnCancellation(RequestErrorHandler.INSTANCE)
    }
}
