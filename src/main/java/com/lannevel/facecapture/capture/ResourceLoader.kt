/*
 * Creates an AutoCloseable resource on a worker executor and reports readiness or failure on a
 * main executor. load and release share a generation counter, and worker results or callbacks
 * whose token no longer matches are discarded. A resource created after its load went stale is
 * closed at once. release also hands the closing of the held resource to the worker.
 */
package com.lannevel.facecapture.capture

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

internal class ResourceLoader<R : AutoCloseable>(
    private val workerExecutor: Executor,
    private val mainExecutor: Executor,
) {
    private var resource: R? = null
    private var loading = false

    // Bumped by every load and release so that stale worker results and callbacks are dropped.
    private val generation = AtomicLong()

    fun load(
        create: () -> R,
        ready: (R) -> Unit,
        failed: (Exception) -> Unit,
    ) {
        // Only one load runs at a time, and the flag clears on release or failure but not on
        // success.
        if (loading) return
        loading = true
        val token = generation.incrementAndGet()
        workerExecutor.execute {
            if (generation.get() != token) return@execute
            try {
                val createdResource = create()
                // A release during create makes this result stale, so it is closed instead of
                // kept.
                if (generation.get() != token) {
                    createdResource.close()
                } else {
                    resource = createdResource
                    mainExecutor.execute {
                        if (generation.get() == token) ready(createdResource)
                    }
                }
            } catch (error: Exception) {
                postFailure(token, error, failed)
            } catch (error: LinkageError) {
                postFailure(token, IllegalStateException("Native capture resource unavailable", error), failed)
            }
        }
    }

    fun release() {
        loading = false
        generation.incrementAndGet()
        workerExecutor.execute {
            val releasing = resource
            resource = null
            runCatching { releasing?.close() }
        }
    }

    private fun postFailure(
        token: Long,
        error: Exception,
        failed: (Exception) -> Unit,
    ) {
        mainExecutor.execute {
            if (generation.get() == token) {
                loading = false
                failed(error)
            }
        }
    }
}
