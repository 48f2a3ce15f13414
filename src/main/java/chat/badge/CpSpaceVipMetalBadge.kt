/*
 * Turns the cpSpaceVipMetalLevel on a message extension into a metal resource and a visibility
 * flag, preferring message over ext in both, and reports the current user's level as the value.
 */
package chat.badge

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.msgExt
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object CpSpaceVipMetalBadge : MetalMessageExt {
    /**
     * Indexed by level; slot 0 holds 0, so level 0 maps to no resource.
     */
    private val metalResIds = arrayOf(
        0,
        2131233945,
        2131233946,
        2131233947,
        2131233948
    )

    override fun metalResId(message: ChatRoomMessage?, ext: MsgExt?): Int {
        val level = if (message != null) {
            message.msgExt?.cpSpaceVipMetalLevel ?: 0
        } else if (ext != null) {
            ext.cpSpaceVipMetalLevel ?: 0
        } else {
            0
        }
        // getOrNull yields null for levels outside 0..4, e.g. 5 or -1, which becomes 0 instead of
        // throwing.
        return metalResIds.getOrNull(level) ?: 0
    }

    override fun showMetal(message: ChatRoomMessage?, ext: MsgExt?): Boolean {
        return if (message != null) {
            (message.msgExt?.cpSpaceVipMetalLevel ?: 0) > 0
        } else if (ext != null) {
            (ext.cpSpaceVipMetalLevel ?: 0) > 0
        } else {
            false
        }
    }

    override fun metalName() = "cp_space_vip_metal_level"

    override fun value(): String {
        val level = AccountUtil.getUserInfo()?.cpSpaceVipMetalLevel ?: 0
        return level.toString()
    }

}
