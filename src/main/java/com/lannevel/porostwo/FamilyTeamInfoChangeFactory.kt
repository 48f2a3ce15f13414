/*
 * A Function0 singleton whose invoke() returns a newly created MutableLiveData2 of String every
 * time it is called.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyTeamInfoChangeFactory : ZeroArgFunction<MutableLiveData2<String>>{

    override fun invoke(): MutableLiveData2<String>{
        return MutableLiveData2()
    }
}
