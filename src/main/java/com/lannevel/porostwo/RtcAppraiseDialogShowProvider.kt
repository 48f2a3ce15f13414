/*
 * Holds no fields; its only behaviour is invoke(), which returns a freshly built
 * MutableLiveData2<Boolean> from the no-argument constructor.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object RtcAppraiseDialogShowProvider : Lambda<MutableLiveData2<Boolean>>(0), ZeroArgFunction<MutableLiveData2<Boolean>> { override operator fun invoke(): MutableLiveData2<Boolean> = MutableLiveData2() }
