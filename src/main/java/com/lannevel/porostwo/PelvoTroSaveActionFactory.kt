/*
 * A Function0 singleton whose invoke() returns a newly constructed MutableLiveData2 of String each
 * time it is called.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object PelvoTroSaveActionFactory : ZeroArgFunction<MutableLiveData2<String>>{

    override fun invoke(): MutableLiveData2<String>{
        return MutableLiveData2()
    }
}
