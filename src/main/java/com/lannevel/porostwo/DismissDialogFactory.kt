/*
 * A Function0 singleton whose invoke() takes no arguments and returns a newly built
 * MutableLiveData2 typed to Int.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object DismissDialogFactory : ZeroArgFunction<MutableLiveData2<Int>> {
    override fun invoke(): MutableLiveData2<Int> {
        return MutableLiveData2()
    }
}
