/*
 * A Function0 singleton whose invoke() returns a newly constructed MutableLiveData2 of Int each
 * time it is called.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object CpWriteLetterSuccessFactory : ZeroArgFunction<MutableLiveData2<Int>> {

    override fun invoke(): MutableLiveData2<Int> {
        return MutableLiveData2()
    }
}
