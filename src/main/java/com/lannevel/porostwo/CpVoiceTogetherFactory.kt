/*
 * A stateless Function0 singleton whose invoke() constructs a fresh MutableLiveData2 carrying
 * CpVoiceTogetherAttachment values on each call, keeping nothing between calls.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object CpVoiceTogetherFactory : ZeroArgFunction<MutableLiveData2<CpVoiceTogetherAttachment>>{

    override fun invoke(): MutableLiveData2<CpVoiceTogetherAttachment>{
        return MutableLiveData2()
    }
}
