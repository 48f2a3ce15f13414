/*
 * Contract for message extensions that expose a metal value and name, with optional resource-id
 * and visibility checks defaulting to 0 and false.
 */
package com.lannevel.porostwo.im.extension

import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

interface MetalMessageExt {
    fun value(): String

    fun metalName(): String

    fun metalResId(message: ChatRoomMessage? = null, ext: MsgExt? = null): Int = 0

    fun showMetal(message: ChatRoomMessage? = null, ext: MsgExt? = null): Boolean = false
}
