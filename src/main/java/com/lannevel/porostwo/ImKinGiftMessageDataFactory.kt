/*
 * Produces a new MutableLiveData2 for chatroom ChatRoomMessage values each time the object is
 * invoked.
 */
package com.lannevel.porostwo

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object ImKinGiftMessageDataFactory : ZeroArgFunction<MutableLiveData2<ChatRoomMessage>> {
    override fun invoke() = MutableLiveData2<ChatRoomMessage>()
}
