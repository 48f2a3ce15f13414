/*
 * Singleton Function0 that returns a fresh MutableLiveData2<Boolean?> per invoke(); the nullable
 * Boolean permits null as well as true and false.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SpaceBottomHideProvider : Lambda<MutableLiveData2<Boolean?>>(0), ZeroArgFunction<MutableLiveData2<Boolean?>> { override operator fun invoke(): MutableLiveData2<Boolean?> = MutableLiveData2() }
