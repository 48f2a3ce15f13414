/*
 * A Function0 singleton that returns a new MutableLiveData2 of Boolean from every invoke() and has
 * no stored state.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GashaponDialogCloseFactory : ZeroArgFunction<MutableLiveData2<Boolean>>{

    override fun invoke(): MutableLiveData2<Boolean>{
        return MutableLiveData2()
    }
}
