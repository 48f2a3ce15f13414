/*
 * A Function0 singleton whose invoke() builds, on each call, a new MutableLiveData2 whose values
 * are a Pair of String and Int.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GashaponCountChangeFactory : ZeroArgFunction<MutableLiveData2<Pair<String, Int>>>{

    override fun invoke(): MutableLiveData2<Pair<String, Int>>{
        return MutableLiveData2()
    }
}
