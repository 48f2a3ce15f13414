/*
 * Bridges a close-user request into a suspended coroutine. Success resumes it with the response
 * bean. Failure first posts the response message to the model's deleteResultLiveData, then resumes
 * with null.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CloseUserBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 关闭用户响应回调
 */
class CloseUserCallback(
    private val continuation: CancellableContinuation<CloseUserBean?>,
    private val model: SessionCommViewModel,
) : ObjectObserver<CloseUserBean>() {

    override fun failed(result: CloseUserBean) {
        model.deleteResultLiveData.postValue(result.msg)
        continuation.resume(null)
    }

    override fun success(result: CloseUserBean) {
        continuation.resume(result)
    }
}
