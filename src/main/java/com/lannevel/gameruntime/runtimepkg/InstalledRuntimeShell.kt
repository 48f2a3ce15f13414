/*
 * Pairs a runtime id and version with its install directory.
 */
package com.lannevel.gameruntime.runtimepkg

import java.io.File

data class InstalledRuntimeShell(
    val runtimeId: String,
    val runtimeVersion: String,
    val installDir: File,
)
