/*
 * Describes a runtime shell with the manifest's fields plus a nullable manifestUrl. Unlike
 * RuntimeShellManifest, it sets no defaults, has no packageLayoutVersion or downloadObjectKeys,
 * and has no JSON conversion.
 */
package com.lannevel.gameruntime.runtimepkg

data class RuntimeShellSpec(
    val runtimeId: String,
    val engineType: String,
    val engineVersion: String,
    val runtimeVersion: String,
    val bridgeProtocolVersion: String,
    val manifestUrl: String?,
    val deliveryMode: RuntimeShellDeliveryMode,
    val abis: List<String>,
    val nativeLibraryName: String,
    val requireDownloadedRuntimeShell: Boolean,
    val downloadUrls: List<String>,
    val sizeBytes: Long,
    val sha256: String,
    val metadata: Map<String, String>,
)
