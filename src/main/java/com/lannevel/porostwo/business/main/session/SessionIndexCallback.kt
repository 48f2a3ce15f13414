/*
 * Finishes the session index request. On failure it posts the raw result to the model's
 * indexInfoLiveData and resumes with null. On success it resumes with the result. Either way the
 * index step of the RequestEvent is ended before the coroutine resumes.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SessionIndexInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SessionIndexCallback(
    private val event: RequestEvent,
    private val continuation: CancellableContinuation<SessionIndexInfo?>,
    private val model: SessionCommViewModel,
) : ObjectObserver<SessionIndexInfo>() {

    override fun failed(result: SessionIndexInfo) {
        model.indexInfoLiveData.postValue(result)
        event.endIndex()
        continuation.resume(null)
    }

    override fun success(result: SessionIndexInfo) {
        // 去掉置顶的会话
        result.sessionList = result.sessionList?.filter { it.top != true }?.let { ArrayList(it) }
        event.endIndex()
        continuation.resume(result)
    }
}
