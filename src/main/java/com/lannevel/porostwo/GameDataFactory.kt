/*
 * A Function0 singleton that returns a freshly constructed MutableLiveData2 of GameDataBean, from
 * the bean package, on each invoke() call.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.GameDataBean
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GameDataFactory: ZeroArgFunction<MutableLiveData2<GameDataBean>> {
    override fun invoke(): MutableLiveData2<GameDataBean> {
        return MutableLiveData2()
    }
}
