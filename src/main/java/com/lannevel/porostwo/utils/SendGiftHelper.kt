/*
 * Opens the family-type send gift dialog for one receiver. The receiver, nickname and avatar are
 * wrapped in a MicUserInfo, and the family id, team id and scene are passed through.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene

object SendGiftHelper {

    fun sendGift(
        context: Context,
        receiver: String?,
        avatar: String?,
        nickname: String?,
        familyId: String,
        teamId: Int = -1,
        scene: SendGiftScene? = null,
        gameSelectTabId: Int? = null
    ) {
        // A null receiver opens nothing, and teamId defaults to -1 when the caller omits it.
        if (receiver == null) return
        val micUserInfo = MicUserInfo(receiver, nickname, avatar)
        PorosSendGiftDialog.createForFamily(
            context,
            PorosSendGiftDialog.TYPE_FAMILY,
            familyId,
            null,
            null,
            teamId,
            null,
            micUserInfo,
            familyTeamId = null,
            scene = scene
        ).showPopupWindow()
    }
}
