/*
 * A Function0 singleton whose invoke() returns a new MutableLiveData2 typed to Any, so a value of
 * any non-null Kotlin type fits.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ExitKaraokeRoomFactory : ZeroArgFunction<MutableLiveData2<Any>> {
    override fun invoke(): MutableLiveData2<Any> {
        return MutableLiveData2()
    }
}
