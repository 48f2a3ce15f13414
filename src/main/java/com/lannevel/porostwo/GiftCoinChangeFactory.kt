/*
 * A Function0 singleton whose invoke() returns a brand-new MutableLiveData2 of String on each
 * call, keeping no state.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

/**
 * 礼物币变化通知
 */
internal object GiftCoinChangeFactory: ZeroArgFunction<MutableLiveData2<String>> {

    override fun invoke(): MutableLiveData2<String> {
        return MutableLiveData2()
    }

}
