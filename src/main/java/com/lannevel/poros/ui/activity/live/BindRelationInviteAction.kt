/*
 * Invites the peer of a p2p session into a CP relation. It builds the payload from the room's CP
 * user info and sends it through the room's CP view model.
 */
package com.lannevel.poros.ui.activity.live

import com.lannevel.porostwo.business.closefriend.dialog.BindRelationDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel

class BindRelationInviteAction(
    private val sessionId: String,
    private val room: GuardLantaRen,
    private val dialog: BindRelationDialog
) : () -> Unit {
    override fun invoke() {
        val payload = CPViewModel.createCpParamInfo(
            peerUserId = sessionId,
            avatar = GuardLantaRen.getCpUserInfo(room)?.avatar_url,
            nickname = GuardLantaRen.getCpUserInfo(room)?.nick_name,
            type = "1",
        )
        // If the room has no CP view model, no invite is sent.
        GuardLantaRen.getCpViewModel(room)
            ?.inviteCp(dialog.context, payload, conversationType = "p2p")
    }
}
