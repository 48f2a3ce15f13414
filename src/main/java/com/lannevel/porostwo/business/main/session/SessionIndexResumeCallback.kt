/*
 * Works like SessionIndexCallback, but it takes no RequestEvent and does not filter pinned
 * sessions, so the list reaches the coroutine exactly as returned.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SessionIndexInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 会话列表请求回调
 * success: 以结果恢复协程
 * failed: 请求失败，更新LiveData，以 null 恢复协程
 */
class SessionIndexResumeCallback(
    private val continuation: CancellableContinuation<SessionIndexInfo?>,
    private val model: SessionCommViewModel,
) : ObjectObserver<SessionIndexInfo>() {

    override fun failed(result: SessionIndexInfo) {
        // Observers of indexInfoLiveData still receive the failed bean, even though the coroutine
        // only gets null.
        model.indexInfoLiveData.postValue(result)
        continuation.resume(null)
    }

    override fun success(result: SessionIndexInfo) {
        continuation.resume(result)
    }
}
