/*
 * Every invoke() creates a distinct MutableLiveData2<String?>; this object stores nothing, so any
 * single shared holder must be kept by the caller.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShareEnterRoomProvider : Lambda<MutableLiveData2<String?>>(0), ZeroArgFunction<MutableLiveData2<String?>> { override operator fun invoke(): MutableLiveData2<String?> = MutableLiveData2() }
