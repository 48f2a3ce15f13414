/*
 * Resumes the waiting coroutine with null whatever code and message the callback receives, so it
 * only signals that the call finished.
 */
package com.lannevel.porostwo.business.main.session

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResumeCallback(
    private val continuation: CancellableContinuation<Any?>,
) : (Int, String?) -> Unit {

    override fun invoke(i: Int, s: String?) {
        continuation.resume(null)
    }
}
