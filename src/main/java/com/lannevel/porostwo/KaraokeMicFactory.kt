package com.lannevel.porostwo

import livedata.MutableLiveData2

import functions.ZeroArgFunction

internal object KaraokeMicFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    /**
     * New Boolean holder per invoke; the stateless singleton retains no instance.
     */
    override fun invoke() = MutableLiveData2<Boolean>()
}
