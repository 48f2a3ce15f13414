/*
 * A Function0 singleton whose invoke() creates a fresh MutableLiveData2 carrying PlayloadInfo
 * values each time it is called, caching nothing.
 */
package com.lannevel.porostwo

import com.lannevel.poros.entity.PlayloadInfo
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GetUnreadMsgCountFactory : ZeroArgFunction<MutableLiveData2<PlayloadInfo>>{

    override fun invoke(): MutableLiveData2<PlayloadInfo>{
        return MutableLiveData2()
    }
}
