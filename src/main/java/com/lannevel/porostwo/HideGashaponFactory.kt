/*
 * Creates a new MutableLiveData2 carrying a String and Boolean pair on every invocation.
 */
package com.lannevel.porostwo

import kotlin.Pair

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object HideGashaponFactory : ZeroArgFunction<MutableLiveData2<Pair<String, Boolean>>> {
    override fun invoke() = MutableLiveData2<Pair<String, Boolean>>()
}
