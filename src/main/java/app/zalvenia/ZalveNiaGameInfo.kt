package app.zalvenia

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable with a null default, so callers must handle any of them missing.
 */
data class GameRoomGameInfo(
    @o000OO_2(value = "entry_url", alternate = ["entryUrl"])
    val entryUrl: String? = null,
    @o000OO_2(value = "manifest_url", alternate = ["manifestUrl"])
    val manifestUrl: String? = null,
    @o000OO_2(value = "package_url", alternate = ["packageUrl"])
    val packageUrl: String? = null,
    @o000OO_2(value = "public_base_url", alternate = ["publicBaseUrl"])
    val publicBaseUrl: String? = null,
    @o000OO_2(value = "session_token", alternate = ["sessionToken"])
    val sessionToken: String? = null,
    val version: String? = null
)
