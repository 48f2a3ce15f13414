/*
 * A Function0 singleton whose invoke() builds a new MutableLiveData2 of GiftSwitchAttachment, from
 * the custom IM kit package, for every call.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.GiftSwitchAttachment
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GiftSwitchAnimFactory : ZeroArgFunction<MutableLiveData2<GiftSwitchAttachment>>{

    override fun invoke(): MutableLiveData2<GiftSwitchAttachment>{
        return MutableLiveData2()
    }
}
