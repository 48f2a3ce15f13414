/*
 * Pairs a runtime shell spec with whether a cached manifest may be used.
 */
package com.lannevel.gameruntime.runtimepkg

data class RuntimeShellRequest(
    val spec: RuntimeShellSpec,
    val allowCachedManifest: Boolean,
)
