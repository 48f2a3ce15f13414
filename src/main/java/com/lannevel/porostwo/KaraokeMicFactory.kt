/*
 * Produces a separate Boolean-typed MutableLiveData2 every time it is invoked.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object KaraokeMicFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    override fun invoke() = MutableLiveData2<Boolean>()
}
