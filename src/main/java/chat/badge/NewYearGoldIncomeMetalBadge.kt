/*
 * Defines a chat-room badge shown when a message extension carries a positive
 * newYearGoldIncomeMetal count; its metalResId is a constant and its value is the current user's
 * own count.
 */
package chat.badge

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.msgExt
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object NewYearGoldIncomeMetalBadge : MetalMessageExt {
    override fun metalResId(message: ChatRoomMessage?, ext: MsgExt?) = 2131233954

    override fun showMetal(message: ChatRoomMessage?, ext: MsgExt?): Boolean {
        return if (message != null) {
            (message.msgExt?.newYearGoldIncomeMetal ?: 0) > 0
        } else if (ext != null) {
            (ext.newYearGoldIncomeMetal ?: 0) > 0
        } else {
            false
        }
    }

    override fun metalName() = "new_year_gold_income_metal"

    override fun value(): String {
        // Reports 0 whenever the safe-call chain yields null, e.g. with no user info, so the value
        // is never empty.
        return (AccountUtil.getUserInfo()?.newYearGoldIncomeMetal ?: 0).toString()
    }

}
