/*
 * Sends the current user to the voice channel of the attachment's targetFamilyTeamID. The
 * float-ball parameters are built by HomeSubVoiceChannelExecutor with its flag set to true.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.router.home.executor.HomeSubVoiceChannelExecutor

class OpenVoiceChannelAction(
    private val attachment: RoomActionAttachment
) : (() -> Unit) {
    override fun invoke() {
        AppRouter.navigate(
            UserUtils.getUserIdOrEmpty(),
            param = HomeSubVoiceChannelExecutor.createFloatBallParams(
                attachment.targetFamilyTeamID,
                true
            )
        )
    }
}
