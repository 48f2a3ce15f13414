/*
 * A Function0 singleton whose invoke() returns a new MutableLiveData2 of String on every call,
 * storing nothing between calls.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object EnableCPPrivilegeSuccessFactory : ZeroArgFunction<MutableLiveData2<String>> {

    override fun invoke(): MutableLiveData2<String> {
        return MutableLiveData2()
    }
}
