/*
 * A Function0 singleton whose invoke() returns a new MutableLiveData2 whose values are a Triple of
 * three Strings each time it is called.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

/**
 * 家族抽奖参加活动成功
 */
internal object FamilyLotteryJoinSuccessFactory : ZeroArgFunction<MutableLiveData2<Triple<String,String,String>>> {
    override fun invoke(): MutableLiveData2<Triple<String,String,String>> {
        return MutableLiveData2()
    }
}
