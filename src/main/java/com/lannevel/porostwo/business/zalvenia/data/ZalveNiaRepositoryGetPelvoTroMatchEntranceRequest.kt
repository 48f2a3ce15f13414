package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import common.CancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall

// Subscribes to the call and suspends until the observer delivers a result.
suspend fun ApiCall<NormalGamePelvoTroEntrance>.requestPelvoTroMatchEntrance(): RequestResult<NormalGamePelvoTroEntrance> {
    return suspendCancellableCoroutine {
        // A failed request resumes with a false flag instead of throwing, so callers check the
        // flag.
        subscribe(PelvoTroMatchEntranceResultCallback(it))
        it.invokeOnCancellation(CancelHandler.INSTANCE)
    }
}
