/*
 * A Function0 singleton whose invoke() creates a new MutableLiveData2 of String per call and
 * caches nothing.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GameOverEventFactory : ZeroArgFunction<MutableLiveData2<String>>{

    override fun invoke(): MutableLiveData2<String>{
        return MutableLiveData2()
    }
}
