/*
 * A stateless Function0 singleton whose invoke() constructs a new MutableLiveData2 for
 * DismissedGroupInfo values, from the group package, on each call.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import group.DismissedGroupInfo
import kotlin.Function0 as ZeroArgFunction

internal object DismissedGroupReceiveFactory : ZeroArgFunction<MutableLiveData2<DismissedGroupInfo>> {
    override fun invoke(): MutableLiveData2<DismissedGroupInfo> {
        return MutableLiveData2()
    }
}
