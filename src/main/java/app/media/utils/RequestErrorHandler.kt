package app.media.utils

object RequestErrorHandler: (Throwable) -> Unit {

    fun logError(e: Throwable) {
        AppUtils.logLazy(tag = "Observable.request", getter = RequestCancelMessage)
    }

    object RequestCancelMessage : () -> String {
        override fun invoke(): String {
            return "request cancel"
        }
    }

    override fun invoke(p1: Throwable) {
        logError(p1)
    }
}
