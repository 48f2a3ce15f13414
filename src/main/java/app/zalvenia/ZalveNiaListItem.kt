/*
 * Gson model for one room entry in a list response, accepting each snake_case key or its camelCase
 * alternate. Every parameter has a default, so a missing key leaves null or 0. The host is private
 * and read only through getHost.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class ZalveNiaListItem(
    @SerializedName(value = "room_id", alternate = ["roomId"]) val roomId: String? = null,
    val title: String? = null,
    val cover: String? = null,
    val avatar: String? = null,
    @SerializedName(value = "room_bg", alternate = ["roomBg"]) val roomBg: String? = null,
    @SerializedName(value = "room_type", alternate = ["roomType"]) val roomType: Int? = null,
    @SerializedName(value = "game_type", alternate = ["gameType"]) val gameType: String? = null,
    @SerializedName(value = "game_info", alternate = ["gameInfo"]) val gameInfo: ZalveNiaBusinessGameInfo? = null,
    @SerializedName(value = "game_status", alternate = ["gameStatus"]) val gameStatus: Int = 0,
    @SerializedName(value = "online_cnt", alternate = ["onlineCnt"]) val onlineCnt: Int = 0,
    @SerializedName("host") private val host: RoomUser? = null,
    val mic: GameRoomMicInfo? = null,
    val game: GameRoomGameInfo? = null,
    val runtime: GameRoomRuntimeInfo? = null,
    @SerializedName(value = "family_pk", alternate = ["pelvoTro"]) val pelvoTro: ZalveNiaPelvoTroInfo? = null
) {
    /**
     * Gives null instead of a host object whose hasUserId() check fails, so callers never get an
     * empty user.
     */
    fun getHost(): RoomUser? = host?.takeIf { it.hasUserId() }
}
