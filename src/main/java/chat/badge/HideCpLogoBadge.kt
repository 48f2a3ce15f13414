/*
 * Defines the hide_cp_logo badge entry, which adds no metal display of its own: metalResId and
 * showMetal forward their arguments unchanged to the MetalMessageExt defaults.
 */
package chat.badge

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object HideCpLogoBadge : MetalMessageExt {
    /**
     * Calling only super keeps the inherited behaviour exactly.
     */
    override fun metalResId(message: ChatRoomMessage?, ext: MsgExt?): Int {
        return super.metalResId(message, ext)
    }

    override fun showMetal(message: ChatRoomMessage?, ext: MsgExt?): Boolean {
        return super.showMetal(message, ext)
    }

    override fun metalName() = "hide_cp_logo"

    override fun value(): String {
        // Sends the string form of AccountUtil.cpLogoHiddle as the value.
        return AccountUtil.cpLogoHiddle.toString()
    }

}
