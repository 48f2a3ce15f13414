/*
 * Immutable snapshot of one runtime's preparation stage and transfer counters; byte counts and
 * attempt default to zero, totalBytes to -1.
 */
package com.lannevel.gameruntime.runtimepkg

data class RuntimeShellProgress(
    val runtimeId: String,
    val runtimeVersion: String,
    val stage: RuntimeShellStage,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long = -1L,
    val bytesPerSecond: Long = 0L,
    val attempt: Int = 0,
    val message: String? = null
)
