/*
 * A Function0 singleton that builds a fresh MutableLiveData2 of String each time invoke() runs,
 * stating the type argument explicitly.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object EnterCPHomeFactory : ZeroArgFunction<MutableLiveData2<String>> {
    override fun invoke(): MutableLiveData2<String> {
        return MutableLiveData2<String>()
    }

}
