/*
 * Builds a new MutableLiveData2 of Any? on each call, so any value type, including null, fits.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object MainTabToCpPkFactory : ZeroArgFunction<MutableLiveData2<Any?>> {
    override fun invoke() = MutableLiveData2<Any?>()
}
