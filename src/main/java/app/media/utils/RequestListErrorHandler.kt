/*
 * Same callback shape under the Observable.requestListData tag: each call ignores the throwable
 * and hands logLazy a getter for a fixed cancel message.
 */
package app.media.utils

object RequestListErrorHandler: (Throwable?) -> Unit {

    fun logError(e: Throwable?) {
        AppUtils.logLazy(tag = "Observable.requestListData", getter = RequestListCancelMessage)
    }

    object RequestListCancelMessage : () -> String {
        override fun invoke(): String {
            return "request cancel"
        }
    }

    override fun invoke(p1: Throwable?) {
        logError(p1)
    }
}
