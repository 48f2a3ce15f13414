/*
 * Wraps one optional invite record, which is null unless one is given.
 */
package com.lannevel.porostwo.business.family.dialog.content

import com.lannevel.poros.entity.BaseBean

class GameSwitchConfirmLeaderData(
    val invite_info: GameSwitchConfirmInviteInfo? = null
) : BaseBean()
