/*
 * Resumes a suspended coroutine with the user ids from a delete-user response. Failure and a null
 * id list both resume with an empty list, so the caller never receives null.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.DelUserBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DelUserCallback(
    private val continuation: CancellableContinuation<List<String>>,
) : ObjectObserver<DelUserBean>() {

    override fun failed(result: DelUserBean) {
        continuation.resume(ArrayList())
    }

    override fun success(result: DelUserBean) {
        continuation.resume(result.userIds ?: ArrayList())
    }
}
