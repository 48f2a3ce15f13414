/*
 * A Function0 singleton that hands back a fresh MutableLiveData2 of String from each invoke(),
 * keeping nothing between calls.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyTeamKickOutFactory : ZeroArgFunction<MutableLiveData2<String>>{

    override fun invoke(): MutableLiveData2<String>{
        return MutableLiveData2()
    }
}
