/*
 * Adapts a coroutine Job to an RxJava Disposable: disposing cancels the job, and "disposed" means
 * cancelled.
 */
package com.lannevel.base.ext

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job

class JobDisposable(private val job: Job) : Disposable {
    override fun dispose() {
        job.cancel()
    }

    override fun isDisposed(): Boolean {
        return job.isCancelled
    }
}
