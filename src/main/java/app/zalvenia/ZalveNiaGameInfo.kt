/*
 * Holds the launch details for a game in a room as nullable strings that Gson fills from JSON.
 * Each field is read under either its snake_case or its camelCase key.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave their property null. version has no alternate name and is read only from
 * "version".
 */
data class GameRoomGameInfo(
    @SerializedName(value = "entry_url", alternate = ["entryUrl"])
    val entryUrl: String? = null,
    @SerializedName(value = "manifest_url", alternate = ["manifestUrl"])
    val manifestUrl: String? = null,
    @SerializedName(value = "package_url", alternate = ["packageUrl"])
    val packageUrl: String? = null,
    @SerializedName(value = "public_base_url", alternate = ["publicBaseUrl"])
    val publicBaseUrl: String? = null,
    @SerializedName(value = "session_token", alternate = ["sessionToken"])
    val sessionToken: String? = null,
    val version: String? = null
)
