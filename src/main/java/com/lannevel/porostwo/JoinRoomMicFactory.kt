/*
 * Returns a newly constructed MutableLiveData2 for JoinMicInfo values whenever this zero-argument
 * function object is invoked.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.JoinMicInfo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object JoinRoomMicFactory : ZeroArgFunction<MutableLiveData2<JoinMicInfo>> {

    override fun invoke(): MutableLiveData2<JoinMicInfo> {
        return MutableLiveData2<JoinMicInfo>()
    }
}
