/*
 * Error callback passing the fixed cancel message to logAndReport under the request tag.
 */
package com.lannevel.porostwo

object RequestErrorHandler: Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        logAndReport("Observable.request", getter = RequestCancelMessage)
    }
}
