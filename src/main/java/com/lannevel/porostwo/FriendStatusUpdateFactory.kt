/*
 * A Function0 singleton whose invoke() constructs a new MutableLiveData2 of Boolean each time it
 * is called, with nothing stored.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

/**
 * 好友状态变化
 */

internal object FriendStatusUpdateFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    override fun invoke(): MutableLiveData2<Boolean> {
        return MutableLiveData2()
    }
}
