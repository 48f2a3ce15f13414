/*
 * Bundles descriptor, manifest and source for one shell; installedShell defaults to null.
 */
package com.lannevel.gameruntime.runtimepkg

data class PreparedRuntimeShell(
    val descriptor: RuntimeShellDescriptor,
    val manifest: RuntimeShellManifest,
    val source: RuntimeShellSource,
    val installedShell: InstalledRuntimeShell? = null,
)
