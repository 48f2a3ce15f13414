/*
 * Factory object creating a new Boolean MutableLiveData2 whenever invoked.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object MainTabChangeFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    override fun invoke() = MutableLiveData2<Boolean>()
}
