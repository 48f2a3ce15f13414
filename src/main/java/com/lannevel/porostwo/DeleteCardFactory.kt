/*
 * A Function0 singleton that hands out a brand-new MutableLiveData2 of Int on every invoke(), with
 * nothing cached.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object DeleteCardFactory : ZeroArgFunction<MutableLiveData2<Int>> {
    override fun invoke(): MutableLiveData2<Int> {
        return MutableLiveData2()
    }
}
