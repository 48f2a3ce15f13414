package com.lannevel.porostwo.utils

import app.http.ApiClient
import app.net.request.getWithToken
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends the request only when the manager lets the operation start for this scene (an enter or
 * exit already under way, or done, is not sent again: the result is then empty). The operation
 * ends as a success when the answer's code is 0, and as a failure otherwise or on an error.
 */
fun ApiClient.RequestBuilder.processDualState(
    manager: DualStateManager,
    sceneId: String,
    op: DualStateManager.Op
): Observable<String> {
    if (!manager.tryTransition(sceneId, op)) return Observable.empty()
    val finished = AtomicBoolean(false)
    return getWithToken()
        .doOnNext { text ->
            val code = runCatching { JSONObject(text).getInt("code") }.getOrDefault(-1)
            if (finished.compareAndSet(false, true)) manager.finishTransition(sceneId, op, code == 0)
        }
        .doOnError { if (finished.compareAndSet(false, true)) manager.finishTransition(sceneId, op, false) }
        .doOnDispose { if (finished.compareAndSet(false, true)) manager.finishTransition(sceneId, op, false) }
}

/** The same, with the request as the first argument; T names the bean the observer parses. */
@JvmName("processDualStateOf")
fun <T> processDualState(
    builder: ApiClient.RequestBuilder,
    manager: DualStateManager,
    sceneId: String,
    op: DualStateManager.Op
): Observable<String> = builder.processDualState(manager, sceneId, op)
