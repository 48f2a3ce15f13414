package com.lannevel.porostwo.utils

import android.content.Context
import com.lannevel.poros.utils.AccountUtil
import com.sobot.chat.ZCSobotApi

/** The customer-service chat (Sobot), opened for the signed-in user unless a partner id is given. */
object SobotChatHelper {
    fun init(context: Context) = ZCSobotApi.initSobotSDK(context, "", AccountUtil.getUserIdOrEmpty())

    fun openChat(context: Context) = openChatWithPartner(context)

    fun startChat(context: Context) = openChat(context)

    fun openChatWithPartner(context: Context?, partnerId: String? = null) {
        ZCSobotApi.openZCChat(context ?: return, partnerId ?: AccountUtil.getUserIdOrEmpty())
    }

    /** Reads the unread count, then calls back (on the caller's thread) when the check is done. */
    fun checkUnread(context: Context, onChecked: (Int) -> Unit) =
        onChecked(ZCSobotApi.getUnReadMessage(context, AccountUtil.getUserIdOrEmpty()))
}
