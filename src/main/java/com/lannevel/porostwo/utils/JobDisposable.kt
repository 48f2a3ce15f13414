/*
 * Adapts a coroutine Job to an RxJava Disposable: dispose cancels it, and isDisposed reports
 * cancellation.
 */
package com.lannevel.porostwo.utils

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job

class JobDisposable (
    private val job: Job
) : Disposable {

    override fun dispose() {
        job.cancel()
    }

    override fun isDisposed(): Boolean {
        return job.isCancelled
    }
}
