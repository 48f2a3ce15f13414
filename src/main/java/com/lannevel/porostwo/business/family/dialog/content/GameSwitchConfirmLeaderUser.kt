/*
 * Holds one user's avatar URL, nickname and id for the leader's confirmation lists, and each field
 * defaults to an empty string.
 */
package com.lannevel.porostwo.business.family.dialog.content

import com.lannevel.poros.entity.BaseBean

class GameSwitchConfirmLeaderUser : BaseBean() {
    var avatar_url: String = ""
    var nick_name: String = ""
    var user_id: String = ""

    override fun toString(): String {
        return "GameSwitchConfirmLeaderUser(avatar_url='$avatar_url', nick_name='$nick_name', user_id='$user_id')"
    }
}
