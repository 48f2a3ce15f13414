/*
 * Matched room id and match type, with the match type defaulting to 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class GameLobbyMatch(val room_id: String? = null, val room_match_type: Int? = 0) : BaseBean()
