/*
 * A Function0 singleton whose invoke() builds a new MutableLiveData2 of String for each call, with
 * no caching.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyNoticeOnClickFactory : ZeroArgFunction<MutableLiveData2<String>>{

    override fun invoke(): MutableLiveData2<String>{
        return MutableLiveData2()
    }
}
