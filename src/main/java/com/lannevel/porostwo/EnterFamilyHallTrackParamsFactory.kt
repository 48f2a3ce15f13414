/*
 * A Function0 singleton whose invoke() constructs, once per call, a new MutableLiveData2 whose
 * values are a Pair of two Strings.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object EnterFamilyHallTrackParamsFactory : ZeroArgFunction<MutableLiveData2<Pair<String,String>>> {
    override fun invoke(): MutableLiveData2<Pair<String,String>> {
        return MutableLiveData2()
    }
}
