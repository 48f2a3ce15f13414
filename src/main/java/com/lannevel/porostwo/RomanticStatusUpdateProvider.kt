/*
 * Parameterless factory object: invoke() constructs a new MutableLiveData2<Boolean>, so two calls
 * never return the same holder.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object RomanticStatusUpdateProvider : Lambda<MutableLiveData2<Boolean>>(0), ZeroArgFunction<MutableLiveData2<Boolean>> { override operator fun invoke(): MutableLiveData2<Boolean> = MutableLiveData2() }
