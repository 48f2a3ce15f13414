/*
 * Wraps an invite payload with a flag for showing it as a popup.
 */
package com.lannevel.im.kit.bean

class InviteOnMicBySessionInfo(
    //邀请上麦消息
    var body: InviteOnMicBySession? = null,
    //推送是否弹框显示
    var msg_invite_popup: Boolean = false
) {}
