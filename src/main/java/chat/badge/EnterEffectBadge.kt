/*
 * Supplies the current user's enter effect name as this badge's value, while metalResId and
 * showMetal defer to the MetalMessageExt default implementations.
 */
package chat.badge

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object EnterEffectBadge : MetalMessageExt {
    override fun metalResId(message: ChatRoomMessage?, ext: MsgExt?) = super.metalResId(message, ext)

    override fun showMetal(message: ChatRoomMessage?, ext: MsgExt?) = super.showMetal(message, ext)

    override fun metalName() = "enter_effect_name"

    override fun value(): String {
        // orEmpty gives an empty string when user info or the name is missing.
        return AccountUtil.getUserInfo()?.enterEffectName.orEmpty()
    }

}
