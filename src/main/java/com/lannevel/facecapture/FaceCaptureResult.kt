/*
 * Success and Cancelled are singletons; Failed carries a code, a message and whether a retry was
 * asked.
 */
package com.lannevel.facecapture

/** How a liveness capture ended. */
sealed class FaceCaptureResult {
    object Success : FaceCaptureResult()

    object Cancelled : FaceCaptureResult()

    class Failed(val code: String, val message: String, val retryRequested: Boolean = false) : FaceCaptureResult()
}
