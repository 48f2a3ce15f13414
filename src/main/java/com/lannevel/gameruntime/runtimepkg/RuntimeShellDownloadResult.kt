/*
 * Reports the downloaded archive, its source URL, byte counts and whether downloading resumed.
 */
package com.lannevel.gameruntime.runtimepkg

import java.io.File

data class RuntimeShellDownloadResult(
    val archiveFile: File,
    val sourceUrl: String,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val resumed: Boolean,
)
