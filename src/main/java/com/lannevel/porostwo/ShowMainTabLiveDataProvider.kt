/*
 * invoke() on this stateless object constructs a new MutableLiveData2<Boolean?>; the nullable
 * Boolean gives the holder three possible values: true, false and null.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShowMainTabLiveDataProvider : Lambda<MutableLiveData2<Boolean?>>(0), ZeroArgFunction<MutableLiveData2<Boolean?>> { override operator fun invoke(): MutableLiveData2<Boolean?> = MutableLiveData2() }
