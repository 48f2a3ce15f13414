/*
 * Supplies a new MutableLiveData2 typed Any? each time this singleton is invoked.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object GuestTaskRefreshFactory : ZeroArgFunction<MutableLiveData2<Any?>> {
    override fun invoke(): MutableLiveData2<Any?> {
        return MutableLiveData2()
    }
}
