/*
 * Progress snapshot for one game version. A totalBytes of -1 means the size is unknown, and
 * attempt is the 1-based URL index.
 */
package com.lannevel.gameruntime.download

data class GamePackageProgress(
    val gameId: String,
    val version: String,
    val stage: GamePackageStage,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long = -1L,
    val bytesPerSecond: Long = 0L,
    val attempt: Int = 1,
    val message: String? = null
)
