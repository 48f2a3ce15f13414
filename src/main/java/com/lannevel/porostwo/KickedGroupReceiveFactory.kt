/*
 * Creates a new MutableLiveData2 typed to KickedGroupNotice on each call; the object itself holds
 * no state between calls.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import notice.KickedGroupNotice

import kotlin.Function0 as ZeroArgFunction

internal object KickedGroupReceiveFactory : ZeroArgFunction<MutableLiveData2<KickedGroupNotice>> {
    override fun invoke(): MutableLiveData2<KickedGroupNotice> {
        return MutableLiveData2<KickedGroupNotice>()
    }
}
