package callback

/**
 * A deferred value: invoke computes it when the caller needs it.
 */
fun interface Callback2<T> {
    operator fun invoke(): T
}
