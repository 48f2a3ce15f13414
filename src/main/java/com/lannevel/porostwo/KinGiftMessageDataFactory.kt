/*
 * Returns a new MutableLiveData2 for single non-null ImChatMessage values, unlike the list-typed
 * holder built by JqPubAddMessageFactory.
 */
package com.lannevel.porostwo

import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object KinGiftMessageDataFactory : ZeroArgFunction<MutableLiveData2<ImChatMessage>> {
    override fun invoke() = MutableLiveData2<ImChatMessage>()
}
