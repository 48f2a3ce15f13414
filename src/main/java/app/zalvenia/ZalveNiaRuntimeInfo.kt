/*
 * Gson model of a game runtime package's metadata: identity and version strings, manifest and
 * download URLs, an expected size and SHA-256 value, a native library name, supported ABIs and a
 * flag. Each multiword field accepts either a snake_case or a camelCase key. Everything defaults
 * to null or an empty list, and the class itself does no validation.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

/**
 * sizeBytes is a Long, so sizes beyond the Int range still parse. abis falls back to an empty
 * list, not null, when its key is absent.
 */
data class GameRoomRuntimeInfo(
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
    @SerializedName(value = "download_url", alternate = ["downloadUrl"])
    val downloadUrl: String? = null,
    @SerializedName(value = "size_bytes", alternate = ["sizeBytes"])
    val sizeBytes: Long? = null,
    val sha256: String? = null,
    @SerializedName(value = "native_library_name", alternate = ["nativeLibraryName"])
    val nativeLibraryName: String? = null,
    val abis: List<String> = emptyList(),
    @SerializedName(
        value = "require_downloaded_runtime_shell",
        alternate = ["requireDownloadedRuntimeShell"]
    )
    val requireDownloadedRuntimeShell: Boolean? = null,
)
