/*
 * Constructs a new MutableLiveData2 for CommonUsedMsg values per call; the singleton keeps no
 * state, so every invocation is independent.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.CommonUsedMsg

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object LongClickSendCommonUsedMsgFactory : ZeroArgFunction<MutableLiveData2<CommonUsedMsg>> {
    override fun invoke(): MutableLiveData2<CommonUsedMsg> {
        return MutableLiveData2<CommonUsedMsg>()
    }
}
