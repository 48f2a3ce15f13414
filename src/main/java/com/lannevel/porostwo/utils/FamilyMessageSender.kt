package com.lannevel.porostwo.utils

import android.content.Context
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.porostwo.bean.SendGiftFamilyParam

/**
 * Asks the family room on screen for its gift panel: the room observes the app view model's
 * send-gift request, as it does for the family user card's "send gift".
 */
object FamilyMessageSender {

    fun showGiftDialog(
        context: Context,
        userId: String?,
        nickName: String?,
        avatarUrl: String?,
        familyId: String?,
        activePosition: Int
    ) {
        getAppViewModel().getSendGiftFamily().postValue(
            SendGiftFamilyParam(userId, avatarUrl, nickName, activePosition = activePosition, familyIdUser = familyId)
        )
    }
}
