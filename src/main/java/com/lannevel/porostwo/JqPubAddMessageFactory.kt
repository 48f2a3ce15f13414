/*
 * Builds a new MutableLiveData2 whose value type is a list of nullable ImChatMessage, so list
 * elements may be null.
 */
package com.lannevel.porostwo

import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object JqPubAddMessageFactory : ZeroArgFunction<MutableLiveData2<List<ImChatMessage?>>> {
    override fun invoke(): MutableLiveData2<List<ImChatMessage?>> {
        return MutableLiveData2<List<ImChatMessage?>>()
    }
}
