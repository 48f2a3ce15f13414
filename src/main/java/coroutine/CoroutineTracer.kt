/*
 * Builds a frame named after CoroutineTag from an exception created inside getCallerStackTrace, so
 * its file and line are that method's.
 */
package coroutine

class CoroutineTracer {

    fun getCallerStackTrace(): StackTraceElement{
        return getStackTraceElement(
            Exception(),
            CoroutineTag::class.java.simpleName
        )
    }

}
