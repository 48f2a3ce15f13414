/*
 * Parameterless singleton factory; invoke() creates and returns a new MutableLiveData2<Int> and
 * keeps no state of its own.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object StartJoinSuccessAniProvider : Lambda<MutableLiveData2<Int>>(0), ZeroArgFunction<MutableLiveData2<Int>> { override operator fun invoke(): MutableLiveData2<Int> = MutableLiveData2() }
