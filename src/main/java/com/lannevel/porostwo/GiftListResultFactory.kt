/*
 * A Function0 singleton that constructs a new MutableLiveData2 of GiftData, from the porostwo bean
 * package, for each invoke() call.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.GiftData
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GiftListResultFactory : ZeroArgFunction<MutableLiveData2<GiftData>> {
    override fun invoke(): MutableLiveData2<GiftData> {
        return MutableLiveData2()
    }

}
