/*
 * Singleton function object that yields a new Int-typed MutableLiveData2 per call.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object HugSuccessDataFactory : ZeroArgFunction<MutableLiveData2<Int>> {

    override fun invoke(): MutableLiveData2<Int> {
        return MutableLiveData2<Int>()
    }
}
