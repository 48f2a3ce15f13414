/*
 * Paths returned by a finished install: version directory, entry root and entry file.
 */
package com.lannevel.gameruntime.install

import java.io.File

data class InstalledGamePackage(
    val gameId: String,
    val version: String,
    val installDir: File,
    val entryRootDir: File,
    val entryFile: File
)
