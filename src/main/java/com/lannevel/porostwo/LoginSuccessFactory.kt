/*
 * Returns a newly built Boolean MutableLiveData2 on each call.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object LoginSuccessFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    override fun invoke() = MutableLiveData2<Boolean>()
}
