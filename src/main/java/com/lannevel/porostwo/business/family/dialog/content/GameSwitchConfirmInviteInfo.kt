/*
 * Holds the data for one game-switch invite: the game being left and the game being joined, the
 * inviting user, and two lists that split users into accepted and unconfirmed.
 */
package com.lannevel.porostwo.business.family.dialog.content

import com.lannevel.poros.entity.BaseBean

class GameSwitchConfirmInviteInfo : BaseBean() {

    var accepted_users: List<GameSwitchConfirmLeaderUser>? = null
    var family_team_id: String? = null
    var from_game_name: String? = null
    var from_game_s_team_icon: String? = null
    var from_game_type: Int = 0
    var from_user_id: String? = null
    var nick_name: String? = null
    var to_game_name: String? = null
    var to_game_s_team_icon: String? = null
    var to_game_type: Int = 0
    var ts: String? = null
    var unconfirmed_users: List<GameSwitchConfirmLeaderUser>? = null

    /**
     * This field is nullable, yet it starts at 2 rather than null unless a value is set.
     */
    var room_type: Int? = 2
}
