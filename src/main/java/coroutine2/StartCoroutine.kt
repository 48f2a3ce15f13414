/*
 * Builds the coroutine, wraps it with the context's interceptor, then resumes it with Unit so its
 * body starts running.
 */
package coroutine2

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: kotlin.coroutines.Continuation<T>
) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
