package coroutine2

import kotlin.coroutines.CoroutineContext

/**
 * T is contravariant, so a Continuation<Any?> accepts any result type.
 */
public interface Continuation<in T> {
    /**
     * The context to be passed to the coroutine continued by this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the execution with the given [result].
     */
    public fun resumeWith(result: Result<T>)
}
