/*
 * Lobby page result: Gson fills lobbyList from the JSON key "list".
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as JsonKey

class GameLobbyList(@JsonKey("list") val lobbyList: List<GameLobbyItem>? = null, val total: Int = 0) : BaseBean()
