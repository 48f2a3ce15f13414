package com.lannevel.gameruntime.runtimepkg

/**
 * resolve 阶段输出。
 */
data class ResolvedRuntimeShellManifest(
    val descriptor: RuntimeShellDescriptor,
    val manifest: RuntimeShellManifest,
    val fromCache: Boolean,
)
