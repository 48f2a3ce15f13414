package com.lannevel.porostwo.business.normalgamerelease.model

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

data class NormalGameReleaseRuntimeResponse(
    @o000OO_2(value = "runtime_id", alternate = ["runtimeId"])
    val runtimeId: String? = null,
    @o000OO_2(value = "engine_type", alternate = ["engineType"])
    val engineType: String? = null,
    @o000OO_2(value = "engine_version", alternate = ["engineVersion"])
    val engineVersion: String? = null,
    @o000OO_2(value = "runtime_version", alternate = ["runtimeVersion"])
    val runtimeVersion: String? = null,
    @o000OO_2(value = "bridge_protocol_version", alternate = ["bridgeProtocolVersion"])
    val bridgeProtocolVersion: String? = null,
    @o000OO_2(value = "manifest_url", alternate = ["manifestUrl"])
    val manifestUrl: String? = null,
    @o000OO_2(value = "manifest_sha256", alternate = ["manifestSha256"])
    val manifestSha256: String? = null,
    @o000OO_2(value = "download_url", alternate = ["downloadUrl"])
    val downloadUrl: String? = null,
    @o000OO_2(value = "download_urls", alternate = ["downloadUrls"])
    val downloadUrls: List<String> = emptyList(),
    @o000OO_2(value = "size_bytes", alternate = ["sizeBytes"])
    val sizeBytes: Long? = null,
    val md5: String? = null,
    val sha256: String? = null,
    @o000OO_2(value = "native_library_name", alternate = ["nativeLibraryName"])
    val nativeLibraryName: String? = null,
    val abis: List<String> = emptyList(),
    @o000OO_2(value = "delivery_mode", alternate = ["deliveryMode"])
    val deliveryMode: String? = null,
    val required: Boolean = true,
    val preload: Boolean = true,
    @o000OO_2(
        value = "require_downloaded_runtime_shell",
        alternate = ["requireDownloadedRuntimeShell"]
    )
    val requireDownloadedRuntimeShell: Boolean = true,
) : BaseBean() {
    // Merged list of download URLs, rebuilt on every read. The single downloadUrl comes first,
    // then downloadUrls in order; blank entries are dropped and later duplicates removed. For
    // example, downloadUrl "a" with downloadUrls ["", "b", "a"] gives ["a", "b"]. With neither
    // set, the list is empty.
    val resolvedDownloadUrls: List<String>
        get() = buildList {
            // A null or blank downloadUrl adds no entry.
            downloadUrl?.takeIf { it.isNotBlank() }?.let { add(it) }
            downloadUrls.filter { it.isNotBlank() }.forEach { add(it) }
        }.distinct()
}
