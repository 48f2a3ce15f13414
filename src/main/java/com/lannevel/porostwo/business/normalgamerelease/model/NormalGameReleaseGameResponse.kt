/*
 * Holds a game release record read from JSON with Gson: the game's identity, engine and bridge
 * details, manifest and package locations with their checksums, entry point, minimum runtime,
 * public base URL and session token. Keys that have a SerializedName are accepted in either
 * snake_case or camelCase through the alternate names. The single and list package URL fields are
 * merged into one ordered candidate list by resolvedPackageUrls.
 */
package com.lannevel.porostwo.business.normalgamerelease.model

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The version, md5 and sha256 fields carry no SerializedName, so they match only their exact
 * property names.
 */
data class NormalGameReleaseGameResponse(
    @SerializedName(value = "game_type", alternate = ["gameType"])
    val gameType: String? = null,
    @SerializedName(value = "game_id", alternate = ["gameId"])
    val gameId: String? = null,
    @SerializedName(value = "game_name", alternate = ["gameName"])
    val gameName: String? = null,
    @SerializedName(value = "game_icon", alternate = ["gameIcon"])
    val gameIcon: String? = null,
    @SerializedName(value = "game_banner", alternate = ["gameBanner"])
    val gameBanner: String? = null,
    @SerializedName(value = "engine_type", alternate = ["engineType"])
    val engineType: String? = null,
    @SerializedName(value = "bridge_protocol_version", alternate = ["bridgeProtocolVersion"])
    val bridgeProtocolVersion: String? = null,
    val version: String? = null,
    @SerializedName(value = "manifest_url", alternate = ["manifestUrl"])
    val manifestUrl: String? = null,
    @SerializedName(value = "manifest_sha256", alternate = ["manifestSha256"])
    val manifestSha256: String? = null,
    @SerializedName(value = "package_url", alternate = ["packageUrl"])
    val packageUrl: String? = null,
    @SerializedName(value = "package_urls", alternate = ["packageUrls"])
    val packageUrls: List<String> = emptyList(),
    @SerializedName(value = "package_size_bytes", alternate = ["packageSizeBytes"])
    val packageSizeBytes: Long? = null,
    val md5: String? = null,
    val sha256: String? = null,
    @SerializedName(value = "entry_root", alternate = ["entryRoot"])
    val entryRoot: String? = null,
    @SerializedName(value = "entry_file", alternate = ["entryFile"])
    val entryFile: String? = null,
    @SerializedName(value = "min_runtime_version", alternate = ["minRuntimeVersion"])
    val minRuntimeVersion: String? = null,
    @SerializedName(value = "public_base_url", alternate = ["publicBaseUrl"])
    val publicBaseUrl: String? = null,
    @SerializedName(value = "session_token", alternate = ["sessionToken"])
    val sessionToken: String? = null,
) : BaseBean() {
    // Single package URL first, then the list; blank entries skipped, duplicates removed.
    val resolvedPackageUrls: List<String>
        get() = buildList {
            // A null or blank packageUrl adds nothing here. If every source is empty or blank, the
            // result is an empty list.
            packageUrl?.takeUnless { it.isBlank() }?.let(::add)
            // Because distinct keeps the first occurrence, the single URL holds its lead position.
            // For example, packageUrl "a" with packageUrls ["", "b", "a"] yields ["a", "b"].
            packageUrls.filter { it.isNotBlank() }.forEach(::add)
        }.distinct()
}
