/*
 * Outcome of a package fetch: the final archive file, the source URL or "cache", byte counts, and
 * whether a partial download was resumed.
 */
package com.lannevel.gameruntime.download

import java.io.File

data class GameDownloadResult(
    val archiveFile: File,
    val sourceUrl: String,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val resumed: Boolean
)
