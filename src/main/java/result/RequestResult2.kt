package result

/**
 * Outcome of one request bridged into a coroutine: whether it succeeded, and the bean the server
 * (or the timeout) gave.
 */
class RequestResult2<T>(val isSuccess: Boolean, val data: T)
