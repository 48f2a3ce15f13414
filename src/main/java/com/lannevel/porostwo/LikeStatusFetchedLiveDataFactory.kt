/*
 * Produces a fresh String-typed MutableLiveData2 each time this function object is called.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object LikeStatusFetchedLiveDataFactory : ZeroArgFunction<MutableLiveData2<String>> {
    override fun invoke() = MutableLiveData2<String>()
}
