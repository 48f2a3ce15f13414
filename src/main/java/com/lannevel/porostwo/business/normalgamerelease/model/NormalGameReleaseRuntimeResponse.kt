/*
 * Describes one runtime package as JSON read through Gson, where each renamed field accepts either
 * a snake_case or a camelCase key. It carries engine and runtime versions, manifest and download
 * locations with checksums and size, the native library name and ABI list, and delivery flags.
 * Callers wanting every download location read resolvedDownloadUrls rather than the two raw URL
 * fields.
 */
package com.lannevel.porostwo.business.normalgamerelease.model

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class NormalGameReleaseRuntimeResponse(
    @SerializedName(value = "runtime_id", alternate = ["runtimeId"])
    val runtimeId: String? = null,
    @SerializedName(value = "engine_type", alternate = ["engineType"])
    val engineType: String? = null,
    @SerializedName(value = "engine_version", alternate = ["engineVersion"])
    val engineVersion: String? = null,
    @SerializedName(value = "runtime_version", alternate = ["runtimeVersion"])
    val runtimeVersion: String? = null,
    @SerializedName(value = "bridge_protocol_version", alternate = ["bridgeProtocolVersion"])
    val bridgeProtocolVersion: String? = null,
    @SerializedName(value = "manifest_url", alternate = ["manifestUrl"])
    val manifestUrl: String? = null,
    @SerializedName(value = "manifest_sha256", alternate = ["manifestSha256"])
    val manifestSha256: String? = null,
    @SerializedName(value = "download_url", alternate = ["downloadUrl"])
    val downloadUrl: String? = null,
    @SerializedName(value = "download_urls", alternate = ["downloadUrls"])
    val downloadUrls: List<String> = emptyList(),
    @SerializedName(value = "size_bytes", alternate = ["sizeBytes"])
    val sizeBytes: Long? = null,
    val md5: String? = null,
    val sha256: String? = null,
    @SerializedName(value = "native_library_name", alternate = ["nativeLibraryName"])
    val nativeLibraryName: String? = null,
    val abis: List<String> = emptyList(),
    @SerializedName(value = "delivery_mode", alternate = ["deliveryMode"])
    val deliveryMode: String? = null,
    val required: Boolean = true,
    val preload: Boolean = true,
    @SerializedName(
        value = "require_downloaded_runtime_shell",
        alternate = ["requireDownloadedRuntimeShell"]
    )
    val requireDownloadedRuntimeShell: Boolean = true,
) : BaseBean() {
    // Recomputed on each access from the two URL fields, so it always reflects their current
    // values.
    val resolvedDownloadUrls: List<String>
        get() = buildList {
            // The single URL comes first, then list entries, blanks skipped; distinct keeps first
            // occurrences, so downloadUrl "a" with downloadUrls ["", "b", "a"] yields ["a", "b"],
            // and an empty list when nothing usable is present.
            downloadUrl?.takeIf { it.isNotBlank() }?.let { add(it) }
            downloadUrls.filter { it.isNotBlank() }.forEach { add(it) }
        }.distinct()
}
