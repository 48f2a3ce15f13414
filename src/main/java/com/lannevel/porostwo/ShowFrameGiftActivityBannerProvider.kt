/*
 * Parameterless singleton whose invoke() builds a new MutableLiveData2<Boolean> on each call,
 * using the plain constructor and no builder settings.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShowFrameGiftActivityBannerProvider : Lambda<MutableLiveData2<Boolean>>(0), ZeroArgFunction<MutableLiveData2<Boolean>> { override operator fun invoke(): MutableLiveData2<Boolean> = MutableLiveData2() }
