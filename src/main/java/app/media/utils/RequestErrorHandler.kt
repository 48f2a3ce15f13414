/*
 * Serves as a (Throwable?) -> Unit error callback: invoking it calls logError, which ignores the
 * throwable and gives logLazy the Observable.request tag plus a getter for a fixed cancel message.
 */
package app.media.utils

object RequestErrorHandler: (Throwable?) -> Unit {

    /** The handler under the names its callers use. */
    val instance: RequestErrorHandler get() = this
    val INSTANCE: RequestErrorHandler get() = this

    fun logError(e: Throwable?) {
        AppUtils.logLazy(tag = "Observable.request", getter = RequestCancelMessage)
    }

    object RequestCancelMessage : () -> String {
        override fun invoke(): String {
            return "request cancel"
        }
    }

    override fun invoke(p1: Throwable?) {
        logError(p1)
    }
}
