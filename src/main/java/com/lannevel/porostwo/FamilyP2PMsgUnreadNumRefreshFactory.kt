/*
 * A Function0 singleton whose invoke() makes each new MutableLiveData2 of Any through its Builder
 * with setAllowNullValue(true), rather than through the bare constructor.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyP2PMsgUnreadNumRefreshFactory : ZeroArgFunction<MutableLiveData2<Any>> {
    override fun invoke(): MutableLiveData2<Any> {
        return  MutableLiveData2.Builder<Any>()
            .setAllowNullValue(true)
            .build()
    }
}
