/*
 * Defines a chat-room badge shown when a message extension carries a positive christmasDreamMetal
 * count; its metalResId is a constant and its value is ChristmasManager's current dream metal
 * count.
 */
package chat.badge

import com.lannevel.porostwo.bean.msgExt
import com.lannevel.porostwo.business.activity.christmas.ChristmasManager
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object ChristmasDreamMetalBadge : MetalMessageExt {
    override fun metalResId(message: ChatRoomMessage?, ext: MsgExt?) = 2131233951

    override fun showMetal(message: ChatRoomMessage?, ext: MsgExt?): Boolean {
        // A non-null message wins even if its msgExt is null, which hides the badge without
        // consulting ext; a null count counts as 0, so only values above 0 show it.
        return if (message != null) {
            (message.msgExt?.christmasDreamMetal ?: 0) > 0
        } else if (ext != null) {
            (ext.christmasDreamMetal ?: 0) > 0
        } else {
            false
        }
    }

    override fun metalName() = "christmas_dream_metal"

    override fun value(): String {
        return ChristmasManager.getDreamMetalCount().toString()
    }

}
