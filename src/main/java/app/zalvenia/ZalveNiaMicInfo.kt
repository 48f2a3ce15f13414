/*
 * Gson model of a room's mic data: a limit defaulting to 1, an optional host and a users list.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class GameRoomMicInfo(
    val limit: Int = 1,
    @SerializedName("host")
    val host: RoomUser? = null,
    val users: List<RoomUser> = emptyList(),
)
