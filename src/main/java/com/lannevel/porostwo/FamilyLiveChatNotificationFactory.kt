/*
 * A Function0 singleton whose invoke() creates a new MutableLiveData2 carrying PlayloadInfo
 * values, from the poros entity package, on each call.
 */
package com.lannevel.porostwo

import com.lannevel.poros.entity.PlayloadInfo
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyLiveChatNotificationFactory : ZeroArgFunction<MutableLiveData2<PlayloadInfo>> {
    override fun invoke(): MutableLiveData2<PlayloadInfo> {
        return MutableLiveData2()
    }
}
