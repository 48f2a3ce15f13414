/*
 * Stateless singleton factory; every invoke() builds a new MutableLiveData2<Int>, so keeping one
 * shared instance is left to the caller.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object RemoveCpProvider : Lambda<MutableLiveData2<Int>>(0), ZeroArgFunction<MutableLiveData2<Int>> { override operator fun invoke(): MutableLiveData2<Int> = MutableLiveData2() }
