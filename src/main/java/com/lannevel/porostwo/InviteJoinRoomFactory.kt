/*
 * Creates a non-null String MutableLiveData2 anew on every invoke.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object InviteJoinRoomFactory : ZeroArgFunction<MutableLiveData2<String>> {
    override fun invoke() = MutableLiveData2<String>()
}
