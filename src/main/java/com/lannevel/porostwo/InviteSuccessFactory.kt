/*
 * Hands out a new Boolean MutableLiveData2 each time it is called.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object InviteSuccessFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    override fun invoke() = MutableLiveData2<Boolean>()
}
