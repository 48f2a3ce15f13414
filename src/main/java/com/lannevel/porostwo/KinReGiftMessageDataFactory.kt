/*
 * Builds a new MutableLiveData2 whose type argument is a nullable CloseFriendAddAttachment, so the
 * value type admits null; every invoke returns a fresh instance.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.CloseFriendAddAttachment

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object KinReGiftMessageDataFactory : ZeroArgFunction<MutableLiveData2<CloseFriendAddAttachment?>> {
    override fun invoke(): MutableLiveData2<CloseFriendAddAttachment?> {
        return MutableLiveData2<CloseFriendAddAttachment?>()
    }
}
