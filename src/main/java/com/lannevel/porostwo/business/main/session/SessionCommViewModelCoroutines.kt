/*
 * Wraps the delete-session request in a suspending call and runs batch deletions one at a time;
 * the other functions forward close-user and guard/pin lookups.
 */
package com.lannevel.porostwo.business.main.session

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.porostwo.bean.CloseUserBean
import com.lannevel.porostwo.bean.GuardAndPinInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SessionCommViewModel.deleteP2PSessionAndMessage(targetUserId: String): Boolean {
    // Suspends until P2pDeleteRequestObserver resumes the continuation with the server's outcome.
    return suspendCancellableCoroutine { continuation ->
        getWithToken(
            ApiClient.Api.create(ApiEndpoints.instance.getDeleteSessionUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("is_expire_list", false)
                .addParam("target_user_type", "normal")
        )
            .subscribe(P2pDeleteRequestObserver(targetUserId, continuation, this))
    }
}

/**
 * Deletes each uid in order, ignoring each result, then clears deleteInProgress; for example,
 * three uids add at least 1.5 s of delays.
 */
suspend fun SessionCommViewModel.deleteSessionListAsync(delUidList: List<String>) {
    for (uid in delUidList) {
        deleteP2PSessionAndMessage(uid)
        // Waits 500 ms between requests, and also after the last one.
        delay(500)
    }
    deleteInProgress.set(false)
}

suspend fun SessionCommViewModel.closeUsersUsersState(): CloseUserBean? {
    return fetchCloseUserBean()
}
/**
 * Each GuardAndPin variant hands the given event to SessionManager.fetchGuardAndPin.
 */
suspend fun SessionCommViewModel.closeUsersGuardAndPin(requestEvent: RequestEvent): GuardAndPinInfo? {
    return SessionManager.fetchGuardAndPin(requestEvent)
}

suspend fun SessionCommViewModel.liveChatIntimateUsersState(): CloseUserBean? {
    return fetchCloseUserBean()
}
suspend fun SessionCommViewModel.liveChatIntimateGuardAndPin(requestEvent: RequestEvent): GuardAndPinInfo? {
    return SessionManager.fetchGuardAndPin(requestEvent)
}

suspend fun SessionCommViewModel.liveChatSessionGuardAndPin(requestEvent: RequestEvent): GuardAndPinInfo? {
    return SessionManager.fetchGuardAndPin(requestEvent)
}
