package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import app.media.utils.RequestErrorHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

// Subscribes to the call and suspends until the observer delivers a result.
suspend fun pelvoTroMatchEntranceRequest(request: ApiCall<String>): RequestResult<NormalGamePelvoTroEntrance> {
    return suspendCancellableCoroutine {
        // A failed request resumes with a false flag instead of throwing, so callers check the
        // flag.
        request.subscribe(PelvoTroMatchEntranceResultCallback(it))
        it.invokeOnCancellation(RequestErrorHandler.INSTANCE)
    }
}
