/*
 * Singleton factory that returns a newly built MutableLiveData2<Int> on each invoke(), with no
 * instance held by the object.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SwitchRoomGameTypeProvider : Lambda<MutableLiveData2<Int>>(0), ZeroArgFunction<MutableLiveData2<Int>> { override operator fun invoke(): MutableLiveData2<Int> = MutableLiveData2() }
