/*
 * Supplies a separate Int-typed MutableLiveData2 for every invocation of this object.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object MainTabToFactory : ZeroArgFunction<MutableLiveData2<Int>> {
    override fun invoke() = MutableLiveData2<Int>()
}
